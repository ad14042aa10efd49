/*
 * Keeps the kitchen board's point-mode state and turns server data into screen lists, speech texts
 * and a count summary, published through LiveData. Display data comes from a direct request
 * (syncPointInfo, forceLoadPoints), from a push (onPushData, fetchPushData) or, every minute, from
 * the cached pointInfo. Each of these paths stores or reuses pointInfo, rebuilds the shared lists
 * through createLoadObservable on the main thread, fetches voice URLs from voiceHelper, then calls
 * publishUiState. The request paths that compare the stored display code skip the rebuild when the
 * code is unchanged. PushStateHolder.ready acts as a gate: fetchPushData starts a fetch only while
 * it is set, and clears it until that fetch ends. initialize starts the first sync and the
 * polling, and releaseResources stops them.
 */
package cn.com.pelribex.chefkanban.ui.main.point;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import cn.com.pelribex.chefkanban.base.BaseViewModel;
import cn.com.pelribex.chefkanban.network.LoadingSubscriber;
import cn.com.pelribex.chefkanban.network.ResponseObservables;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.rx.RxTransformers;
import cn.com.pelribex.chefkanban.http.bean.data.KitchenControlDetailBean;
import cn.com.pelribex.chefkanban.http.bean.data.KitchenControlGroupBean;
import cn.com.pelribex.chefkanban.http.bean.data.LeftBean;
import cn.com.pelribex.chefkanban.http.bean.data.PushData;
import cn.com.pelribex.chefkanban.http.bean.data.RightBean;
import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.request.SettingConfigRequest;
import cn.com.pelribex.chefkanban.http.bean.request.ShowPointInfoRequest;
import cn.com.pelribex.chefkanban.http.bean.response.ShowPointInfoResponse;
import cn.com.pelribex.chefkanban.ui.common.KitchenTimeManager;
import cn.com.pelribex.chefkanban.ui.common.KitchenVoiceHelper;
import cn.com.pelribex.chefkanban.ui.common.PushStateHolder;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.CookBoardVersion;
import cn.com.pelribex.chefkanban.utils.FormatUtils;
import cn.com.pelribex.chefkanban.utils.ListUtil;
import cn.com.pelribex.chefkanban.utils.LogWriter;
import cn.com.pelribex.chefkanban.utils.ProtocalVersion;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 客位看板 ViewModel，持有所有业务逻辑和状态数据。
 */
public class PointViewModel extends BaseViewModel {

    // ======================== LiveData ========================
    /**
     * 配置加载完成
     */
    public MutableLiveData<Boolean> configLoaded = new MutableLiveData<>();
    /**
     * 左侧列表
     */
    public MutableLiveData<List<LeftBean>> leftItems = new MutableLiveData<>();
    /**
     * 右侧列表
     */
    public MutableLiveData<ArrayList<RightBean>> rightItems = new MutableLiveData<>();
    /**
     * TTS 请求列表
     */
    public MutableLiveData<List<String>> speechTexts = new MutableLiveData<>();
    /**
     * 数量汇总文本
     */
    public MutableLiveData<String> summaryText = new MutableLiveData<>();

    // ======================== 内部辅助类 ========================
    private final KitchenTimeManager timeManager = new KitchenTimeManager();
    // ======================== 数据构建缓存 ========================
    private final KitchenVoiceHelper voiceHelper = new KitchenVoiceHelper();
    /**
     * Supplies filterSpecialOrders, getLeftBeans and buildRightBeans to buildKitchenLists; its
     * caches are cleared in releaseResources.
     */
    private final PointOrderProcessor detailProcessor = new PointOrderProcessor();
    private Context appContext;

