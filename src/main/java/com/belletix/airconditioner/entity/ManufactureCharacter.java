/*
 * Decodes the device's read-only manufacturing record from a packet through PacketBuffer. The
 * record holds four shorts, then four hex-text fields read with lengths 12, 4, 12 and 4, then the
 * protocol short. There is no encoder, and protocol_ver is the only field with a setter.
 */
package com.belletix.airconditioner.entity;

import app.util.PacketBuffer;

// 蓝牙特征值,读取制造信息
public class ManufactureCharacter {
    public short hw_ver; // 硬件版本号
    public short error_record_capacity; // 故障记录容量
    public short client_id; // 客户ID
    public short product_type; // 产品型号
    public String ble_uid; // BLE UID
    public String ble_ver; // BLE版本信息
    public String driver_uid; // driver UID
    public String driver_ver; // driver版本信息
    public short protocol_ver; // 协议版本信息

    public ManufactureCharacter(byte[] data){
        deCode(data);
    }

    /**
     * The order of reads and the readHex lengths define the packet layout. Changing either one
     * shifts every field after it, including protocol_ver at the end.
     */
    public void deCode(byte[] data){
        PacketBuffer bf=new PacketBuffer(data);
        hw_ver = bf.readShort();
        error_record_capacity = bf.readShort();
        client_id = bf.readShort();
        product_type = bf.readShort();
        // The text form of these strings, such as letter case, comes from readHex and not from
        // this class.
        ble_uid = bf.readHex(12);
        ble_ver = bf.readHex(4);
        driver_uid = bf.readHex(12);
        driver_ver = bf.readHex(4);
        protocol_ver = bf.readShort();
    }

    public String getBle_uid() {
        return ble_uid;
    }

    public String getBle_ver() {
        return ble_ver;
    }

    public short getClient_id() {
        return client_id;
    }

    public String getDriver_uid() {
        return driver_uid;
    }

    public String getDriver_ver() {
        return driver_ver;
    }

    public short getError_record_capacity() {
        return error_record_capacity;
    }

    public short getHw_ver() {
        return hw_ver;
    }

    public short getProduct_type() {
        return product_type;
    }

    public short getProtocol_ver() {
        return protocol_ver;
    }

    /**
     * This changes only the local copy, because the class has no encoder to send it anywhere.
     */
    public void setProtocol_ver(short protocol_ver) {
        this.protocol_ver = protocol_ver;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, which sets them apart from the numeric
        // fields in log output.
        return "ManufactureCharacter{" +
                "hw_ver=" + hw_ver +
                ", error_record_capacity=" + error_record_capacity +
                ", client_id=" + client_id +
                ", product_type=" + product_type +
                ", ble_uid='" + ble_uid + '\'' +
                ", ble_ver='" + ble_ver + '\'' +
                ", driver_uid='" + driver_uid + '\'' +
                ", driver_ver='" + driver_ver + '\'' +
                ", protocol_ver=" + protocol_ver +
                '}';
    }
}
