// Stand-in for BluetoothKit's BluetoothClient (com.inuker.bluetooth.library), not served here. Bluetooth
// on/off is the phone's own adapter; the units found, connected and talked to are SimulatedUnit objects.
// Every callback arrives on the main looper.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {
    // Time a simulated unit takes to answer a connect attempt.
    static final int CONNECT_DELAY = 200;

    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private Search search;

    // The simulated units need no context; the adapter is the default one.
    public BluetoothClient(Context context) {
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.enable();
    }

    // Runs each round of the request; units in range are reported once a round.
    public void search(SearchRequest request, final SearchResponse response) {
        if (search != null) {
            search.canceled = true;
        }
        final Search current = new Search();
        current.response = response;
        search = current;
        post(new Runnable() {
            @Override
            public void run() {
                if (!current.canceled) {
                    response.onSearchStarted();
                }
            }
        }, 0);
        long start = 0;
        // Each round reports every in-range unit once, at min(100, duration) ms into the round,
        // unlike a real scan that reports advertisements as they arrive; rounds of 3000 and 5000
        // ms give reports at 100 and 3100 ms and the stop at 8000 ms.
        for (int duration : request.getDurations()) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (SimulatedUnit unit : SimulatedUnit.all()) {
                        if (!current.canceled && unit.inRange) {
                            response.onDeviceFounded(new SearchResult(BluetoothUtils.getRemoteDevice(unit.mac),
                                    unit.scanRecord()));
                        }
                    }
                }
            }, start + Math.min(100, duration));
            start += duration;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (!current.canceled) {
                    search = null;
                    response.onSearchStopped();
                }
            }
        }, start);
    }

    public void stopSearch() {
        final Search current = search;
        if (current != null) {
            current.canceled = true;
            search = null;
            post(new Runnable() {
                @Override
                public void run() {
                    current.response.onSearchCanceled();
                }
            }, 0);
        }
    }

    // Fails with -1 for an unknown unit or one out of range, -7 when it does not answer, each after all
    // the retries.
    public void connect(final String mac, BleConnectOptions options, final BleConnectResponse response) {
        final SimulatedUnit unit = SimulatedUnit.get(mac);
        // No radio attempt is made; only the reply is delayed by the attempt count, so a retry of
        // 2 gives 3 attempts and an unknown unit fails after 600 ms.
        int attempts = options.getConnectRetry() + 1;
        if (unit == null || !unit.inRange) {
            respond(response, Constants.REQUEST_FAILED, attempts * CONNECT_DELAY);
        } else if (!unit.answering) {
            respond(response, Constants.REQUEST_TIMEDOUT, (long) attempts * options.getConnectTimeout());
        } else if (unit.isConnected()) {
            respond(response, Constants.REQUEST_SUCCESS, 0);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    boolean wasConnected = unit.isConnected();
                    if (!wasConnected) {
                        unit.connect(BluetoothClient.this);
                    }
                    response.onResponse(Constants.REQUEST_SUCCESS, profile());
                    if (!wasConnected) {
                        tellStatus(mac, Constants.STATUS_CONNECTED);
                    }
                }
            }, CONNECT_DELAY);
        }
    }

    private void respond(final BleConnectResponse response, final int code, long delayMillis) {
        post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(code, code == Constants.REQUEST_SUCCESS ? profile() : null);
            }
        }, delayMillis);
    }

    private static BleGattProfile profile() {
        return new BleGattProfile(Collections.singletonMap(SimulatedUnit.SERVICE, SimulatedUnit.CHARACTERS));
    }

    public void disconnect(String mac) {
        SimulatedUnit unit = SimulatedUnit.get(mac);
        if (unit != null && unit.isConnected()) {
            unit.disconnect();
            tellStatus(mac, Constants.STATUS_DISCONNECTED);
        }
    }

    void onConnectionDropped(String mac) {
        tellStatus(mac, Constants.STATUS_DISCONNECTED);
    }

    /**
     * Gives only connected or disconnected, while the library can also report connecting and
     * disconnecting states.
     */
    public int getConnectStatus(String mac) {
        SimulatedUnit unit = SimulatedUnit.get(mac);
        return unit != null && unit.isConnected()
                ? Constants.STATUS_DEVICE_CONNECTED : Constants.STATUS_DEVICE_DISCONNECTED;
    }

    // The simulated link caches no services, so there is nothing to refresh.
    public void refreshCache(String mac) {
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        if (!statusListeners.containsKey(mac)) {
            statusListeners.put(mac, new ArrayList<BleConnectStatusListener>());
        }
        if (!statusListeners.get(mac).contains(listener)) {
            statusListeners.get(mac).add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        if (statusListeners.containsKey(mac)) {
            statusListeners.get(mac).remove(listener);
        }
    }

    // The change reaches the listeners registered when it arrives, as a link's own callback would: one
    // unregistered right after a disconnect() call is not told.
    private void tellStatus(final String mac, final int status) {
        post(new Runnable() {
            @Override
            public void run() {
                List<BleConnectStatusListener> listeners = statusListeners.containsKey(mac)
                        ? new ArrayList<>(statusListeners.get(mac)) : new ArrayList<BleConnectStatusListener>();
                for (BleConnectStatusListener listener : listeners) {
                    listener.onConnectStatusChanged(mac, status);
                }
            }
        }, 0);
    }

    public void read(final String mac, final UUID service, final UUID character, final BleReadResponse response) {
        post(new Runnable() {
            @Override
            public void run() {
                SimulatedUnit unit = connectedUnit(mac, service);
                byte[] value = unit == null ? null : unit.read(character);
                response.onResponse(value == null ? Constants.REQUEST_FAILED : Constants.REQUEST_SUCCESS, value);
            }
        }, 0);
    }

    public void write(final String mac, final UUID service, final UUID character, final byte[] value,
                      final BleWriteResponse response) {
        final byte[] sent = value.clone();
        post(new Runnable() {
            @Override
            public void run() {
                SimulatedUnit unit = connectedUnit(mac, service);
                boolean ok = unit != null && unit.write(character, sent);
                response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
            }
        }, 0);
    }

    // Each call adds one more listener; they are dropped when the connection ends.
    public void notify(final String mac, final UUID service, final UUID character, final BleNotifyResponse response) {
        post(new Runnable() {
            @Override
            public void run() {
                SimulatedUnit unit = connectedUnit(mac, service);
                boolean ok = unit != null && unit.subscribe(character, response);
                response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
            }
        }, 0);
    }

    void deliver(final List<BleNotifyResponse> listeners, final UUID service, final UUID character, byte[] value) {
        final byte[] copy = value.clone();
        post(new Runnable() {
            @Override
            public void run() {
                for (BleNotifyResponse listener : listeners) {
                    listener.onNotify(service, character, copy.clone());
                }
            }
        }, 0);
    }

    private SimulatedUnit connectedUnit(String mac, UUID service) {
        SimulatedUnit unit = SimulatedUnit.get(mac);
        // Read, write and notify succeed only on the one simulated service UUID; any other service
        // fails with REQUEST_FAILED rather than reaching a GATT server.
        return unit != null && unit.isConnected() && SimulatedUnit.SERVICE.equals(service) ? unit : null;
    }

    private static class Search {
        boolean canceled;
        SearchResponse response;
    }
}
