/*
 * Stand-in for RxWebSocket's WebSocketInfo (library not served by any registry here): one event of
 * the socket stream (open, text message, or reconnect attempt).
 */
package com.dhh.websocket;

import okhttp3.WebSocket;

public class WebSocketInfo {
    private final WebSocket webSocket;
    private final String string;
    private final boolean onReconnect;

    WebSocketInfo(WebSocket webSocket, String string, boolean onReconnect) {
        this.webSocket = webSocket;
        this.string = string;
        this.onReconnect = onReconnect;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public String getString() {
        return string;
    }

    public boolean isOnReconnect() {
        return onReconnect;
    }
}
