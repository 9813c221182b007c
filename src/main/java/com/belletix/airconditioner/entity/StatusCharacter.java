/*
 * Holds one status record of the air conditioner and moves it between three forms: a fixed 44-byte
 * packet read by deCode, the same packet written by enCode, and an Android Parcel. deCode and
 * enCode walk the fields in the same order, so a record decoded at offset 0 from enCode's output
 * has the same field values. The Parcel constructor and writeToParcel keep their own shared order,
 * in which each short is carried as an int and each byte as a byte. Values are kept raw, exactly
 * as they sit in the packet, and no field is scaled or checked.
 */
package com.belletix.airconditioner.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.PacketBuffer;

public class StatusCharacter implements Parcelable {
    public byte air_conditioner_mode;                //空调模式
    public byte status;                            //系统状态
    public short evap_ratio_0p1d;                    //蒸发箱开度
    public short voltage_0p1v;                    //电压
    public short inlet_temp_0p1d;                    //室内侧入口温度
    public short outlet_temp_0p1d;                //室内侧出口温度
    public short timing_remain_sec;                //预约开关机剩余时间 (秒)
    public int toal_run_sec;                //系统总运行时长 (秒)
    public short soc_percentage_0p1;                //SOC百分比
    public short compr_cmd_0p1p;                    //压缩机运行百分比
    public short compr_cmd_0p1v;                    //压缩机离合控制
    public byte summary_error;                    //汇总故障
    public byte compr_error;                        //压缩机故障码
    public short compr_revolution_0p1p;            //压缩机运行百分比(指令)
    public short compr_target_rpm;                //压缩机运行目标转速 (RPM)
    public short compr_real_rpm;                    //压缩机运行实际转速 (RPM)
    public short compr_voltage_0p1v;                //压缩机运行–母线电压
    public short compr_current_0p1a;                //压缩机运行–母线电流
    public short compr_controller_temp_0p1d;        //压缩机运行–驱动器温度
    public short cond_ratio_0p1d;                    //冷凝箱开度
    public short cond_current_0p1a;                //冷凝箱冷凝器电流
    public int compr_total_run_sec;        //压缩机总运行(逻辑)时长



    /**
     * Same as the offset constructor with offset 0, so the record must start at the first byte of
     * buffer.
     */
    public StatusCharacter(byte[] buffer) {
        deCode(0, buffer);
    }

