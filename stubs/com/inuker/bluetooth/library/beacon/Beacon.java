// Stand-in for BluetoothKit's Beacon (com.inuker.bluetooth.library.beacon), not served here: splits a scan
// record into its AD records (length, type, data) for logging.
package com.inuker.bluetooth.library.beacon;

import com.inuker.bluetooth.library.utils.ByteUtils;

import java.util.Arrays;

public class Beacon {
    private final byte[] bytes;

    public Beacon(byte[] scanRecord) {
        bytes = scanRecord;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (bytes != null && i + 1 < bytes.length && bytes[i] > 0) {
            int len = bytes[i] & 0xFF;
            int end = Math.min(i + 1 + len, bytes.length);
            sb.append(String.format("@Len = %02X, @Type = 0x%02X -> %s\n", len, bytes[i + 1] & 0xFF,
                    ByteUtils.byteToString(Arrays.copyOfRange(bytes, Math.min(i + 2, end), end))));
            i += len + 1;
        }
        return sb.toString();
    }
}
