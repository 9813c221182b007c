/*
 * Plain value holder for a device's name and address. The Parcel constructor and writeToParcel
 * must read and write the two strings in the same order, name then address. CREATOR is what
 * Android uses to rebuild it from a Parcel.
 */
package com.belletix.airconditioner.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scanned unit: its advertised name and MAC address. Passed between screens as a Parcelable and
 * cached as JSON by SpStore.
 */
public class BleDevice implements Parcelable {

    public String name;
    public String address;

    public BleDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /**
     * Reads in the order writeToParcel writes. A field comes back null if null was written,
     * because writeString and readString carry nulls.
     */
    public BleDevice(Parcel in) {
        name = in.readString();
        address = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel source) {
            return new BleDevice(source);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
