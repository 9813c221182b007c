// Stand-in for BluetoothKit's BleConnectStatusListener (com.inuker.bluetooth.library.connect.listener), not served here.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    // status is Constants.STATUS_CONNECTED (0x10) or Constants.STATUS_DISCONNECTED (0x20).
    public abstract void onConnectStatusChanged(String mac, int status);
}
