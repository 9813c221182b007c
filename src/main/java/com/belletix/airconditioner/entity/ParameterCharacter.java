/*
 * Holds a fixed record of forty numeric settings and converts it to and from raw bytes. The
 * byte-array constructor hands the array to deCode, which reads the fields through PacketBuffer in
 * a fixed order and width. enCode writes the same fields in that same order to rebuild a byte
 * array. The class is also Parcelable, so a record can move between Android components:
 * writeToParcel and the Parcel constructor share their own, separate layout in which shorts travel
 * as ints. Because the fields are public and have plain setters, enCode always serializes whatever
 * was last stored.
 */
package com.belletix.airconditioner.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.PacketBuffer;

/**
 * Instances are mutable. A decoded record can be edited directly or through setters and then
 * passed to enCode to produce updated bytes.
 */
public class ParameterCharacter implements Parcelable {

    /**
     * Fills every field by delegating to deCode, so the array must follow the layout that enCode
     * produces. Nothing in this class checks the array's length or any header before reading.
     */
    public ParameterCharacter(byte[] data) {
        deCode(data);
    }

    /**
     * Serializes the fields in a fixed sequence that deCode mirrors read for read. Adding,
     * removing or reordering one write without the matching read shifts every later field. If
     * PacketBuffer writes a short as two bytes and an int as four, the result is 104 bytes: 4
     * single bytes, 22 shorts and 14 ints, so 4 + 44 + 56.
     */
    public byte[] enCode() {
        // A new buffer is created on each call, so output from an earlier enCode is not carried
        // into this one.
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeByte(spd_cmd_type);
        buffer.writeByte(spd_direction);
        buffer.writeShort(full_range_current_0p1a);
        buffer.writeShort(over_load_current_0p1a);
        buffer.writeShort(shunt_0p01mohm);
        buffer.writeShort(amplification_gain_0p01);
        buffer.writeShort(over_temp_protect_0p1d);
        buffer.writeShort(over_temp_recovery_0p1d);
        buffer.writeShort(vbus_low_l_0p1v);
        buffer.writeShort(vbus_low_h_0p1v);
        buffer.writeShort(vbus_high_l_0p1v);
        buffer.writeShort(vbus_high_h_0p1v);
        // Width matters as much as order. These two fields are single bytes, and writing them as
        // shorts would push every later field one byte further along than deCode expects.
        buffer.writeByte(pole_pairs);
        buffer.writeByte(load_default_param);
        buffer.writeShort(rated_current_0p1a);
        buffer.writeShort(stator_rs_0p1mohm);
        buffer.writeShort(stator_ld_uh);
        buffer.writeShort(stator_lq_uh);
        // From here to pll_ti, fourteen ints follow back to back. They are the widest fields in
        // the record.
        buffer.writeInt(rated_rpm);
        buffer.writeInt(min_rpm);
        buffer.writeInt(full_rpm);
        buffer.writeInt(half_rpm);
        buffer.writeInt(torque_kp);
        buffer.writeInt(torque_ti);
        buffer.writeInt(flux_kp);
        buffer.writeInt(flux_ti);
        buffer.writeInt(speed_kp);
        buffer.writeInt(speed_ti);
        buffer.writeInt(pll_gain_1);
        buffer.writeInt(pll_gain_2);
        buffer.writeInt(pll_kp);
        buffer.writeInt(pll_ti);
        // The eight reserved shorts are written back exactly as stored. A record that is decoded,
        // edited and re-encoded therefore returns them unchanged rather than zeroed.
        buffer.writeShort(rsvd_1);
        buffer.writeShort(rsvd_2);
        buffer.writeShort(rsvd_3);
        buffer.writeShort(rsvd_4);
        buffer.writeShort(rsvd_5);
        buffer.writeShort(rsvd_6);
        buffer.writeShort(rsvd_7);
        buffer.writeShort(rsvd_8);
        return buffer.toByteArray();
    }

