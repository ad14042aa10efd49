/*
 * Keeps a WebSocket push channel open while bound and turns its traffic into RxBus updates.
 * connectWebSocket subscribes to the socket, and onSocketEvent pings on the first event, reports
 * connection state by index and passes on every text frame other than "pong". Each passed message
 * is queued as a pending push and parsed as speech data, which is sent at once, or as push data,
 * which starts a gated point-info request whose result is sent only when its display code differs
 * from the stored one. stopPushing disposes the socket, ping and request subscriptions and clears
 * the shared connected flag.
 */
package cn.com.pelribex.chefkanban.ui.main.point;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dhh.websocket.Config;
import com.dhh.websocket.RxWebSocket;
import com.dhh.websocket.WebSocketInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import cn.com.pelribex.chefkanban.network.LoadingSubscriber;
import cn.com.pelribex.chefkanban.network.ResponseObservables;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.rx.RxTransformers;
import cn.com.pelribex.chefkanban.http.bean.data.CyPushData;
import cn.com.pelribex.chefkanban.http.bean.data.CyPushSpeechData;
import cn.com.pelribex.chefkanban.http.bean.data.PushData;
import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.request.ConfirmWebSocketRequest;
import cn.com.pelribex.chefkanban.http.bean.request.ShowPointInfoRequest;
import cn.com.pelribex.chefkanban.http.bean.response.ShowPointInfoResponse;
import cn.com.pelribex.chefkanban.ui.common.PushStateHolder;
import cn.com.pelribex.chefkanban.utils.DebugLog;
import cn.com.pelribex.chefkanban.utils.ListUtil;
import cn.com.pelribex.chefkanban.utils.LogWriter;
import cn.com.pelribex.chefkanban.utils.ProtocalVersion;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.RxBus;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class GetPushDataService extends Service {
    /**
     * Created in onCreate and returned from onBind; its getService hands a bound client this
     * instance.
     */
    private ServiceBinder binder;
    /**
     * A single instance is reused for every RxBus send, and fields from earlier sends stay set.
     * Receivers therefore rely on the data index to know which part is new: 1 connected, 2
     * reconnecting, 4 point info, 5 speech.
     */
    private PushData pushData;
    /**
     * Set by connectWebSocket. Both the open-time ping and the periodic pings send to it, so
     * connectWebSocket has to run before either of them.
     */
    private String webSocketUrl;
    /**
     * Held so resetWsConfig and stopPushing can end the socket subscription; each of these
     * disposables is nulled after disposal, so a second stop skips it.
     */
    private Disposable wsDisposable;
    private Disposable pointDisposable;
    private Disposable pingDisposable;

    private void confirmWebSocket(String uuid,String sessionPosid){
        // The request is skipped only when both ids are null; a message with just one id is still
        // confirmed.
        if(uuid==null&&sessionPosid==null){
            return;
        }

        // Confirmation is sent only above protocol 7. Both callbacks are empty, so the reply and
        // any failure are ignored and nothing waits on them.
        if(ProtocalVersion.isBeyond7()) {

            ConfirmWebSocketRequest body = new ConfirmWebSocketRequest(uuid, sessionPosid);
            RetrofitClient.getInstance().getApi().confirmWebSocket(body)
                    .compose(new RxTransformers().<String>getStringTransformer())
                    .subscribe(new LoadingSubscriber<String>(null, null) {
                        @Override
                        public void onNext(String confirmWebSocketResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    /**
     * Parses the message as speech data, confirms it and sends it at once with index 5. An
     * exception here propagates to onNext in connectWebSocket, which then tries the other format.
     */
    private void handleSpeechData(String data) {
        CyPushSpeechData cyPushSpeechData=new Gson().fromJson(data, CyPushSpeechData.class);
        confirmWebSocket(cyPushSpeechData.getUuid(),cyPushSpeechData.getSessionPosId());

        pushData.setCyPushSpeechData(cyPushSpeechData);
        pushData.setDataIndex(5);
        RxBus.getInstance().send(pushData);
    }

    /**
     * Push data is not sent by itself: it is stored on pushData and reaches the bus with the next
     * point-info send.
     */
    private void handlePushData(String data) {
        CyPushData cyPushData=new Gson().fromJson(data, CyPushData.class);
        confirmWebSocket(cyPushData.getUuid(),cyPushData.getSessionPosId());

        pushData.setCyPushData(cyPushData);

        refreshPointInfo();

    }

    /**
     * Each socket event gets its own inner observable. It emits at most one message and then
     * completes, whatever the event, so flatMap keeps following the outer stream and holds no
     * finished inner ones.
     */
    private Observable<String> createSocketObservable(final WebSocketInfo info) {
        return Observable.create(emitter->onSocketEvent(info,emitter));
    }

    private void refreshPointInfo() {
        fetchPointInfo();
    }

    // Requests point info only while no request is running; calls itself again until no push actions remain queued
    private void fetchPointInfo() {
                boolean canRequest = PushStateHolder.getInstance().canRequest;
                LinkedList<String> pendingPushes = PushStateHolder.getInstance().pendingPushes;

                // The queue collapses bursts. Pushes that arrive while a request runs only add
                // entries, and the recursive call after completion then sends one request for all
                // of them. Example: three messages during one request leave three entries, which
                // cause exactly one more request after the first returns.
                if (canRequest && pendingPushes.size() >= 1) {
                    // Cleared before the request, so any entries found after it returns can only
                    // be pushes that arrived during it.
                    if (ListUtil.isNotEmpty(PushStateHolder.getInstance().pendingPushes)) PushStateHolder.getInstance().pendingPushes.clear();
                    // Closed before subscribing and reopened in onNext, in onError, or by
                    // stopPushing when it disposes the request.
                    PushStateHolder.getInstance().canRequest = false;
                    final BaseRequestParam<ShowPointInfoRequest> requestParam = new BaseRequestParam<>();
                    requestParam.setParams(new ShowPointInfoRequest());
                    RetrofitClient.getInstance().getApi().getDisplayDataByCookBoard(requestParam)
                            .compose(new RxTransformers().getSchedulerTransformer())
                            .flatMap(ResponseObservables::toObservable)
                            .subscribe(new Observer<ShowPointInfoResponse>(){

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Kept so stopPushing can dispose a running request.
                                    pointDisposable=d;
                                }

                                @Override
                                public void onNext(ShowPointInfoResponse value) {
                                    DebugLog.e("Md5值服务端：" +value.getDisplayDataCode()+"____本地："+SettingPreference.getOrderMd5());
                                    DebugLog.e("-----推送调用End-----");
                                    // An equal display code means the stored data is current, so
                                    // the gate is reopened without a send.
                                    if (!value.getDisplayDataCode().equals(SettingPreference.getOrderMd5())) {
                                        sendPointInfo(value);
                                    }
                                    // The gate must reopen before the recursive call, or that call
                                    // would find it closed and leave the queued pushes unhandled.
                                    PushStateHolder.getInstance().canRequest = true;
                                    fetchPointInfo();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request still reopens the gate. The pushes it
                                    // covered were already cleared, so a retry happens only if
                                    // newer pushes are queued.
                                    PushStateHolder.getInstance().canRequest = true;
                                    fetchPointInfo();
                                    e.printStackTrace();
                                }
                            });
                }


    }

    /**
     * Example: a base URL B gives B/cy7/websocket/androidbigscreenwebsocketserver, and above
     * protocol 7 the device id is appended as one more path segment.
     */
    private String buildWebSocketUrl(){
        String webSocketUrl = SettingPreference.getBaseUrl() + "/cy7/websocket/androidbigscreenwebsocketserver";
        if(ProtocalVersion.isBeyond7()){
            webSocketUrl+="/"+SettingPreference.getDevID();
        }
        return webSocketUrl;
    }

    private void onSocketEvent(WebSocketInfo info, ObservableEmitter<String> emitter) throws Exception {
        // The shared flag, not the event type, chooses this branch. The first event seen while the
        // flag is false, whether after start or after stopPushing, sends a ping, sets the flag and
        // restarts the timer.
        if (!PushConstants.isSocketConnect) {
            DebugLog.e("onOpen------------>" + info.getWebSocket());
            RxWebSocket.send(webSocketUrl, "ping");
            PushConstants.isSocketConnect = true;
            startPing();

            LogWriter.getInstance().log("onOpen------------>");
        } else if (info.isOnReconnect()) {
            DebugLog.e("onReconnect------------>" + info.isOnReconnect());
            sendDataIndex(2);

            LogWriter.getInstance().log("onReconnect------------>");
        } else if (info.getString()!=null){
            sendDataIndex(1);
            String message = info.getString();
            LogWriter.getInstance().log("WebSocketInfo:" + message);
            if (!info.getString().equals("pong")) {
                //pong 代表已经连接、此处只发送接收到的有效数据
                DebugLog.e("WebSocketInfo------------>" + message);

                emitter.onNext(message);
            }
        }
        emitter.onComplete();
    }

    /**
     * Disposing the old subscription first means a second connectWebSocket call replaces the
     * earlier stream rather than adding to it. Reconnect attempts are spaced 10 seconds apart.
     */
    private void resetWsConfig() {
        DebugLog.e("setWsConfig------------>");
        if (wsDisposable != null) {
            wsDisposable.dispose();
            wsDisposable = null;
        }

        RxWebSocket.setConfig(new Config.Builder()
                .setShowLog(false)
                .setReconnectInterval(10L, TimeUnit.SECONDS)
                .build()
        );
    }

    /**
     * Local binder: a client in the same process gets the service object itself and calls its
     * public methods directly.
     */
    public class ServiceBinder extends Binder {
        public GetPushDataService getService(){
            return GetPushDataService.this;
        }
    }

    /**
     * Stops work but does not unbind. A running point request is disposed here without its
     * callbacks running, so the gate that they would reopen is reopened here.
     */
    public void stopPushing(){
        // Clearing the flag makes the ping filter drop ticks and sends the next socket event into
        // the open branch again.
        PushConstants.isSocketConnect = false;
        if (pointDisposable != null) {
            pointDisposable.dispose();
            pointDisposable = null;
            PushStateHolder.getInstance().canRequest = true;
        }

        if (pingDisposable != null) {
            pingDisposable.dispose();
            pingDisposable = null;
        }

        if (wsDisposable != null) {
            wsDisposable.dispose();
            wsDisposable = null;
        }
    }

    /**
     * The previous timer is disposed first, so only one ping timer runs. Ticks come every 5
     * seconds, but a ping goes out only while the connected flag is set, and the send runs on the
     * main thread.
     */
    public void startPing(){
        if (pingDisposable != null) {
            pingDisposable.dispose();
            pingDisposable = null;
        }

        Observable.interval(5L, TimeUnit.SECONDS)
                .filter(aLong -> PushConstants.isSocketConnect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        pingDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        RxWebSocket.asyncSend(webSocketUrl,"ping");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both objects exist before any client can bind, since onCreate precedes onBind, so
        // neither is null when the socket or a client uses it.
        binder = new ServiceBinder();
        pushData=new PushData();
    }


    @Override
    public boolean onUnbind(Intent intent) {
        // Returns the default result, so a later rebind does not call onRebind.
        return super.onUnbind(intent);
    }


    /**
     * Called from onSocketEvent on the socket's thread: the index is set and sent on the main
     * thread, as every other send of the shared pushData, so that no send overwrites another's.
     */
    public void sendDataIndex(int index){
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            pushData.setDataIndex(index);
            RxBus.getInstance().send(pushData);
        });
    }

    /**
     * Runs from the point request's onNext. It sets index 4 and the response on the shared object
     * before sending, so receivers read this response together with the push data stored just
     * before it.
     */
    public void sendPointInfo(ShowPointInfoResponse pointInfo){
        pushData.setDataIndex(4);
        pushData.setPointInfo(pointInfo);
        RxBus.getInstance().send(pushData);
    }

    /**
     * Order matters: the old stream is disposed and the config set before the URL is built and a
     * new stream is subscribed.
     */
    public void connectWebSocket(){
        resetWsConfig();
        webSocketUrl=buildWebSocketUrl();
        DebugLog.e("webSocketUrl------------>" + webSocketUrl);
        LogWriter.getInstance().log("webSocketUrl------------>" + webSocketUrl);

        // Socket events are turned into messages off the main thread. onNext below runs on the
        // main thread, where all parsing and the pending-push queue are handled.
        RxWebSocket.get(webSocketUrl,16L,TimeUnit.SECONDS)
                .flatMap(info->createSocketObservable(info))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Held so resetWsConfig and stopPushing can end this stream.
                        wsDisposable=d;
                    }

                    @Override
                    public void onNext(String data) {
                        boolean servePlayerUrlFlag = SettingPreference.isServePlayerUrlFlag();
                        LogWriter.getInstance().log("servePlayerUrlFlag:" + servePlayerUrlFlag);
                        // The entry is queued before parsing, whatever the format. A speech
                        // message therefore also leaves an entry, which a later fetchPointInfo
                        // call picks up.
                        PushStateHolder.getInstance().pendingPushes.add("PushAction");
                        // The setting decides which format is tried first. A parse exception from
                        // that attempt switches to the other format; a message that parses in
                        // neither is dropped, and the socket stream goes on.
                        if (servePlayerUrlFlag) {
                            try {
                                handleSpeechData(data);
                            } catch (Exception e1) {
                                try {
                                    handlePushData(data);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                handlePushData(data);
                            } catch (Exception e) {
                                try {
                                    handleSpeechData(data);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error ends this subscription; only the stack trace is printed,
                        // and nothing in this method subscribes again.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
