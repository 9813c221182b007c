/*
 * Carries a single signed 16-bit duration in minutes and converts it to and from a 2-byte packet
 * and an Android Parcel. Both conversions use only duration_min.
 */
package com.belletix.airconditioner.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.PacketBuffer;

public class TimingCharacter implements Parcelable {
    public short duration_min;


    /**
     * Reads the int written by writeToParcel and narrows it back to a short.
     */
    public TimingCharacter(Parcel in) {
        this.duration_min = (short) in.readInt();
    }

    public short getDuration_min() {
        return duration_min;
    }

    public void setDuration_min(short duration_min) {
        this.duration_min = duration_min;
    }

    public TimingCharacter(byte[] buffer) {
        deCode(buffer);
    }

    /**
     * Always reads from index 0 and uses only the first two bytes; longer arrays are accepted and
     * the rest is ignored.
     */
    public void deCode(byte[] bytes) {
        PacketBuffer buffer = new PacketBuffer(bytes);
        duration_min = buffer.readShort();
    }

    /**
     * Produces a 2-byte packet that deCode turns back into the same duration.
     */
    public byte[] enCode() {
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeShort(duration_min);
        return buffer.toByteArray();
    }

    @Override
    public String toString() {
        return "TimingCharacter{" +
                "duration_min=" + duration_min +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Widened to an int here; the Parcel constructor must read an int to match.
        dest.writeInt(this.duration_min);
    }

    public static final Creator<TimingCharacter> CREATOR = new Creator<TimingCharacter>() {
        @Override
        public TimingCharacter createFromParcel(Parcel source) {
            return new TimingCharacter(source);
        }

        @Override
        public TimingCharacter[] newArray(int size) {
            return new TimingCharacter[size];
        }
    };
}