    /**
     * Reads every field in the exact order and widths that enCode writes, so a record read here
     * and encoded again keeps each field in its place. It is private and called only from the
     * byte-array constructor, so it runs once on a new object. Any bytes after the last reserved
     * short are simply never read.
     */
    private void deCode(byte[] data) {
        PacketBuffer buffer = new PacketBuffer(data);
        spd_cmd_type = buffer.readByte();
        spd_direction = buffer.readByte();
        full_range_current_0p1a = buffer.readShort();
        over_load_current_0p1a = buffer.readShort();
        shunt_0p01mohm = buffer.readShort();
        amplification_gain_0p01 = buffer.readShort();
        over_temp_protect_0p1d = buffer.readShort();
        over_temp_recovery_0p1d = buffer.readShort();
        vbus_low_l_0p1v = buffer.readShort();
        vbus_low_h_0p1v = buffer.readShort();
        vbus_high_l_0p1v = buffer.readShort();
        vbus_high_h_0p1v = buffer.readShort();
        pole_pairs = buffer.readByte();
        load_default_param = buffer.readByte();
        rated_current_0p1a = buffer.readShort();
        stator_rs_0p1mohm = buffer.readShort();
        stator_ld_uh = buffer.readShort();
        stator_lq_uh = buffer.readShort();
        // The ints start here. Reading them with readShort would leave each later field two bytes
        // out of step with the writer.
        rated_rpm = buffer.readInt();
        min_rpm = buffer.readInt();
        full_rpm = buffer.readInt();
        half_rpm = buffer.readInt();
        torque_kp = buffer.readInt();
        torque_ti = buffer.readInt();
        flux_kp = buffer.readInt();
        flux_ti = buffer.readInt();
        speed_kp = buffer.readInt();
        speed_ti = buffer.readInt();
        pll_gain_1 = buffer.readInt();
        pll_gain_2 = buffer.readInt();
        pll_kp = buffer.readInt();
        pll_ti = buffer.readInt();
        // The reserved shorts are read and kept even though nothing in this class interprets them.
        // This lets enCode send them back untouched.
        rsvd_1 = buffer.readShort();
        rsvd_2 = buffer.readShort();
        rsvd_3 = buffer.readShort();
        rsvd_4 = buffer.readShort();
        rsvd_5 = buffer.readShort();
        rsvd_6 = buffer.readShort();
        rsvd_7 = buffer.readShort();
        rsvd_8 = buffer.readShort();

    }


    /**
     * Android's Parcelable machinery looks up this public static field by name to rebuild objects
     * and arrays. Its two methods only forward to the Parcel constructor or allocate an array.
     */
    public static final Creator<ParameterCharacter> CREATOR = new Creator<ParameterCharacter>() {
        @Override
        public ParameterCharacter createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which has to consume exactly what writeToParcel
            // wrote.
            return new ParameterCharacter(in);
        }

