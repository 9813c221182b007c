// Stand-in for BluetoothKit's BleWriteResponse (com.inuker.bluetooth.library.connect.response), not served here.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
