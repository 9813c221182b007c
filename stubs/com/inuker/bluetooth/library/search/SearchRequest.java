// Stand-in for BluetoothKit's SearchRequest (com.inuker.bluetooth.library.search), not served here: a list
// of BLE scan rounds, each with its duration.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest {
    private final List<Integer> durations;

    private SearchRequest(List<Integer> durations) {
        this.durations = durations;
    }

    // Duration in milliseconds of each scan round, in order.
    public List<Integer> getDurations() {
        return durations;
    }

    public static class Builder {
        private final List<Integer> durations = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                durations.add(duration);
            }
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(new ArrayList<>(durations));
        }
    }
}