    public PointViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        releaseResources();
        super.onCleared();
    }

    /**
     * Stops the minute polling and the clock subscription held by timeManager, clears the
     * processor caches, and empties detailBeans and rightBeans; pointInfo and leftBeans are not
     * touched here.
     */
    public void releaseResources() {
        if (pollingSubscription != null) {
            pollingSubscription.dispose();
        }
        if (timeManager != null && timeManager.getTimerSubscription() != null) {
            timeManager.getTimerSubscription().dispose();
        }
        if (detailProcessor != null) {
            detailProcessor.clearCaches();
        }
        detailBeans.clear();
        rightBeans.clear();
    }

    public void loadServeConfig() {
        // The settings request is sent only when the serve-player flag is on; otherwise this
        // method never posts configLoaded.
        if (SettingPreference.isServePlayerUrlFlag()) {
            RetrofitClient.getInstance().getApi().updateSettings(new SettingConfigRequest())
                    .compose(new RxTransformers().getResponseTransformer())
                    .subscribe(new LoadingSubscriber<String>(compositeDisposable, null) {
                        @Override
                        public void onNext(String configResponse) {
                            // The response body is ignored, and success and failure both post
                            // true, so whatever waits on configLoaded goes ahead either way.
                            configLoaded.postValue(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            configLoaded.postValue(true);
                        }
                    });
        }
    }

    // ======================== Activity 上下文 ========================

    public void setContext(Context context) {
        this.appContext = context;
    }

    /**
     * 初始化入口：同步客位配置 + 启动轮询
     */
    public void initialize() {
        // Both start asynchronously, and the polling's first tick fires at once, so it may rebuild
        // before the sync has stored pointInfo; buildKitchenLists then just emits with emptied
        // lists.
        syncPointInfo();
        startPolling();
    }

    /**
     * 从缓存的 pointInfo 重新解析并构建菜品列表
     */
    public void reloadCachedPoints() {
        ShowPointInfoResponse cached = pointInfo;
        // Nothing can be rebuilt until a request or a push has stored pointInfo.
        if (cached == null) {
            return;
        }
        // The computed response is passed on, but loadPointsAfterCheck ignores it and rebuilds
        // from the pointInfo field.
        timeManager.createComputeObservable(cached)
                .flatMap(response -> loadPointsAfterCheck(response))
                .flatMap(flag -> loadKitchenAfterSave(flag))
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new LoadingSubscriber<List<String>>(compositeDisposable, loadingLiveData) {
                    @Override
                    public void onNext(List<String> texts) {
                        loadingLiveData.postValue(false);
                        voiceHelper.setVoiceUrls(texts);
                        publishUiState();
                    }
                });
    }

    /**
     * 处理推送消息
     */
    public void onPushData(final PushData pushData) {
        // A push with index 5 while the serve-player flag is on is handled as speech: its voice
        // URLs are fetched and published as speech only, and the board itself is refreshed through
        // fetchPushData; any other push carries its own point info and is rebuilt here.
        if (SettingPreference.isServePlayerUrlFlag() && pushData.getDataIndex() == 5) {
            if (pushData.getCyPushSpeechData() != null && ListUtil.isNotEmpty(pushData.getCyPushSpeechData().getData())) {
                voiceHelper.fetchSpeechVoiceUrls(pushData)
                        .subscribe(new LoadingSubscriber<List<String>>(compositeDisposable, null) {
                            @Override
                            public void onNext(List<String> texts) {
                                voiceHelper.setVoiceUrls(texts);
                                publishSpeechTexts();
                            }
                        });
            }
            // This runs even when the push had no speech data; fetchPushData does nothing unless
            // the gate is open and the queue is non-empty.
            fetchPushData();
        } else {
            // loadPointsFromPush ignores the mapped response and rebuilds from the pointInfo
            // field, so the push's info reaches the lists only if the mapper step has stored it
            // there.
            timeManager.createComputeObservable(pushData.getPointInfo())
                    .map(new ShowPointInfoMapper(this))
                    .flatMap(response -> loadPointsFromPush(response))
                    .flatMap(flag -> applyPushData(pushData, flag))
                    .compose(new RxTransformers().getSchedulerTransformer())
                    .subscribe(new LoadingSubscriber<List<String>>(compositeDisposable, null) {
                        @Override
                        public void onNext(List<String> texts) {
                            PushStateHolder.getInstance().ready = true; // 恢复推送
                            // Stores the push's display code, so the next comparison in
                            // applyPointInfo or shouldRefreshOnMd5 treats this data as current.
                            SettingPreference.setOrderMd5(pushData.getPointInfo().getDisplayDataCode());
                            LogWriter.getInstance().log("客位模式主界面刷新完毕Md5[" + SettingPreference.getOrderMd5() + "]");
                            Constants.currentState = true;

                            voiceHelper.setVoiceUrls(texts);
                            publishUiState();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            PushStateHolder.getInstance().ready = true; // 恢复推送
                        }
                    });
        }
    }

    /**
     * 强制重新加载
     */
    public void forceLoadPoints() {
        // Resets the stored display code. This pipeline's filter is publishSummary, which never
        // compares or stores the code, so the fetched data is always rebuilt and published.
        SettingPreference.setOrderMd5("");
        BaseRequestParam<ShowPointInfoRequest> requestArg = new BaseRequestParam<>();
        requestArg.setParams(new ShowPointInfoRequest());

        RetrofitClient.getInstance().getApi().getDisplayDataByCookBoard(requestArg)
                .compose(new RxTransformers().getSchedulerTransformer())
                .flatMap(ResponseObservables::toObservable)
                .filter(response -> publishSummary(response))
                .flatMap(timeManager::createComputeObservable)
                .flatMap(response -> cacheAndLoad(response))
                .flatMap(flag -> loadKitchenData(flag))
                .subscribe(new LoadingSubscriber<List<String>>(compositeDisposable, null) {
                    @Override
                    public void onNext(List<String> texts) {
                        voiceHelper.setVoiceUrls(texts);
                        publishUiState();
                        // The gate is reopened only after a successful publish; if the request
                        // fails, this path leaves ready unchanged.
                        PushStateHolder.getInstance().ready = true;
                    }
                });
    }

    /**
     * 同步客位信息
     */
    public void syncPointInfo() {
        BaseRequestParam<ShowPointInfoRequest> requestArg = new BaseRequestParam<>();
        requestArg.setParams(new ShowPointInfoRequest());

        // When the display code matches the stored one, applyPointInfo reopens the push gate and
        // the filter drops the response, so nothing is rebuilt and onNext is not called.
        RetrofitClient.getInstance().getApi().getDisplayDataByCookBoard(requestArg)
                .compose(new RxTransformers().getSchedulerTransformer())
                .flatMap(ResponseObservables::toObservable)
                .filter(response -> applyPointInfo(response))
                .flatMap(timeManager::createComputeObservable)
                .flatMap(response -> cacheAndReload(response))
                .flatMap(flag -> reloadKitchenData(flag))
                .subscribe(new LoadingSubscriber<List<String>>(compositeDisposable, null) {
                    @Override
                    public void onNext(List<String> texts) {
                        voiceHelper.setVoiceUrls(texts);
                        publishUiState();
                        PushStateHolder.getInstance().ready = true;
                    }
                });
    }

    public MutableLiveData<String> getTimeText() {
        return timeManager.getTimeText();
    }

    /**
     * Latest display data. It is stored by cacheAndLoad, cacheAndReload, shouldRefreshOnMd5 and
     * storePointInfo, and read by buildKitchenLists, publishUiState and reloadCachedPoints.
     */
    private ShowPointInfoResponse pointInfo;
    /**
     * Flat list of the filtered details from all groups, refilled by buildKitchenLists and handed
     * to detailProcessor to build the left and right beans.
     */
    private List<KitchenControlDetailBean> detailBeans = new ArrayList<>();
    /**
     * Posted as-is to rightItems, so observers hold this same list object, which each rebuild
     * clears and refills.
     */
    private ArrayList<RightBean> rightBeans = new ArrayList<>();
    /**
     * Set on leftItems by publishUiState; unlike the other two lists, it is cleared only when
     * pointInfo is present.
     */
    private List<LeftBean> leftBeans = new ArrayList<>();
    /**
     * Handle of the minute interval, captured in onSubscribe so that startPolling and
     * releaseResources can dispose it.
     */
    private Disposable pollingSubscription;

    /**
     * Always returns true, so the force path never drops a response; the summary is posted only
     * when CookBoardVersion.isBeyond1() holds.
     */
    private boolean publishSummary(ShowPointInfoResponse response) throws Exception {
        if (CookBoardVersion.isBeyond1()) {
            String summary = "全部:" + FormatUtils.numFormat(response.getTotalNum())
                    + "  堂食:" + FormatUtils.numFormat(response.getEatNum())
                    + "  打包:" + FormatUtils.numFormat(response.getPackageNum());
            summaryText.postValue(summary);
        }
        return true;
    }

    /**
     * Stores the computed response as pointInfo before the rebuild, because the rebuild reads only
     * that field.
     */
    private ObservableSource<Boolean> cacheAndLoad(ShowPointInfoResponse response) throws Exception {
        pointInfo = response;
        return createLoadObservable();
    }

    /**
     * The flag only orders this step after the rebuild; the URL list comes from
     * voiceHelper.fetchDetailVoiceUrls.
     */
    private ObservableSource<List<String>> loadKitchenData(Boolean flag) throws Exception {
        return voiceHelper.fetchDetailVoiceUrls();
    }

    /**
     * These two steps run before the comparison on every sync, so the empty-first-voice handling
     * and the clock start run even when the data is unchanged.
     */
    private boolean applyPointInfo(ShowPointInfoResponse response) throws Exception {
        voiceHelper.handleEmptyFirstVoice(response.getKitchenControlBsList());
        timeManager.startClock(response.getTimestamp());

        // Example: with stored code A, a response with code B stores B, posts the summary and
        // returns true, so the pipeline rebuilds; a response with code A instead reopens the push
        // gate and returns false.
        if (!SettingPreference.getOrderMd5().equals(response.getDisplayDataCode())) {
            SettingPreference.setOrderMd5(response.getDisplayDataCode());
            if (CookBoardVersion.isBeyond1()) {
                String summary = "全部:" + FormatUtils.numFormat(response.getTotalNum())
                        + "  堂食:" + FormatUtils.numFormat(response.getEatNum())
                        + "  打包:" + FormatUtils.numFormat(response.getPackageNum());
                summaryText.postValue(summary);
            }
            return true;
        } else {
            PushStateHolder.getInstance().ready = true;
            return false;
        }
    }

    /**
     * Same as cacheAndLoad, but used by syncPointInfo.
     */
    private ObservableSource<Boolean> cacheAndReload(ShowPointInfoResponse response) throws Exception {
        pointInfo = response;
        return createLoadObservable();
    }

    private ObservableSource<List<String>> reloadKitchenData(Boolean flag) throws Exception {
        return voiceHelper.fetchDetailVoiceUrls();
    }

    /**
     * Used by fetchPushData; the value it emits goes to loadPoints, which does not read it.
     */
    private ObservableSource<ShowPointInfoResponse> buildPointObservable(ShowPointInfoResponse response) throws Exception {
        return timeManager.createComputeObservable(response);
    }

    /**
     * Rebuilds from pointInfo, which shouldRefreshOnMd5 has just set to the raw response.
     */
    private ObservableSource<Boolean> loadPoints(ShowPointInfoResponse response) throws Exception {
        return createLoadObservable();
    }

    private ObservableSource<List<String>> refreshKitchenData(Boolean flag) throws Exception {
        return voiceHelper.fetchDetailVoiceUrls();
    }

    /**
     * Filter for fetchPushData. A changed code is stored together with the response as pointInfo
     * and passes; an unchanged code restarts the push cycle here, because the filtered stream then
     * completes without calling onNext or onError.
     */
    private boolean shouldRefreshOnMd5(final ShowPointInfoResponse response) throws Exception {
        LogWriter.getInstance().log("Md5值服务端：" + response.getDisplayDataCode() + "____本地：" + SettingPreference.getOrderMd5());
        LogWriter.getInstance().log("-----推送调用End[pushGetData]-----");
        if (!SettingPreference.getOrderMd5().equals(response.getDisplayDataCode())) {
            SettingPreference.setOrderMd5(response.getDisplayDataCode());
            pointInfo = response;
            return true;
        } else {
            restartPushCycle();
            return false;
        }
    }

    /**
     * Each minute tick rebuilds from the cached pointInfo without any network request; the tick
     * value is ignored.
     */
    private ObservableSource<Boolean> loadPointsOnTick(Long aLong) throws Exception {
        return createLoadObservable();
    }

    private ObservableSource<List<String>> pollKitchenData(Boolean flag) throws Exception {
        return voiceHelper.fetchDetailVoiceUrls();
    }

    /**
     * Runs on the main thread through createLoadObservable. It empties the detail, right and
     * voice-helper lists, then for each group stamps the group's fields onto every detail, orders
     * and filters those details, and appends them to detailBeans, before deriving the left and
     * right beans.
     */
    private void buildKitchenLists(ObservableEmitter emitter) throws Exception {
        detailBeans.clear();
        rightBeans.clear();
        voiceHelper.clearBeans();
        // Read once per rebuild, so every detail's show name uses the same protocol check.
        boolean beyond9 = ProtocalVersion.isBeyond9();

        if (pointInfo != null) {
            List<KitchenControlGroupBean> groups = pointInfo.getKitchenControlBsList();
            for (KitchenControlGroupBean group : groups) {
                List<KitchenControlDetailBean> detailList = group.getKitchenControlItemBeanList();
                if (!detailList.isEmpty()) {
                    for (KitchenControlDetailBean detail : detailList) {
                        // Example: in a group with an empty order code, the details are labelled
                        // with the group's show name; when the order code is set, the code is used
                        // instead.
                        if (TextUtils.isEmpty(group.getOrderCode())) {
                            detail.setGroupOrderName(group.getShowName());
                        } else {
                            detail.setGroupOrderName(group.getOrderCode());
                        }
                        detail.setGroupPointCode(group.getPointCode());
                        // A null point id becomes 0. A non-numeric id makes parseLong throw, and
                        // Observable.create passes that throw to the subscriber's onError, leaving
                        // the lists half built.
                        detail.setGroupPointId(group.getPointId() == null ? 0L : Long.parseLong(group.getPointId()));
                        detail.setGroupPointAreaId(group.getPointAreaId());
                        detail.setGroupDeFromIndex(group.getDeFrom());
                        detail.setOpenTimeTemp(group.getOpenTimeTemp());
                        detail.setSaleTypeId(group.getSaleTypeId());
                        detail.setCanyinSpeckState(0);
                        timeManager.buildShowName(detail, beyond9);
                        timeManager.adjustDetailShowTime(detail);
                        timeManager.updateShowCount(detail);
                    }
                    // Sorting happens per group, after the times and counts above are set, so
                    // detailBeans keeps the groups in the order of the response.
                    List<KitchenControlDetailBean> processed = timeManager.sortByPriority(detailList);
                    List<KitchenControlDetailBean> filtered = detailProcessor.filterSpecialOrders(processed);
                    for (KitchenControlDetailBean detail : filtered) {
                        // Only details that survive the filter are candidates for voice, and only
                        // when ProtocalVersion.isBeyond3_1() holds.
                        if (ProtocalVersion.isBeyond3_1() && voiceHelper.needsDetailVoice(detail)) {
                            voiceHelper.getDetailBeans().add(detail);
                        }
                    }
                    detailBeans.addAll(filtered);
                }
            }

            // leftBeans is cleared only in this branch, so with no pointInfo it keeps its previous
            // contents while detailBeans and rightBeans stay empty.
            leftBeans.clear();
            leftBeans.addAll(detailProcessor.getLeftBeans(detailBeans));
            rightBeans.addAll(detailProcessor.buildRightBeans(detailBeans));
        }
        // Emits true even when pointInfo is null, so the voice fetch and the publish that follow
        // still run.
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * This step and the next are the rebuild and voice steps for reloadCachedPoints; neither reads
     * its argument.
     */
    private ObservableSource<Boolean> loadPointsAfterCheck(final ShowPointInfoResponse response) throws Exception {
        return createLoadObservable();
    }

    private ObservableSource<List<String>> loadKitchenAfterSave(Boolean flag) throws Exception {
        return voiceHelper.fetchDetailVoiceUrls();
    }

    /**
     * 发布 TTS 文本列表
     */
    private void publishSpeechTexts() {
        // Speech is published only when ProtocalVersion.isBeyond3_1() holds, and an empty queue
        // publishes nothing.
        if (ProtocalVersion.isBeyond3_1()) {
            List<String> speechQueue = voiceHelper.getVoiceUrls();
            if (ListUtil.isNotEmpty(speechQueue)) {
                // setValue must run on the main thread, and it has already delivered the list to
                // active observers by the time clear runs on that same list.
                speechTexts.setValue(speechQueue);
                speechQueue.clear();
            }
        }
    }

    /**
     * Reopens the gate and drops every queued entry, then calls fetchPushData, which returns at
     * once unless something has refilled the queue in between.
     */
    private void restartPushCycle() {
        PushStateHolder.getInstance().ready = true;
        if (ListUtil.isNotEmpty(PushStateHolder.getInstance().pushQueue)) {
            PushStateHolder.getInstance().pushQueue.clear();
        }
        fetchPushData();
    }

    /**
     * 拉取推送数据
     */
    private void fetchPushData() {
        // ready is captured once here; a fetch starts only if it is set and at least one entry is
        // queued, and it is cleared before the request so later calls return until something sets
        // it again.
        final boolean awaitingPush = PushStateHolder.getInstance().ready;
        final LinkedList<String> pushQueue = PushStateHolder.getInstance().pushQueue;
        LogWriter.getInstance().log("-----推送调用[pushGetData]-----");

        // Example: three queued entries with ready set start one fetch; when the cycle ends all
        // three are cleared, so together they cost a single request.
        if (awaitingPush && pushQueue.size() >= 1) {
            PushStateHolder.getInstance().ready = false;
            BaseRequestParam<ShowPointInfoRequest> requestArg = new BaseRequestParam<>();
            requestArg.setParams(new ShowPointInfoRequest());
            RetrofitClient.getInstance().getApi().getDisplayDataByCookBoard(requestArg)
                    .compose(new RxTransformers().getSchedulerTransformer())
                    .flatMap(ResponseObservables::toObservable)
                    .filter(response -> shouldRefreshOnMd5(response))
                    .flatMap(response -> buildPointObservable(response))
                    .flatMap(response -> loadPoints(response))
                    .flatMap(value -> refreshKitchenData(value))
                    .subscribe(new LoadingSubscriber<List<String>>(compositeDisposable, null) {
                        @Override
                        public void onNext(List<String> texts) {
                            voiceHelper.setVoiceUrls(texts);
                            publishUiState();
                            PushStateHolder.getInstance().ready = true;
                            LogWriter.getInstance().log("客位模式主界面刷新完毕[语音优化]");
                            // Every successful fetch ends by clearing the queue and calling
                            // fetchPushData again, and the error path does the same.
                            restartPushCycle();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            restartPushCycle();
                        }
                    });
        }
    }

    /**
     * 启动轮询计时器
     */
    private void startPolling() {
        // Disposes any earlier interval, so repeated calls leave only one timer running.
        if (pollingSubscription != null) {
            pollingSubscription.dispose();
            pollingSubscription = null;
        }

        // With an initial delay of 0 the first tick fires immediately, then one per minute. Each
        // rebuild moves to the main thread inside createLoadObservable, and results are observed
        // on the main thread so publishUiState can use setValue.
        Observable.interval(0, 1, TimeUnit.MINUTES)
                .flatMap(tick -> loadPointsOnTick(tick))
                .flatMap(flag -> pollKitchenData(flag))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        pollingSubscription = disposable;
                    }

                    @Override
                    public void onNext(List<String> texts) {
                        voiceHelper.setVoiceUrls(texts);
                        publishUiState();
                    }

                    // An error ends the interval, so polling stays stopped until startPolling is
                    // called again.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogWriter.getInstance().log("计时器计时失败" + e.getMessage());
                        tipLiveData.setValue("计时器计时失败，请上传日志");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Publishes the current shared lists, recomputes the summary from pointInfo and hands off
     * pending speech texts; because leftItems uses setValue, callers must be on the main thread.
     */
    private void publishUiState() {
        leftItems.setValue(leftBeans);
        rightItems.postValue(rightBeans);
        if (pointInfo != null && CookBoardVersion.isBeyond1()) {
            String summary = "全部:" + FormatUtils.numFormat(pointInfo.getTotalNum())
                    + "  堂食:" + FormatUtils.numFormat(pointInfo.getEatNum())
                    + "  打包:" + FormatUtils.numFormat(pointInfo.getPackageNum());
            summaryText.postValue(summary);
        }
        publishSpeechTexts();
    }

    /**
     * Observable.create is lazy, so the lists are rebuilt on every subscription. Every rebuild
     * runs on the main thread, whichever thread the timer, a push or a request is on, so that no
     * two rebuilds of the shared lists overlap, nor one and the screen reading them.
     */
    private Observable<Boolean> createLoadObservable() {
        return Observable.<Boolean>create(emitter -> buildKitchenLists(emitter))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Called only through cachePointInfo, which handles its declared Exception.
     */
    private ShowPointInfoResponse storePointInfo(ShowPointInfoResponse response) throws Exception {
        pointInfo = response;
        return response;
    }

    private ObservableSource<Boolean> loadPointsFromPush(ShowPointInfoResponse response) throws Exception {
        return createLoadObservable();
    }

    /**
     * Unlike the other voice steps, this fetches URLs for the push itself rather than for the
     * detail list.
     */
    private ObservableSource<List<String>> applyPushData(PushData pushData, Boolean flag) throws Exception {
        return voiceHelper.fetchPushVoiceUrls(pushData);
    }

    /**
     * 缓存推送带来的客位信息并原样返回
     */
    public ShowPointInfoResponse cachePointInfo(ShowPointInfoResponse response) {
        // Stores the response as pointInfo and returns it, turning storePointInfo's declared
        // Exception into an undeclared throw so callers need no try block or throws clause.
        try {
            storePointInfo(response);
            return response;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 不声明受检异常地重新抛出
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // Throwable, checked or not, is thrown unchanged; the RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