    /**
     * Decodes a record that starts at offset, so buffer must hold at least offset + 44 bytes.
     */
    public StatusCharacter(int offset, byte[] buffer) {
        deCode(offset, buffer);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one order must be
     * made to the other, or every later field shifts. Each short was widened to an int on write,
     * so the cast back restores the value unchanged.
     */
    public StatusCharacter(Parcel in) {
        this.air_conditioner_mode = in.readByte();
        this.status = in.readByte();
        this.evap_ratio_0p1d = (short) in.readInt();
        this.voltage_0p1v = (short) in.readInt();
        this.inlet_temp_0p1d = (short) in.readInt();
        this.outlet_temp_0p1d = (short) in.readInt();
        this.timing_remain_sec = (short) in.readInt();
        this.toal_run_sec = in.readInt();
        this.soc_percentage_0p1 = (short) in.readInt();
        this.compr_cmd_0p1p = (short) in.readInt();
        this.compr_cmd_0p1v = (short) in.readInt();
        this.summary_error = in.readByte();
        this.compr_error = in.readByte();
        this.compr_revolution_0p1p = (short) in.readInt();
        this.compr_target_rpm = (short) in.readInt();
        this.compr_real_rpm = (short) in.readInt();
        this.compr_voltage_0p1v = (short) in.readInt();
        this.compr_current_0p1a = (short) in.readInt();
        this.compr_controller_temp_0p1d = (short) in.readInt();
        this.cond_ratio_0p1d = (short) in.readInt();
        this.cond_current_0p1a = (short) in.readInt();
        this.compr_total_run_sec = in.readInt();
    }


    /**
     * Reads the 44-byte layout from position offset. Every short is signed, so a device value above
     * 32767 comes back negative: 40000 reads as -25536. Mask it with 0xFFFF to get the unsigned
     * number.
     */
    public void deCode(int offset, byte[] bytes) {
        // A new PacketBuffer is made on every call, so deCode keeps no state between calls and can
        // be run again to refresh the fields from a newer packet.
        PacketBuffer buffer = new PacketBuffer(bytes);
        // Byte offsets relative to this position are: mode 0, status 1, then shorts at 2, 4, 6, 8,
        // 10, the first int at 12 to 15, shorts at 16, 18, 20, the two error bytes at 22 and 23,
        // shorts at 24 through 38, and the last int at 40 to 43.
        buffer.setPosition(offset);
        air_conditioner_mode = buffer.readByte();
        status = buffer.readByte();
        evap_ratio_0p1d = buffer.readShort();
        voltage_0p1v = buffer.readShort();
        inlet_temp_0p1d = buffer.readShort();
        outlet_temp_0p1d = buffer.readShort();
        timing_remain_sec = buffer.readShort();
        // One of only two 4-byte fields, so it moves every later offset by 4, not 2; with offset
        // 0, soc_percentage_0p1 is read from bytes 16 and 17.
        toal_run_sec = buffer.readInt();
        soc_percentage_0p1 = buffer.readShort();
        compr_cmd_0p1p = buffer.readShort();
        compr_cmd_0p1v = buffer.readShort();
        // Two single-byte fields sit between the shorts here, so the shorts after them start at
        // byte 24, not 23.
        summary_error = buffer.readByte();
        compr_error = buffer.readByte();
        compr_revolution_0p1p = buffer.readShort();
        compr_target_rpm = buffer.readShort();
        compr_real_rpm = buffer.readShort();
        compr_voltage_0p1v = buffer.readShort();
        compr_current_0p1a = buffer.readShort();
        compr_controller_temp_0p1d = buffer.readShort();
        cond_ratio_0p1d = buffer.readShort();
        cond_current_0p1a = buffer.readShort();
        // Last read; this is why the buffer must hold offset + 44 bytes, and with offset 10 bytes
        // 50 to 53 are read.
        compr_total_run_sec = buffer.readInt();
    }

    /**
     * Writes the fields in the same order and sizes that deCode reads, so the result is one
     * 44-byte record starting at index 0 with no header or padding added.
     */
    public byte[] enCode() {
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeByte(air_conditioner_mode);
        buffer.writeByte(status);
        buffer.writeShort(evap_ratio_0p1d);
        buffer.writeShort(voltage_0p1v);
        buffer.writeShort(inlet_temp_0p1d);
        buffer.writeShort(outlet_temp_0p1d);
        buffer.writeShort(timing_remain_sec);
        buffer.writeInt(toal_run_sec);
        buffer.writeShort(soc_percentage_0p1);
        buffer.writeShort(compr_cmd_0p1p);
        buffer.writeShort(compr_cmd_0p1v);
        buffer.writeByte(summary_error);
        buffer.writeByte(compr_error);
        buffer.writeShort(compr_revolution_0p1p);
        buffer.writeShort(compr_target_rpm);
        buffer.writeShort(compr_real_rpm);
        buffer.writeShort(compr_voltage_0p1v);
        buffer.writeShort(compr_current_0p1a);
        buffer.writeShort(compr_controller_temp_0p1d);
        buffer.writeShort(cond_ratio_0p1d);
        buffer.writeShort(cond_current_0p1a);
        buffer.writeInt(compr_total_run_sec);
        return buffer.toByteArray();
    }

    /**
     * This getter and the ones below return the stored value as decoded, signed and unscaled;
     * callers apply any masking or unit conversion themselves.
     */
    public byte getAir_conditioner_mode() {
        return air_conditioner_mode;
    }

    public short getCompr_cmd_0p1p() {
        return compr_cmd_0p1p;
    }

    public short getCompr_cmd_0p1v() {
        return compr_cmd_0p1v;
    }

    public short getCompr_controller_temp_0p1d() {
        return compr_controller_temp_0p1d;
    }

    public short getCompr_current_0p1a() {
        return compr_current_0p1a;
    }

    public byte getCompr_error() {
        return compr_error;
    }

    public short getCompr_real_rpm() {
        return compr_real_rpm;
    }

    public short getCompr_revolution_0p1p() {
        return compr_revolution_0p1p;
    }

    public short getCompr_target_rpm() {
        return compr_target_rpm;
    }

    public int getCompr_total_run_sec() {
        return compr_total_run_sec;
    }

    public short getCompr_voltage_0p1v() {
        return compr_voltage_0p1v;
    }

    public short getCond_current_0p1a() {
        return cond_current_0p1a;
    }

    public short getCond_ratio_0p1d() {
        return cond_ratio_0p1d;
    }

    public short getEvap_ratio_0p1d() {
        return evap_ratio_0p1d;
    }

    public short getInlet_temp_0p1d() {
        return inlet_temp_0p1d;
    }

    public short getOutlet_temp_0p1d() {
        return outlet_temp_0p1d;
    }

    public short getSoc_percentage_0p1() {
        return soc_percentage_0p1;
    }

    public byte getStatus() {
        return status;
    }

    public byte getSummary_error() {
        return summary_error;
    }

    public short getTiming_remain_sec() {
        return timing_remain_sec;
    }

    public int getToal_run_sec() {
        return toal_run_sec;
    }

    public short getVoltage_0p1v() {
        return voltage_0p1v;
    }

    @Override
    public String toString() {
        // Prints the raw signed numbers, so a device short of 40000 appears as -25536 and an error
        // byte of 200 appears as -56.
        return "StatusCharacter{" +
                "air_conditioner_mode=" + air_conditioner_mode +
                ", status=" + status +
                ", evap_ratio_0p1d=" + evap_ratio_0p1d +
                ", voltage_0p1v=" + voltage_0p1v +
                ", inlet_temp_0p1d=" + inlet_temp_0p1d +
                ", outlet_temp_0p1d=" + outlet_temp_0p1d +
                ", timing_remain_sec=" + timing_remain_sec +
                ", toal_run_sec=" + toal_run_sec +
                ", soc_percentage_0p1=" + soc_percentage_0p1 +
                ", compr_cmd_0p1p=" + compr_cmd_0p1p +
                ", compr_cmd_0p1v=" + compr_cmd_0p1v +
                ", summary_error=" + summary_error +
                ", compr_error=" + compr_error +
                ", compr_revolution_0p1p=" + compr_revolution_0p1p +
                ", compr_target_rpm=" + compr_target_rpm +
                ", compr_real_rpm=" + compr_real_rpm +
                ", compr_voltage_0p1v=" + compr_voltage_0p1v +
                ", compr_current_0p1a=" + compr_current_0p1a +
                ", compr_controller_temp_0p1d=" + compr_controller_temp_0p1d +
                ", cond_ratio_0p1d=" + cond_ratio_0p1d +
                ", cond_current_0p1a=" + cond_current_0p1a +
                ", compr_total_run_sec=" + compr_total_run_sec +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only numbers and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. The write order here must stay in step with the Parcel constructor;
        // shorts go out as 4-byte ints, so a parcel is larger than the 44-byte packet.
        dest.writeByte(this.air_conditioner_mode);
        dest.writeByte(this.status);
        dest.writeInt(this.evap_ratio_0p1d);
        dest.writeInt(this.voltage_0p1v);
        dest.writeInt(this.inlet_temp_0p1d);
        dest.writeInt(this.outlet_temp_0p1d);
        dest.writeInt(this.timing_remain_sec);
        dest.writeInt(this.toal_run_sec);
        dest.writeInt(this.soc_percentage_0p1);
        dest.writeInt(this.compr_cmd_0p1p);
        dest.writeInt(this.compr_cmd_0p1v);
        dest.writeByte(this.summary_error);
        dest.writeByte(this.compr_error);
        dest.writeInt(this.compr_revolution_0p1p);
        dest.writeInt(this.compr_target_rpm);
        dest.writeInt(this.compr_real_rpm);
        dest.writeInt(this.compr_voltage_0p1v);
        dest.writeInt(this.compr_current_0p1a);
        dest.writeInt(this.compr_controller_temp_0p1d);
        dest.writeInt(this.cond_ratio_0p1d);
        dest.writeInt(this.cond_current_0p1a);
        dest.writeInt(this.compr_total_run_sec);
    }

    /**
     * Android uses this to rebuild objects from a Parcel through the Parcel constructor; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<StatusCharacter> CREATOR = new Creator<StatusCharacter>() {
        @Override
        public StatusCharacter createFromParcel(Parcel source) {
            return new StatusCharacter(source);
        }

        @Override
        public StatusCharacter[] newArray(int size) {
            return new StatusCharacter[size];
        }
    };
}
