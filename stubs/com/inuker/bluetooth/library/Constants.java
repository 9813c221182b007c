// Stand-in for BluetoothKit's Constants (com.inuker.bluetooth.library), not served here: the response
// codes and connect statuses the app reads.
package com.inuker.bluetooth.library;

public class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    public static final int REQUEST_TIMEDOUT = -7;

    // Passed to BleConnectStatusListener.onConnectStatusChanged.
    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;

    // Returned by BluetoothClient.getConnectStatus (BluetoothProfile states).
    public static final int STATUS_DEVICE_DISCONNECTED = 0;
    public static final int STATUS_DEVICE_CONNECTED = 2;
}
