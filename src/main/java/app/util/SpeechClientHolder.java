/*
 * Lazily creates one Bluetooth client shared by the whole app, using double-checked locking. The
 * volatile field makes other threads see the fully built client.
 */
package app.util;

import com.inuker.bluetooth.library.BluetoothClient;

import me.goldze.mvvmhabit.base.BaseApplication;

public class SpeechClientHolder {

    public static volatile BluetoothClient instance = null;

    public static BluetoothClient getBluetoothClient() {
        if (instance == null) {
            synchronized (SpeechClientHolder.class) {
                if (instance == null) {
                    instance = new BluetoothClient(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }
}