        @Override
        public ParameterCharacter[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The caller fills in the
            // elements.
            return new ParameterCharacter[size];
        }
    };

    /**
     * The getters and setters below are plain field accessors with no range checks or unit
     * conversion. Because the fields are also public, they are one of two equivalent ways to read
     * or change the record.
     */
    public short getAmplification_gain_0p01() {
        return amplification_gain_0p01;
    }

    public int getFlux_kp() {
        return flux_kp;
    }

    public int getFlux_ti() {
        return flux_ti;
    }

    public short getFull_range_current_0p1a() {
        return full_range_current_0p1a;
    }

    public int getFull_rpm() {
        return full_rpm;
    }

    public int getHalf_rpm() {
        return half_rpm;
    }

    public byte getLoad_default_param() {
        return load_default_param;
    }

    public int getMin_rpm() {
        return min_rpm;
    }

    public short getOver_load_current_0p1a() {
        return over_load_current_0p1a;
    }

    public short getOver_temp_protect_0p1d() {
        return over_temp_protect_0p1d;
    }

    public short getOver_temp_recovery_0p1d() {
        return over_temp_recovery_0p1d;
    }

    public int getPll_gain_1() {
        return pll_gain_1;
    }

    public int getPll_gain_2() {
        return pll_gain_2;
    }

    public int getPll_kp() {
        return pll_kp;
    }

    public int getPll_ti() {
        return pll_ti;
    }

    public byte getPole_pairs() {
        return pole_pairs;
    }

    public short getRated_current_0p1a() {
        return rated_current_0p1a;
    }

    public int getRated_rpm() {
        return rated_rpm;
    }

    public short getRsvd_1() {
        return rsvd_1;
    }

    public short getRsvd_2() {
        return rsvd_2;
    }

    public short getRsvd_3() {
        return rsvd_3;
    }

    public short getRsvd_4() {
        return rsvd_4;
    }

    public short getRsvd_5() {
        return rsvd_5;
    }

    public short getRsvd_6() {
        return rsvd_6;
    }

    public short getRsvd_7() {
        return rsvd_7;
    }

    public short getRsvd_8() {
        return rsvd_8;
    }

    public short getShunt_0p01mohm() {
        return shunt_0p01mohm;
    }

    public byte getSpd_cmd_type() {
        return spd_cmd_type;
    }

    public byte getSpd_direction() {
        return spd_direction;
    }

    public int getSpeed_kp() {
        return speed_kp;
    }

    public int getSpeed_ti() {
        return speed_ti;
    }

    public short getStator_ld_uh() {
        return stator_ld_uh;
    }

    public short getStator_lq_uh() {
        return stator_lq_uh;
    }

    public short getStator_rs_0p1mohm() {
        return stator_rs_0p1mohm;
    }

    public int getTorque_kp() {
        return torque_kp;
    }

    public int getTorque_ti() {
        return torque_ti;
    }

    public short getVbus_high_h_0p1v() {
        return vbus_high_h_0p1v;
    }

    public short getVbus_high_l_0p1v() {
        return vbus_high_l_0p1v;
    }

    public short getVbus_low_h_0p1v() {
        return vbus_low_h_0p1v;
    }

    public short getVbus_low_l_0p1v() {
        return vbus_low_l_0p1v;
    }

    /**
     * Each setter accepts any value of the field's type. Nothing checks one field against another,
     * such as min_rpm against full_rpm, so enCode writes whatever combination was stored.
     */
    public void setAmplification_gain_0p01(short amplification_gain_0p01) {
        this.amplification_gain_0p01 = amplification_gain_0p01;
    }

    public void setFlux_kp(int flux_kp) {
        this.flux_kp = flux_kp;
    }

    public void setFlux_ti(int flux_ti) {
        this.flux_ti = flux_ti;
    }

    public void setFull_range_current_0p1a(short full_range_current_0p1a) {
        this.full_range_current_0p1a = full_range_current_0p1a;
    }

    public void setFull_rpm(int full_rpm) {
        this.full_rpm = full_rpm;
    }

    public void setHalf_rpm(int half_rpm) {
        this.half_rpm = half_rpm;
    }

    public void setLoad_default_param(byte load_default_param) {
        this.load_default_param = load_default_param;
    }

    public void setMin_rpm(int min_rpm) {
        this.min_rpm = min_rpm;
    }

    public void setOver_load_current_0p1a(short over_load_current_0p1a) {
        this.over_load_current_0p1a = over_load_current_0p1a;
    }

    public void setOver_temp_protect_0p1d(short over_temp_protect_0p1d) {
        this.over_temp_protect_0p1d = over_temp_protect_0p1d;
    }

    public void setOver_temp_recovery_0p1d(short over_temp_recovery_0p1d) {
        this.over_temp_recovery_0p1d = over_temp_recovery_0p1d;
    }

    public void setPll_gain_1(int pll_gain_1) {
        this.pll_gain_1 = pll_gain_1;
    }

    public void setPll_gain_2(int pll_gain_2) {
        this.pll_gain_2 = pll_gain_2;
    }

    public void setPll_kp(int pll_kp) {
        this.pll_kp = pll_kp;
    }

    public void setPll_ti(int pll_ti) {
        this.pll_ti = pll_ti;
    }

    public void setPole_pairs(byte pole_pairs) {
        this.pole_pairs = pole_pairs;
    }

    public void setRated_current_0p1a(short rated_current_0p1a) {
        this.rated_current_0p1a = rated_current_0p1a;
    }

    public void setRated_rpm(int rated_rpm) {
        this.rated_rpm = rated_rpm;
    }

    public void setRsvd_1(short rsvd_1) {
        this.rsvd_1 = rsvd_1;
    }

    public void setRsvd_2(short rsvd_2) {
        this.rsvd_2 = rsvd_2;
    }

    public void setRsvd_3(short rsvd_3) {
        this.rsvd_3 = rsvd_3;
    }

    public void setRsvd_4(short rsvd_4) {
        this.rsvd_4 = rsvd_4;
    }

    public void setRsvd_5(short rsvd_5) {
        this.rsvd_5 = rsvd_5;
    }

    public void setRsvd_6(short rsvd_6) {
        this.rsvd_6 = rsvd_6;
    }

    public void setRsvd_7(short rsvd_7) {
        this.rsvd_7 = rsvd_7;
    }

    public void setRsvd_8(short rsvd_8) {
        this.rsvd_8 = rsvd_8;
    }

    public void setShunt_0p01mohm(short shunt_0p01mohm) {
        this.shunt_0p01mohm = shunt_0p01mohm;
    }

    public void setSpd_cmd_type(byte spd_cmd_type) {
        this.spd_cmd_type = spd_cmd_type;
    }

    public void setSpd_direction(byte spd_direction) {
        this.spd_direction = spd_direction;
    }

    public void setSpeed_kp(int speed_kp) {
        this.speed_kp = speed_kp;
    }

    public void setSpeed_ti(int speed_ti) {
        this.speed_ti = speed_ti;
    }

    public void setStator_ld_uh(short stator_ld_uh) {
        this.stator_ld_uh = stator_ld_uh;
    }

    public void setStator_lq_uh(short stator_lq_uh) {
        this.stator_lq_uh = stator_lq_uh;
    }

    public void setStator_rs_0p1mohm(short stator_rs_0p1mohm) {
        this.stator_rs_0p1mohm = stator_rs_0p1mohm;
    }

    public void setTorque_kp(int torque_kp) {
        this.torque_kp = torque_kp;
    }

    public void setTorque_ti(int torque_ti) {
        this.torque_ti = torque_ti;
    }

    public void setVbus_high_h_0p1v(short vbus_high_h_0p1v) {
        this.vbus_high_h_0p1v = vbus_high_h_0p1v;
    }

    public void setVbus_high_l_0p1v(short vbus_high_l_0p1v) {
        this.vbus_high_l_0p1v = vbus_high_l_0p1v;
    }

    public void setVbus_low_h_0p1v(short vbus_low_h_0p1v) {
        this.vbus_low_h_0p1v = vbus_low_h_0p1v;
    }

    public void setVbus_low_l_0p1v(short vbus_low_l_0p1v) {
        this.vbus_low_l_0p1v = vbus_low_l_0p1v;
    }

    @Override
    public String toString() {
        // Lists all forty fields in wire order and prints each as a signed decimal. For example, a
        // short whose bits are all ones prints as -1.
        return "ParameterCharacter{" +
                "spd_cmd_type=" + spd_cmd_type +
                ", spd_direction=" + spd_direction +
                ", full_range_current_0p1a=" + full_range_current_0p1a +
                ", over_load_current_0p1a=" + over_load_current_0p1a +
                ", shunt_0p01mohm=" + shunt_0p01mohm +
                ", amplification_gain_0p01=" + amplification_gain_0p01 +
                ", over_temp_protect_0p1d=" + over_temp_protect_0p1d +
                ", over_temp_recovery_0p1d=" + over_temp_recovery_0p1d +
                ", vbus_low_l_0p1v=" + vbus_low_l_0p1v +
                ", vbus_low_h_0p1v=" + vbus_low_h_0p1v +
                ", vbus_high_l_0p1v=" + vbus_high_l_0p1v +
                ", vbus_high_h_0p1v=" + vbus_high_h_0p1v +
                ", pole_pairs=" + pole_pairs +
                ", load_default_param=" + load_default_param +
                ", rated_current_0p1a=" + rated_current_0p1a +
                ", stator_rs_0p1mohm=" + stator_rs_0p1mohm +
                ", stator_ld_uh=" + stator_ld_uh +
                ", stator_lq_uh=" + stator_lq_uh +
                ", rated_rpm=" + rated_rpm +
                ", min_rpm=" + min_rpm +
                ", full_rpm=" + full_rpm +
                ", half_rpm=" + half_rpm +
                ", torque_kp=" + torque_kp +
                ", torque_ti=" + torque_ti +
                ", flux_kp=" + flux_kp +
                ", flux_ti=" + flux_ti +
                ", speed_kp=" + speed_kp +
                ", speed_ti=" + speed_ti +
                ", pll_gain_1=" + pll_gain_1 +
                ", pll_gain_2=" + pll_gain_2 +
                ", pll_kp=" + pll_kp +
                ", pll_ti=" + pll_ti +
                ", rsvd_1=" + rsvd_1 +
                ", rsvd_2=" + rsvd_2 +
                ", rsvd_3=" + rsvd_3 +
                ", rsvd_4=" + rsvd_4 +
                ", rsvd_5=" + rsvd_5 +
                ", rsvd_6=" + rsvd_6 +
                ", rsvd_7=" + rsvd_7 +
                ", rsvd_8=" + rsvd_8 +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only primitive numbers and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each short field is widened to an int for writeInt, and bytes go through writeByte. This
     * layout is therefore wider than enCode's output and cannot be passed to the byte-array
     * constructor. The Parcel constructor must read in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(spd_cmd_type);
        dest.writeByte(spd_direction);
        // Widening keeps the sign. A stored -5 is written as the int -5, and the short cast on the
        // reading side gives -5 again.
        dest.writeInt(full_range_current_0p1a);
        dest.writeInt(over_load_current_0p1a);
        dest.writeInt(shunt_0p01mohm);
        dest.writeInt(amplification_gain_0p01);
        dest.writeInt(over_temp_protect_0p1d);
        dest.writeInt(over_temp_recovery_0p1d);
        dest.writeInt(vbus_low_l_0p1v);
        dest.writeInt(vbus_low_h_0p1v);
        dest.writeInt(vbus_high_l_0p1v);
        dest.writeInt(vbus_high_h_0p1v);
        dest.writeByte(pole_pairs);
        dest.writeByte(load_default_param);
        dest.writeInt(rated_current_0p1a);
        dest.writeInt(stator_rs_0p1mohm);
        dest.writeInt(stator_ld_uh);
        dest.writeInt(stator_lq_uh);
        // Ints from rated_rpm through pll_ti are written at their own width, so here the Parcel
        // layout and the packet layout agree in size.
        dest.writeInt(rated_rpm);
        dest.writeInt(min_rpm);
        dest.writeInt(full_rpm);
        dest.writeInt(half_rpm);
        dest.writeInt(torque_kp);
        dest.writeInt(torque_ti);
        dest.writeInt(flux_kp);
        dest.writeInt(flux_ti);
        dest.writeInt(speed_kp);
        dest.writeInt(speed_ti);
        dest.writeInt(pll_gain_1);
        dest.writeInt(pll_gain_2);
        dest.writeInt(pll_kp);
        dest.writeInt(pll_ti);
        // The reserved shorts also cross the Parcel, so a record rebuilt on the other side
        // re-encodes them with the same values.
        dest.writeInt(rsvd_1);
        dest.writeInt(rsvd_2);
        dest.writeInt(rsvd_3);
        dest.writeInt(rsvd_4);
        dest.writeInt(rsvd_5);
        dest.writeInt(rsvd_6);
        dest.writeInt(rsvd_7);
        dest.writeInt(rsvd_8);
    }


    /**
     * Reads back in writeToParcel's exact order and widths. A mismatch would not fail; it would
     * silently assign each later field the wrong value. It is public so CREATOR can call it, and
     * it expects Parcel data, not the packet bytes that the other constructor takes.
     */
    public ParameterCharacter(Parcel in) {
        spd_cmd_type = in.readByte();
        spd_direction = in.readByte();
        // The short cast keeps the low 16 bits. No value is lost, because writeToParcel only
        // writes values that began as shorts, for example 300 goes out as the int 300 and comes
        // back as 300.
        full_range_current_0p1a = (short) in.readInt();
        over_load_current_0p1a = (short) in.readInt();
        shunt_0p01mohm = (short) in.readInt();
        amplification_gain_0p01 = (short) in.readInt();
        over_temp_protect_0p1d = (short) in.readInt();
        over_temp_recovery_0p1d = (short) in.readInt();
        vbus_low_l_0p1v = (short) in.readInt();
        vbus_low_h_0p1v = (short) in.readInt();
        vbus_high_l_0p1v = (short) in.readInt();
        vbus_high_h_0p1v = (short) in.readInt();
        // The two single-byte fields again sit between the ten leading shorts and the next four.
        // They are read with readByte to match writeByte.
        pole_pairs = in.readByte();
        load_default_param = in.readByte();
        rated_current_0p1a = (short) in.readInt();
        stator_rs_0p1mohm = (short) in.readInt();
        stator_ld_uh = (short) in.readInt();
        stator_lq_uh = (short) in.readInt();
        // From rated_rpm to pll_ti the fields are ints and are read without any cast.
        rated_rpm = in.readInt();
        min_rpm = in.readInt();
        full_rpm = in.readInt();
        half_rpm = in.readInt();
        torque_kp = in.readInt();
        torque_ti = in.readInt();
        flux_kp = in.readInt();
        flux_ti = in.readInt();
        speed_kp = in.readInt();
        speed_ti = in.readInt();
        pll_gain_1 = in.readInt();
        pll_gain_2 = in.readInt();
        pll_kp = in.readInt();
        pll_ti = in.readInt();
        // The reserved values come back through the same int-to-short narrowing as the other
        // shorts.
        rsvd_1 = (short) in.readInt();
        rsvd_2 = (short) in.readInt();
        rsvd_3 = (short) in.readInt();
        rsvd_4 = (short) in.readInt();
        rsvd_5 = (short) in.readInt();
        rsvd_6 = (short) in.readInt();
        rsvd_7 = (short) in.readInt();
        rsvd_8 = (short) in.readInt();
    }

    /**
     * Fields are declared in the same order as they appear on the wire. A new field has to be
     * added to enCode, deCode, writeToParcel, the Parcel constructor and toString at the matching
     * position, or the layouts drift apart.
     */
    public byte spd_cmd_type; //转速指令来源
    public byte spd_direction; //启动方向
    /**
     * The ten shorts from here to vbus_high_h_0p1v follow the two leading bytes in both layouts.
     * They are stored signed, as Java shorts.
     */
    public short full_range_current_0p1a; //电流采样满档电流
    public short over_load_current_0p1a; //过流保护电流
    public short shunt_0p01mohm; //采样电阻阻值
    public short amplification_gain_0p01; //放大增益
    public short over_temp_protect_0p1d; //过温保护温度
    public short over_temp_recovery_0p1d; //过温恢复温度
    public short vbus_low_l_0p1v; //欠压保护最小电压
    public short vbus_low_h_0p1v; //欠压保护最大电压
    public short vbus_high_l_0p1v; //过压保护最小电压
    public short vbus_high_h_0p1v; //过压保护最大电压
    /**
     * These are signed single bytes in Java, so a raw byte of 200 reads back as -56. The same
     * holds for the two byte fields at the top.
     */
    public byte pole_pairs; //极对数
    public byte load_default_param; //载入默认电机参数
    public short rated_current_0p1a; //额定电流
    public short stator_rs_0p1mohm; //定子电阻
    public short stator_ld_uh; //d轴电感
    public short stator_lq_uh; //q轴电感
    /**
     * These fourteen ints are the only fields carried at full int width in both the packet and the
     * Parcel.
     */
    public int rated_rpm; //额定转速
    public int min_rpm; //最低转速
    public int full_rpm; //最高转速
    public int half_rpm; //半载转速
    public int torque_kp; //转矩环kp
    public int torque_ti; //转矩环ti
    public int flux_kp; //磁链环kp
    public int flux_ti; //磁链环ti
    public int speed_kp; //速度环kp
    public int speed_ti; //速度环ti
    public int pll_gain_1; //锁相环参数
    public int pll_gain_2; //锁相环参数
    public int pll_kp; //锁相环kp
    public int pll_ti; //锁相环ti
    /**
     * This class only copies the reserved shorts through decoding, encoding, parcelling and
     * toString, and gives them no further meaning.
     */
    public short rsvd_1; //预留
    public short rsvd_2; //预留
    public short rsvd_3; //预留
    public short rsvd_4; //预留
    public short rsvd_5; //预留
    public short rsvd_6; //预留
    public short rsvd_7; //预留
    public short rsvd_8; //预留


}
