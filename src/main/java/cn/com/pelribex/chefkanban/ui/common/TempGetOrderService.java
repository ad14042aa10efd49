/*
 * A bound service that polls the server for display point info on a timer and pushes changed
 * snapshots over RxBus. startPolling picks an interval and starts an RxJava interval whose ticks
 * pass a filter only while orderReceivable is true. Each passing tick clears the flag and fires
 * one request; that request's onNext or onError sets the flag again, so ticks arriving while it is
 * false are dropped. stopPolling disposes the timer and the latest request. Clients get the
 * instance through LocalBinder.getService.
 */
package cn.com.pelribex.chefkanban.ui.common;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import cn.com.pelribex.chefkanban.network.ResponseObservables;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.rx.RxTransformers;
import cn.com.pelribex.chefkanban.http.bean.data.PushData;
import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.request.ShowPointInfoRequest;
import cn.com.pelribex.chefkanban.http.bean.response.ShowPointInfoResponse;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.LogWriter;
import cn.com.pelribex.chefkanban.utils.ProtocalVersion;
import cn.com.pelribex.chefkanban.utils.RxBus;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import java.util.concurrent.TimeUnit;

/**
 * 轮询显示点信息的临时服务
 */
public class TempGetOrderService extends Service {
    /**
     * Starts true so that the first tick fires a request.
     */
    private boolean orderReceivable = true;

    /**
     * startPolling chooses the interval: 120 s when ProtocalVersion.isBeyond3() is true, otherwise
     * 30 s when auto page is on, otherwise 3 s.
     */
    private final int autoPageIntervalSeconds = 30; //自动翻页间隔
    private final int beyond3IntervalSeconds = 120;
    private final int defaultIntervalSeconds = 3;
    private int intervalSeconds; //轮询服务间隔

    /**
     * Both disposables are overwritten on each subscription, so requestSubscription only ever
     * refers to the latest request.
     */
    private Disposable pollingSubscription;
    private Disposable requestSubscription;
    private LocalBinder binder;

    private PushData pushData;

    public class LocalBinder extends Binder {
        public TempGetOrderService getService() {
            return TempGetOrderService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per service instance; the same PushData object is sent on every push.
        binder = new LocalBinder();
        pushData = new PushData();
    }

    /**
     * 重新开始轮询
     */
    public void restartPolling() {
        // startPolling disposes any running timer first, so repeated calls leave only one timer.
        startPolling();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    private void requestOrderRefresh() {
        fetchShowPointInfo();
    }

    /**
     * 请求轮询显示点信息
     */
    private void fetchShowPointInfo() {
        // The request carries a new ShowPointInfoRequest with no fields set, wrapped in
        // BaseRequestParam.
        BaseRequestParam<ShowPointInfoRequest> requestParam = new BaseRequestParam<>();
        ShowPointInfoRequest request = new ShowPointInfoRequest();
        requestParam.setParams(request);
        // The response passes through ResponseObservables.toObservable before reaching the
        // observer as a ShowPointInfoResponse.
        RetrofitClient.getInstance().getApi()
                .getDisplayDataByCookBoard(requestParam)
                .compose(new RxTransformers().getSchedulerTransformer())
                .flatMap(ResponseObservables::toObservable)
                .subscribe(new Observer<ShowPointInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requestSubscription = d;
                    }

                    @Override
                    public void onNext(ShowPointInfoResponse showPointInfo) {
                        // Reopens the gate first, so the next tick can fire whether or not this
                        // snapshot is pushed.
                        orderReceivable = true;
                        final String displayDataCode = showPointInfo.getDisplayDataCode();
                        // A null code, or one equal to the stored value, means nothing is pushed.
                        // This service never updates the stored value itself.
                        if (displayDataCode != null && !displayDataCode.equals(SettingPreference.getOrderMd5())) {
                                LogWriter.getInstance().log("开始刷新界面");
                                // Constants.currentState is set to false before every push.
                                Constants.currentState = false; //改变当前状态
                                pushShowPointInfo(showPointInfo);
                        }
                        // Set whether or not a push happened, so a waiting reader sees the refresh
                        // as finished.
                        PushStateHolder.getInstance().refreshFinished = true; //刷新状态已发送
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also reopens the gate, so polling continues on the next
                        // tick.
                        orderReceivable = true;
                        PushStateHolder.getInstance().refreshFinished = true;
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 停止后台轮询
     * A running request is disposed without its callbacks running, so the gate that they would
     * reopen is reopened here.
     */
    public void stopPolling() {
        if (pollingSubscription != null) {
            // The reference is kept after disposal, so startPolling checks isDisposed before
            // disposing again.
            pollingSubscription.dispose();
        }
        if (requestSubscription != null) {
            requestSubscription.dispose();
            orderReceivable = true;
        }
    }

    /**
     * The filter predicate for each tick; it logs the current gate value every time it runs.
     */
    private boolean isOrderReceive(Long aLong) throws Exception {
        LogWriter.getInstance().log("isOrderReceive--------->" + orderReceivable);
        return orderReceivable;
    }

    /**
     * 按协议版本和翻页设置启动轮询
     */
    public void startPolling() {
        // Disposing a running timer keeps only one interval active.
        if (pollingSubscription != null && (!pollingSubscription.isDisposed())) {
            pollingSubscription.dispose();
        }
        if (ProtocalVersion.isBeyond3()) {
            intervalSeconds = beyond3IntervalSeconds;
        } else if (SettingPreference.isAutoPage()) {
            intervalSeconds = autoPageIntervalSeconds;
        } else {
            intervalSeconds = defaultIntervalSeconds;
        }
        // The first tick arrives after one full interval, for example 3 s in the default case.
        Observable.interval(intervalSeconds, intervalSeconds, TimeUnit.SECONDS)
                .filter(aLong -> isOrderReceive(aLong))
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        pollingSubscription = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Closing the gate before the request makes later ticks fail the filter
                        // until the request's callback reopens it.
                        orderReceivable = false;
                        requestOrderRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error, polling restarts with a freshly chosen interval.
                        startPolling();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void pushShowPointInfo(ShowPointInfoResponse showPointInfo) {
        // Every push from this service uses data index 4 together with the new snapshot.
        pushData.setDataIndex(4);
        pushData.setPointInfo(showPointInfo);
        LogWriter.getInstance().log("ShowPointInfoResponse 轮循刷新 开始推送--------->");
        RxBus.getInstance().send(pushData);
    }
}
