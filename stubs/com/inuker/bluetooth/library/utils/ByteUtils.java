// Stand-in for BluetoothKit's ByteUtils (com.inuker.bluetooth.library.utils), not served here.
package com.inuker.bluetooth.library.utils;

public class ByteUtils {
    // Uppercase hex, two digits a byte, no separators; null gives "".
    public static String byteToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02X", b));
            }
        }
        return sb.toString();
    }
}
