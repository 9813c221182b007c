/*
 * Holds the air conditioner's configuration record as plain fields. deCode fills the fields from a
 * packet and enCode builds a packet from them, both through PacketBuffer in one fixed order: four
 * single bytes, then thirteen shorts. The Parcelable half carries the same fields between Android
 * components. It writes each short as an int and casts it back, so writeToParcel and the Parcel
 * constructor must keep the same field order. Values stay as raw integers throughout, and no
 * method checks ranges or converts units.
 */
package com.belletix.airconditioner.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.PacketBuffer;

// 蓝牙特征值,空调配置信息
public class ConfCharacter implements Parcelable {
    public byte power_on; // 开机配置
    public byte load_default_conf; // 加载默认参数
    public byte run_mode; // 运行模式配置
    public byte air_conditioner_mode; // 空调模式配置
    /**
     * Stored as a raw count of the stated unit, for example 455 stands for 45.5%. The same scaling
     * applies to every short ratio field below.
     */
    public short sleep_evap_ratio_0p1p; // 睡眠状态下的蒸发比例配置, 单位0.1%
    public short standard_evap_ratio_0p1p; // 标准状态下的蒸发比例配置, 单位0.1%
    public short strong_evap_ratio_0p1p; // 强烈状态下的蒸发比例配置, 单位0.1%
    /**
     * For example 118 stands for 11.8 V.
     */
    public short under_voltage_0p1v; // 欠压阈值配置, 单位0.1V
    /**
     * For example 265 stands for 26.5 ℃. The other temperature and temperature-difference fields
     * scale the same way.
     */
    public short auto_target_temp_0p1d; // 自动模式目标温度配置, 单位0.1℃
    public short sleep_target_temp_0p1d; // 睡眠状态目标温度配置, 单位0.1℃
    public short standard_target_temp_0p1d; // 标准状态目标温度配置, 单位0.1℃
    public short strong_target_temp_0p1d; // 强烈状态目标温度配置, 单位0.1℃
    public short auto_temp_diff_0p1d; // 自动模式温差配置, 单位0.1℃
    public short manual_temp_diff_0p1d; // 手动模式温差配置, 单位0.1℃
    public short auto_evap_ratio_0p1p; // 自动模式蒸发比例配置, 单位0.1%
    public short manual_evap_ratio_0p1p; // 手动模式蒸发比例配置, 单位0.1%
    public short manual_target_temp_0p1d; // 手动模式目标温度配置, 单位0.1℃

    /**
     * Builds the object straight from a received packet, so every field comes from data rather
     * than defaults.
     */
    public ConfCharacter(byte[] data){
        deCode(data);
    }

    /**
     * Overwrites every field in place. Each read picks up where the previous one stopped, so the
     * order of these reads is the packet layout. It must stay identical to enCode, otherwise a
     * decoded packet re-encodes with fields in the wrong slots.
     */
    public void deCode(byte[] data){
        PacketBuffer bf = new PacketBuffer(data);
        power_on = bf.readByte();
        load_default_conf = bf.readByte();
        run_mode = bf.readByte();
        air_conditioner_mode = bf.readByte();
        // The thirteen shorts start right after the four leading bytes and follow in the order
        // declared here.
        sleep_evap_ratio_0p1p = bf.readShort();
        standard_evap_ratio_0p1p = bf.readShort();
        strong_evap_ratio_0p1p = bf.readShort();
        under_voltage_0p1v = bf.readShort();
        auto_target_temp_0p1d = bf.readShort();
        sleep_target_temp_0p1d = bf.readShort();
        standard_target_temp_0p1d = bf.readShort();
        strong_target_temp_0p1d = bf.readShort();
        auto_temp_diff_0p1d = bf.readShort();
        manual_temp_diff_0p1d = bf.readShort();
        auto_evap_ratio_0p1p = bf.readShort();
        manual_evap_ratio_0p1p = bf.readShort();
        manual_target_temp_0p1d = bf.readShort();
    }

