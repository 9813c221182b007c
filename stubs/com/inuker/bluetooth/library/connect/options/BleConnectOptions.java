// Stand-in for BluetoothKit's BleConnectOptions (com.inuker.bluetooth.library.connect.options), not served here.
package com.inuker.bluetooth.library.connect.options;

/**
 * Only the connect retry and timeout are kept, while BluetoothKit's options also keep both service
 * discovery settings and offer getters for them.
 */
public class BleConnectOptions {
    private final int connectRetry;
    private final int connectTimeout;

    private BleConnectOptions(Builder builder) {
        connectRetry = builder.connectRetry;
        connectTimeout = builder.connectTimeout;
    }

    public int getConnectRetry() {
        return connectRetry;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public static class Builder {
        private int connectRetry = 0;
        private int connectTimeout = 30000;

        public Builder setConnectRetry(int retry) {
            connectRetry = retry;
            return this;
        }

        public Builder setConnectTimeout(int timeoutMillis) {
            connectTimeout = timeoutMillis;
            return this;
        }

        // The simulated units discover no services, so the two service discovery settings are not kept.
        public Builder setServiceDiscoverRetry(int retry) {
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeoutMillis) {
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions(this);
        }
    }
}
