/*
 * Decodes an error packet by reading a leading short into pt. It then passes pos and the buffer's
 * byte array to a new StatusCharacter. enCode writes only pt, so the nested status is never
 * serialised back.
 */
package com.belletix.airconditioner.entity;

import app.util.PacketBuffer;

public class ErrorCharacter {
    /**
     * Starts at 2 and is not changed anywhere in this class.
     */
    public int pos = 2;
    public short pt;
    public StatusCharacter statusCharacter;

    /**
     * Leaves statusCharacter null until it is set or deCode runs.
     */
    public ErrorCharacter(){

    }

    public ErrorCharacter(byte[] data){
        deCode(data);
    }

    public void deCode(byte[] data){
        PacketBuffer bf = new PacketBuffer(data);
        pt = bf.readShort();
        // Each decode replaces statusCharacter with a new object and drops the previous one.
        statusCharacter = new StatusCharacter(pos,bf.toByteArray());
    }

    public byte[] enCode(){
        PacketBuffer bf = new PacketBuffer();
        bf.writeShort(pt);
        return bf.toByteArray();
    }

    public short getPt() {
        return pt;
    }

    public StatusCharacter getStatusCharacter() {
        return statusCharacter;
    }

    public void setPt(short pt) {
        this.pt = pt;
    }

    public void setStatusCharacter(StatusCharacter statusCharacter) {
        this.statusCharacter = statusCharacter;
    }

    @Override
    public String toString() {
        return "ErrorCharacter{" +
                "pt=" + pt +
                ", statusCharacter=" + statusCharacter +
                '}';
    }
}
