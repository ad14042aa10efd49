/*
 * Stand-in for the RxWebSocket library (not served by any registry here), over OkHttp's WebSocket:
 * get / send / asyncSend / setConfig as GetPushDataService calls them. get(...) emits an event on
 * open, on each text message and on each reconnect attempt; it reconnects after the configured
 * interval when the socket fails or closes, and disposing it closes the socket.
 */
package com.dhh.websocket;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class RxWebSocket {
    private static final String TAG = "RxWebSocket";
    private static volatile Config config = new Config.Builder().build();
    /** The open socket of each URL, for send / asyncSend. */
    private static final Map<String, WebSocket> openSockets = new ConcurrentHashMap<>();

    public static void setConfig(Config newConfig) {
        config = newConfig;
    }

    /** timeout is the connect and read timeout of the connection. */
    public static Observable<WebSocketInfo> get(String url, long timeout, TimeUnit unit) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, unit)
                .readTimeout(timeout, unit)
                .build();
        return Observable.create(emitter -> {
            Connection connection = new Connection(client, url, config, emitter.serialize());
            emitter.setCancellable(connection::close);
            connection.open();
        });
    }

    /** Writes to the open socket of that URL; does nothing when none is open. */
    public static void send(String url, String msg) {
        WebSocket webSocket = openSockets.get(url);
        if (webSocket != null) {
            webSocket.send(msg);
        }
    }

    /** Same as send, from an I/O thread. */
    public static void asyncSend(String url, String msg) {
        Schedulers.io().scheduleDirect(() -> send(url, msg));
    }

    private static final class Connection extends WebSocketListener {
        private final OkHttpClient client;
        private final String url;
        private final Config config;
        private final ObservableEmitter<WebSocketInfo> emitter;
        private WebSocket webSocket;
        private Disposable retry;

        Connection(OkHttpClient client, String url, Config config, ObservableEmitter<WebSocketInfo> emitter) {
            this.client = client;
            this.url = url;
            this.config = config;
            this.emitter = emitter;
        }

        synchronized void open() {
            if (emitter.isDisposed()) return;
            log("connecting " + url);
            webSocket = client.newWebSocket(new Request.Builder().url(url).build(), this);
        }

        synchronized void close() {
            if (retry != null) retry.dispose();
            if (webSocket != null) {
                openSockets.remove(url, webSocket);
                webSocket.close(1000, null);
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            log("open " + url);
            openSockets.put(url, webSocket);
            emitter.onNext(new WebSocketInfo(webSocket, null, false));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            log("message " + text);
            emitter.onNext(new WebSocketInfo(webSocket, text, false));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            log("closed " + code + " " + reason);
            reconnectLater(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            log("failure " + t);
            reconnectLater(webSocket);
        }

        private synchronized void reconnectLater(WebSocket lost) {
            openSockets.remove(url, lost);
            if (emitter.isDisposed()) return;
            retry = Schedulers.io().scheduleDirect(() -> {
                emitter.onNext(new WebSocketInfo(null, null, true));
                open();
            }, config.reconnectInterval, config.reconnectUnit);
        }

        private void log(String message) {
            if (config.showLog) Log.d(TAG, message);
        }
    }
}
