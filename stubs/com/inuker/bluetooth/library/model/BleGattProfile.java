// Stand-in for BluetoothKit's BleGattProfile (com.inuker.bluetooth.library.model), not served here: the
// services and characteristics found on connect.
package com.inuker.bluetooth.library.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds only service and characteristic UUIDs, with none of BluetoothKit's lookups such as
 * getServices.
 */
public class BleGattProfile {
    private final Map<UUID, List<UUID>> services;

    public BleGattProfile(Map<UUID, List<UUID>> services) {
        this.services = new LinkedHashMap<>(services);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<UUID, List<UUID>> service : services.entrySet()) {
            sb.append("Service: ").append(service.getKey()).append('\n');
            for (UUID character : service.getValue()) {
                sb.append("Character: ").append(character).append('\n');
            }
        }
        return sb.toString();
    }
}
