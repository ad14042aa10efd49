/*
 * Stand-in for RxWebSocket's Config (library not served by any registry here): whether to log,
 * and how long to wait before reconnecting.
 */
package com.dhh.websocket;

import java.util.concurrent.TimeUnit;

public class Config {
    final boolean showLog;
    final long reconnectInterval;
    final TimeUnit reconnectUnit;

    private Config(Builder builder) {
        showLog = builder.showLog;
        reconnectInterval = builder.reconnectInterval;
        reconnectUnit = builder.reconnectUnit;
    }

    public static class Builder {
        private boolean showLog;
        private long reconnectInterval = 1;
        private TimeUnit reconnectUnit = TimeUnit.SECONDS;

        public Builder setShowLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        public Builder setReconnectInterval(long interval, TimeUnit unit) {
            this.reconnectInterval = interval;
            this.reconnectUnit = unit;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