    /**
     * Serialises all seventeen fields in the same sequence deCode reads them, so deCode(enCode())
     * restores the same values. A fresh PacketBuffer is used on each call, so nothing carries over
     * between calls.
     */
    public byte[] enCode(){
        PacketBuffer bf = new PacketBuffer();
        bf.writeByte(power_on);
        bf.writeByte(load_default_conf);
        bf.writeByte(run_mode);
        bf.writeByte(air_conditioner_mode);
        bf.writeShort(sleep_evap_ratio_0p1p);
        bf.writeShort(standard_evap_ratio_0p1p);
        bf.writeShort(strong_evap_ratio_0p1p);
        bf.writeShort(under_voltage_0p1v);
        bf.writeShort(auto_target_temp_0p1d);
        bf.writeShort(sleep_target_temp_0p1d);
        bf.writeShort(standard_target_temp_0p1d);
        bf.writeShort(strong_target_temp_0p1d);
        bf.writeShort(auto_temp_diff_0p1d);
        bf.writeShort(manual_temp_diff_0p1d);
        bf.writeShort(auto_evap_ratio_0p1p);
        bf.writeShort(manual_evap_ratio_0p1p);
        bf.writeShort(manual_target_temp_0p1d);
        return bf.toByteArray();
    }


    /**
     * The getters return the raw stored values in tenths, without scaling or checks.
     */
    public byte getAir_conditioner_mode() {
        return air_conditioner_mode;
    }

    public short getAuto_evap_ratio_0p1p() {
        return auto_evap_ratio_0p1p;
    }

    public short getAuto_target_temp_0p1d() {
        return auto_target_temp_0p1d;
    }

    public short getAuto_temp_diff_0p1d() {
        return auto_temp_diff_0p1d;
    }

    public byte getLoad_default_conf() {
        return load_default_conf;
    }

    public short getManual_evap_ratio_0p1p() {
        return manual_evap_ratio_0p1p;
    }

    public short getManual_target_temp_0p1d() {
        return manual_target_temp_0p1d;
    }

    public short getManual_temp_diff_0p1d() {
        return manual_temp_diff_0p1d;
    }

    public byte getPower_on() {
        return power_on;
    }

    public byte getRun_mode() {
        return run_mode;
    }

    public short getSleep_evap_ratio_0p1p() {
        return sleep_evap_ratio_0p1p;
    }

    public short getSleep_target_temp_0p1d() {
        return sleep_target_temp_0p1d;
    }

    public short getStandard_evap_ratio_0p1p() {
        return standard_evap_ratio_0p1p;
    }

    public short getStandard_target_temp_0p1d() {
        return standard_target_temp_0p1d;
    }

    public short getStrong_evap_ratio_0p1p() {
        return strong_evap_ratio_0p1p;
    }

    public short getStrong_target_temp_0p1d() {
        return strong_target_temp_0p1d;
    }

    public short getUnder_voltage_0p1v() {
        return under_voltage_0p1v;
    }

    /**
     * The setters only change this object. A new value reaches a packet only when enCode is called
     * afterwards.
     */
    public void setAir_conditioner_mode(byte air_conditioner_mode) {
        this.air_conditioner_mode = air_conditioner_mode;
    }

    public void setAuto_evap_ratio_0p1p(short auto_evap_ratio_0p1p) {
        this.auto_evap_ratio_0p1p = auto_evap_ratio_0p1p;
    }

    public void setAuto_target_temp_0p1d(short auto_target_temp_0p1d) {
        this.auto_target_temp_0p1d = auto_target_temp_0p1d;
    }

    public void setAuto_temp_diff_0p1d(short auto_temp_diff_0p1d) {
        this.auto_temp_diff_0p1d = auto_temp_diff_0p1d;
    }

    public void setLoad_default_conf(byte load_default_conf) {
        this.load_default_conf = load_default_conf;
    }

    public void setManual_evap_ratio_0p1p(short manual_evap_ratio_0p1p) {
        this.manual_evap_ratio_0p1p = manual_evap_ratio_0p1p;
    }

    public void setManual_target_temp_0p1d(short manual_target_temp_0p1d) {
        this.manual_target_temp_0p1d = manual_target_temp_0p1d;
    }

    public void setManual_temp_diff_0p1d(short manual_temp_diff_0p1d) {
        this.manual_temp_diff_0p1d = manual_temp_diff_0p1d;
    }

    public void setPower_on(byte power_on) {
        this.power_on = power_on;
    }

    public void setRun_mode(byte run_mode) {
        this.run_mode = run_mode;
    }

