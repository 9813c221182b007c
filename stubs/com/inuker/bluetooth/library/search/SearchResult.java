// Stand-in for BluetoothKit's SearchResult (com.inuker.bluetooth.library.search), not served here: one
// advertisement seen during a scan.
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;

public class SearchResult {
    public BluetoothDevice device;
    public byte[] scanRecord;

    public SearchResult(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        this.scanRecord = scanRecord;
    }

    public String getAddress() {
        return device.getAddress();
    }

    // The advertised local name (AD type 0x09 complete or 0x08 shortened), or "NULL" when there is none.
    public String getName() {
        int i = 0;
        while (scanRecord != null && i + 1 < scanRecord.length && scanRecord[i] > 0) {
            int len = scanRecord[i] & 0xFF;
            int type = scanRecord[i + 1] & 0xFF;
            if ((type == 0x09 || type == 0x08) && i + 1 + len <= scanRecord.length) {
                return new String(scanRecord, i + 2, len - 1, StandardCharsets.UTF_8);
            }
            i += len + 1;
        }
        return "NULL";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchResult && ((SearchResult) o).getAddress().equals(getAddress());
    }

    @Override
    public int hashCode() {
        return getAddress().hashCode();
    }
}