    public void setSleep_evap_ratio_0p1p(short sleep_evap_ratio_0p1p) {
        this.sleep_evap_ratio_0p1p = sleep_evap_ratio_0p1p;
    }

    public void setSleep_target_temp_0p1d(short sleep_target_temp_0p1d) {
        this.sleep_target_temp_0p1d = sleep_target_temp_0p1d;
    }

    public void setStandard_evap_ratio_0p1p(short standard_evap_ratio_0p1p) {
        this.standard_evap_ratio_0p1p = standard_evap_ratio_0p1p;
    }

    public void setStandard_target_temp_0p1d(short standard_target_temp_0p1d) {
        this.standard_target_temp_0p1d = standard_target_temp_0p1d;
    }

    public void setStrong_evap_ratio_0p1p(short strong_evap_ratio_0p1p) {
        this.strong_evap_ratio_0p1p = strong_evap_ratio_0p1p;
    }

    public void setStrong_target_temp_0p1d(short strong_target_temp_0p1d) {
        this.strong_target_temp_0p1d = strong_target_temp_0p1d;
    }

    public void setUnder_voltage_0p1v(short under_voltage_0p1v) {
        this.under_voltage_0p1v = under_voltage_0p1v;
    }

    /**
     * The order of writes here is the order the Parcel constructor reads back. Adding or moving a
     * field in one place without the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.power_on);
        dest.writeByte(this.load_default_conf);
        dest.writeByte(this.run_mode);
        dest.writeByte(this.air_conditioner_mode);
        // Each short is widened to int with its sign kept, for example -5 is written as -5 and not
        // 65531.
        dest.writeInt(this.sleep_evap_ratio_0p1p);
        dest.writeInt(this.standard_evap_ratio_0p1p);
        dest.writeInt(this.strong_evap_ratio_0p1p);
        dest.writeInt(this.under_voltage_0p1v);
        dest.writeInt(this.auto_target_temp_0p1d);
        dest.writeInt(this.sleep_target_temp_0p1d);
        dest.writeInt(this.standard_target_temp_0p1d);
        dest.writeInt(this.strong_target_temp_0p1d);
        dest.writeInt(this.auto_temp_diff_0p1d);
        dest.writeInt(this.manual_temp_diff_0p1d);
        dest.writeInt(this.auto_evap_ratio_0p1p);
        dest.writeInt(this.manual_evap_ratio_0p1p);
        dest.writeInt(this.manual_target_temp_0p1d);
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel, reading fields in that same
     * order.
     */
    public ConfCharacter(Parcel in) {
        this.power_on = in.readByte();
        this.load_default_conf = in.readByte();
        this.run_mode = in.readByte();
        this.air_conditioner_mode = in.readByte();
        // The cast keeps the low 16 bits. The int came from a short, so the original value,
        // including a negative one, comes back unchanged.
        this.sleep_evap_ratio_0p1p = (short) in.readInt();
        this.standard_evap_ratio_0p1p = (short) in.readInt();
        this.strong_evap_ratio_0p1p = (short) in.readInt();
        this.under_voltage_0p1v = (short) in.readInt();
        this.auto_target_temp_0p1d = (short) in.readInt();
        this.sleep_target_temp_0p1d = (short) in.readInt();
        this.standard_target_temp_0p1d = (short) in.readInt();
        this.strong_target_temp_0p1d = (short) in.readInt();
        this.auto_temp_diff_0p1d = (short) in.readInt();
        this.manual_temp_diff_0p1d = (short) in.readInt();
        this.auto_evap_ratio_0p1p = (short) in.readInt();
        this.manual_evap_ratio_0p1p = (short) in.readInt();
        this.manual_target_temp_0p1d = (short) in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled content has no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * The Parcelable machinery uses this to recreate instances. It rebuilds each object through
     * the Parcel constructor.
     */
    public static final Creator<ConfCharacter> CREATOR = new Creator<ConfCharacter>() {
        @Override
        public ConfCharacter createFromParcel(Parcel source) {
            return new ConfCharacter(source);
        }

        @Override
        public ConfCharacter[] newArray(int size) {
            // The array comes back with every slot null, to be filled by the caller.
            return new ConfCharacter[size];
        }
    };
}
