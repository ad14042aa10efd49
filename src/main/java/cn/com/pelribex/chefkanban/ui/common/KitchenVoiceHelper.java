/*
 * Builds lists of audio URLs for kitchen announcements and returns them as RxJava Observables that
 * emit one list and then complete. A push is routed by its refresh type. New-order pushes get a
 * fixed dining sound. Hurry and urgent-item pushes become a batch synthesis request for the
 * matching point group. Speech pushes are read from their own path list, and any other push falls
 * back to the overtime and warning details held in detailBeans. Every synthesis reply passes
 * through emitVoiceUrls, which repeats each file by its configured count. The priorityKeys map
 * records details already requested, and while PushConstants.firstVoice is 1, the first non-empty
 * synthesis batch is discarded.
 */
package cn.com.pelribex.chefkanban.ui.common;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import cn.com.pelribex.chefkanban.network.ResponseObservables;
import cn.com.pelribex.chefkanban.network.api.RetrofitClient;
import cn.com.pelribex.chefkanban.rx.RxTransformers;
import cn.com.pelribex.chefkanban.http.bean.data.CyPushData;
import cn.com.pelribex.chefkanban.http.bean.data.CyPushSpeechData;
import cn.com.pelribex.chefkanban.http.bean.data.KitchenControlDetailBean;
import cn.com.pelribex.chefkanban.http.bean.data.KitchenControlGroupBean;
import cn.com.pelribex.chefkanban.http.bean.data.PushData;
import cn.com.pelribex.chefkanban.http.bean.data.SpeckBean;
import cn.com.pelribex.chefkanban.http.bean.data.VoiceData;
import cn.com.pelribex.chefkanban.http.bean.data.VoiceUrlBean;
import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.request.SynthesisBatchRequest;
import cn.com.pelribex.chefkanban.http.bean.response.SynthesisBatchResponse;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.FoodConstants;
import cn.com.pelribex.chefkanban.utils.ListUtil;
import cn.com.pelribex.chefkanban.utils.ProtocalVersion;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import cn.com.pelribex.chefkanban.utils.SpeechConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class KitchenVoiceHelper {
    /**
     * Holds the last list given to setVoiceUrls; getVoiceUrls hands out this same list object
     * rather than a copy.
     */
    private final List<String> voiceUrls = new ArrayList<>();
    /**
     * Source for fetchDetailVoiceUrls; getDetailBeans returns this live list so callers can fill
     * it, and clearBeans empties it.
     */
    private final List<KitchenControlDetailBean> detailBeans = new ArrayList<>();
    private final List<KitchenControlGroupBean> groupBeans = new ArrayList<>();
    // Priority keys that have already been announced
    private HashMap<String, Boolean> priorityKeys = new HashMap<>();

    /**
     * Appends repeatCount copies of one URL, so a count of zero or less adds nothing. Spaces in
     * the file name become %20; for example "/a b.mp3" with a count of 2 adds connectUrl +
     * "/cy7/a%20b.mp3" twice.
     */
    private void addVoiceUrls(List<String> data, int repeatCount, String fileName) {
        for (int i = 0; i < repeatCount; i++) {
            data.add(PushConstants.connectUrl + "/cy7" + fileName.replace(" ", "%20"));
        }
    }

    /**
     * Gives callers an Observable that still emits once, with an empty list, so they need no null
     * or error branch when there is nothing to play.
     */
    private Observable<List<String>> emptyVoiceUrls() {
        return Observable.create(emitter -> {
            emitter.onNext(new ArrayList<>());
            emitter.onComplete();
        });
    }

    /**
     * Keeps only OVERTIME or WARNING details whose priority key is not yet in priorityKeys, and
     * records each kept key at once. A later bean with the same key, in this call or a later one,
     * is therefore skipped. Empty or null input is returned as given.
     */
    private List<KitchenControlDetailBean> filterPriorityDetails(List<KitchenControlDetailBean> detailBeans) {
        if (ListUtil.isEmpty(detailBeans)) {
            return detailBeans;
        }
        List<KitchenControlDetailBean> result = new ArrayList<>();
        for (KitchenControlDetailBean bean : detailBeans) {
            if (bean.getPriorityState() != FoodConstants.OVERTIME && bean.getPriorityState() != FoodConstants.WARNING) {
                continue;
            }
            String key = bean.getDetailPriorityKey();
            if (!result.contains(key) && !priorityKeys.containsKey(key)) {
                result.add(bean);
                priorityKeys.put(key, true);
            }
        }
        return result;
    }

    private Observable<List<String>> buildVoiceUrls(SynthesisBatchResponse data) {
        return Observable.create(emitter -> emitVoiceUrls(data, emitter));
    }

    /**
     * Fills the fields shared by every request item for one group. Long.parseLong throws
     * NumberFormatException if the group's point id is not a decimal number.
     */
    private SpeckBean createSpeckBean(KitchenControlGroupBean group, int busiCode) {
        SpeckBean bean = new SpeckBean();
        bean.setBusiCode(busiCode);
        bean.setIncludeItemName(SettingPreference.isPlayOrderName());
        bean.setOrderFrom(group.getOrderFrom());
        bean.setPointCode(group.getPointCode());
        bean.setPointId(Long.parseLong(group.getPointId()));
        bean.setSaveFile(true);
        return bean;
    }

    /**
     * Only refresh types 7 and 17 with a non-null group produce request items. Any other case
     * returns a request with an empty list, which fetchVoiceUrls turns into an empty result
     * without a network call.
     */
    private SynthesisBatchRequest createSynthesisRequest(KitchenControlGroupBean group, VoiceData voiceData) {
        SynthesisBatchRequest request = new SynthesisBatchRequest();
        int refreshType = voiceData.getRefreshType();
        List<SpeckBean> dataList = new ArrayList<>();
        if (group != null && refreshType == 7 && ListUtil.isNotEmpty(voiceData.getItemIdList())) {
            // Marks the affected details as announced, so fetchDetailVoiceUrls will not request
            // them again as overtime or warning.
            markPriorityKeys(group.getKitchenControlItemBeanList(), voiceData.getItemIdList());
            List<Long> targetIds = new ArrayList<>();
            // Without item names only one announcement is needed
            if (voiceData.getItemIdList().size() > 1 && !SettingPreference.isPlayOrderName()) {
                // For example, ids [5, 8, 5] give [5] when item names are off, and give [5, 8]
                // after de-duplication when names are on.
                targetIds.add(voiceData.getItemIdList().get(0));
            } else {
                for (Long itemId : voiceData.getItemIdList()) {
                    if (!targetIds.contains(itemId)) {
                        targetIds.add(itemId);
                    }
                }
            }
            for (Long itemId : targetIds) {
                SpeckBean bean = createSpeckBean(group, refreshType);
                bean.setItemId(itemId);
                dataList.add(bean);
            }
        } else if (group != null && refreshType == 17) {
            // An urgent-item push covers the whole group, so every detail in it is marked and a
            // single item without an item id is sent.
            for (KitchenControlDetailBean detail : group.getKitchenControlItemBeanList()) {
                priorityKeys.put(detail.getDetailPriorityKey(), true);
            }
            dataList.add(createSpeckBean(group, refreshType));
        }
        request.setDataList(dataList);
        return request;
    }

    /**
     * Checks each detail against every id and marks it if its small-class, big-class or item id
     * matches one of them.
     */
    private void markPriorityKeys(List<KitchenControlDetailBean> details, List<Long> ids) {
        for (KitchenControlDetailBean detail : details) {
            for (Long id : ids) {
                if (detail.getSmallClassId() == id || detail.getBigClassId() == id
                        || detail.getItemId() == id) {
                    priorityKeys.put(detail.getDetailPriorityKey(), true);
                }
            }
        }
    }

    /**
     * Matches by comparing the group's string point id with the decimal text of pointId; it
     * returns null for an empty list or when nothing matches.
     */
    private KitchenControlGroupBean findGroupByPointId(List<KitchenControlGroupBean> groups, long pointId) {
        if (ListUtil.isNotEmpty(groups)) {
            for (KitchenControlGroupBean bean : groups) {
                if (bean.getPointId().equals(String.valueOf(pointId))) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Urgent-item (type 17) pushes speak only when hurry reminders are on and the protocol is past
     * version 6. Hurry (type 7) pushes need version 5.
     */
    private boolean isUrgentItemPush(CyPushData data) {
        return data.getData().getRefreshType() == 17 && PushConstants.hurryVoiceRemind && ProtocalVersion.isBeyond6();
    }

    private boolean isHurryPush(CyPushData data) {
        return data.getData().getRefreshType() == 7 && PushConstants.hurryVoiceRemind && ProtocalVersion.isBeyond5();
    }

    /**
     * Type 15 counts as a voice push even when add-order reminders are off; fetchVoiceUrls then
     * yields an empty list for it.
     */
    private boolean isVoicePush(CyPushData data) {
        return data.getData().getRefreshType() == 15 || isHurryPush(data) || isUrgentItemPush(data);
    }

    /**
     * Each returned file is repeated by the count configured for its business code. Code 17 shares
     * the hurry count, and files with any other code are dropped.
     */
    private void emitVoiceUrls(SynthesisBatchResponse response, ObservableEmitter emitter) throws Exception {
        List<String> urls = new ArrayList<>();
        if (ListUtil.isNotEmpty(response.getVoiceUrlList())) {
            for (VoiceUrlBean item : response.getVoiceUrlList()) {
                switch (item.getBusiCode()) {
                    case SpeechConstants.SPEECH_WARNING: {
                        addVoiceUrls(urls, PushConstants.warningVoiceRemindTimes, item.getFileName());
                        break;
                    }
                    case SpeechConstants.SPEECH_OVERTIME: {
                        addVoiceUrls(urls, PushConstants.overtimeVoiceRemindTimes, item.getFileName());
                        break;
                    }
                    case 17:
                    case SpeechConstants.SPEECH_HURRY: {
                        addVoiceUrls(urls, PushConstants.hurryVoiceRemindTimes, item.getFileName());
                        break;
                    }
                }
            }
        }
        // The first batch of voices is dropped
        if (PushConstants.firstVoice == 1 && urls.size() > 0) {
            PushConstants.firstVoice = 2;
            urls.clear();
        }
        emitter.onNext(urls);
        emitter.onComplete();
    }

    /**
     * Only entries whose device id equals this device's id are used; Objects.equals tolerates
     * nulls on either side.
     */
    private void emitSpeechUrls(PushData data, ObservableEmitter emitter) throws Exception {
        List<CyPushSpeechData.SpeechData> allSpeechData = new LinkedList<>();
        for (CyPushSpeechData.SpeechData speechData : data.getCyPushSpeechData().getData()) {
            if (Objects.equals(speechData.getDevId(), SettingPreference.getDevID())) {
                allSpeechData.add(speechData);
            }
        }
        List<String> urls = new LinkedList<>();
        for (CyPushSpeechData.SpeechData speechData : allSpeechData) {
            // An entry with an empty speech path is skipped even for codes 13 and 14, although
            // those play the fixed dining file rather than the path.
            if (!TextUtils.isEmpty(speechData.getSpeechPath())) {
                if (speechData.getBusiCode() == SpeechConstants.SPEECH_HURRY && PushConstants.hurryVoiceRemind) {
                    // Only the hurry code reaches this branch, so addVoiceUrlsByCode applies the
                    // hurry repeat count here.
                    addVoiceUrlsByCode(urls, speechData.getBusiCode(), speechData.getSpeechPath());
                } else if (speechData.getBusiCode() == 13 || (speechData.getBusiCode() == 14 && PushConstants.addOrderVoiceRemind)) {
                    String diningUrl = SettingPreference.getBaseUrl() + "/cy7/res/media/kitchen-dining/dining.mp3";
                    for (int i = 0; i < PushConstants.addOrderVoiceRemindTimes; i++) {
                        urls.add(diningUrl);
                    }
                }
            }
        }
        emitter.onNext(urls);
        emitter.onComplete();
    }

    private Observable<List<String>> diningVoiceUrls() {
        return Observable.create(emitter -> {
            List<String> voiceUrls = new ArrayList<>();
            // The dining sound is built from the configured base URL instead of connectUrl and
            // needs no synthesis request.
            String diningUrl = SettingPreference.getBaseUrl() + "/cy7/res/media/kitchen-dining/dining.mp3";
            for (int i = 0; i < PushConstants.addOrderVoiceRemindTimes; i++) {
                voiceUrls.add(diningUrl);
            }
            emitter.onNext(voiceUrls);
            emitter.onComplete();
        });
    }

    /**
     * Same count mapping as emitVoiceUrls, but without code 17; unknown codes add nothing.
     */
    private void addVoiceUrlsByCode(List<String> data, int busiCode, String fileName) {
        switch (busiCode) {
            case SpeechConstants.SPEECH_WARNING: {
                addVoiceUrls(data, PushConstants.warningVoiceRemindTimes, fileName);
                break;
            }
            case SpeechConstants.SPEECH_OVERTIME: {
                addVoiceUrls(data, PushConstants.overtimeVoiceRemindTimes, fileName);
                break;
            }
            case SpeechConstants.SPEECH_HURRY: {
                addVoiceUrls(data, PushConstants.hurryVoiceRemindTimes, fileName);
                break;
            }
            default:
                break;
        }
    }

    /**
     * If the first page loads with no groups, there is no first batch to discard, so the flag
     * moves to 2 and the next announcements are not dropped.
     */
    public void handleEmptyFirstVoice(List<KitchenControlGroupBean> groups) {
        if (PushConstants.firstVoice == 1 && ListUtil.isEmpty(groups) && Constants.currentPage == 1) {
            PushConstants.firstVoice = 2;
        }
    }

    public void setVoiceUrls(List<String> urls) {
        voiceUrls.clear();
        voiceUrls.addAll(urls);
    }

    public void clearBeans() {
        groupBeans.clear();
        detailBeans.clear();
    }

    public List<KitchenControlDetailBean> getDetailBeans() {
        return detailBeans;
    }

    /**
     * Type 15 with add-order reminders on is answered locally. Otherwise the group for the push's
     * point id is looked up; a missing group leaves the request empty, and the result is an empty
     * list.
     */
    public Observable<List<String>> fetchVoiceUrls(CyPushData data, List<KitchenControlGroupBean> groups) {
        if (data.getData().getRefreshType() == 15 && PushConstants.addOrderVoiceRemind) {
            return diningVoiceUrls();
        }
        BaseRequestParam<SynthesisBatchRequest> param = new BaseRequestParam<>();
        SynthesisBatchRequest request = createSynthesisRequest(findGroupByPointId(groups, data.getData().getPointId()), data.getData());
        if (request.getDataList().size() > 0) {
            param.setParams(request);
            // The reply goes through the shared scheduler transformer and
            // ResponseObservables.toObservable before buildVoiceUrls turns it into repeated URLs.
            return RetrofitClient.getInstance().getApi().synthesisBatch(param)
                    .compose(new RxTransformers().getSchedulerTransformer())
                    .flatMap(ResponseObservables::toObservable)
                    .flatMap(this::buildVoiceUrls);
        } else {
            return emptyVoiceUrls();
        }
    }

    public Observable<List<String>> fetchPushVoiceUrls(PushData pushData) {
        CyPushData data = pushData.getCyPushData();
        // Pushes without data, or whose refresh type is not a voice type, fall back to announcing
        // overtime and warning details.
        if (data == null || data.getData() == null || !isVoicePush(data)) {
            return fetchDetailVoiceUrls();
        }
        // Setting the flag to 2 before fetching keeps the first-batch rule in emitVoiceUrls from
        // discarding this push's sounds.
        PushConstants.firstVoice = 2;
        return fetchVoiceUrls(pushData.getCyPushData(), pushData.getPointInfo().getKitchenControlBsList());
    }

    public Observable<List<String>> fetchSpeechVoiceUrls(PushData pushData) {
        // A speech push with no speech block or no data, or with an action other than
        // SPEECH_INFO, yields an empty list.
        if (pushData.getCyPushSpeechData() == null || ListUtil.isEmpty(pushData.getCyPushSpeechData().getData())
                || !Constants.SPEECH_INFO.equals(pushData.getCyPushSpeechData().getPushAction())) {
            return emptyVoiceUrls();
        } else {
            // The speech list is read inside the Observable, so the device filter and settings are
            // checked when it is subscribed, not when this method is called.
            PushConstants.firstVoice = 2;
            return Observable.create(emitter -> emitSpeechUrls(pushData, emitter));
        }
    }

    public List<String> getVoiceUrls() {
        return voiceUrls;
    }

    public Observable<List<String>> fetchDetailVoiceUrls() {
        // Filtering here updates priorityKeys at once, so repeated calls request each overtime or
        // warning detail at most once.
        List<KitchenControlDetailBean> priorityDetails = filterPriorityDetails(detailBeans);
        boolean beyond9 = ProtocalVersion.isBeyond9();
        if (ListUtil.isNotEmpty(priorityDetails)) {
            BaseRequestParam<SynthesisBatchRequest> param = new BaseRequestParam<>();
            SynthesisBatchRequest request = new SynthesisBatchRequest();
            List<SpeckBean> dataList = new ArrayList<>();
            for (KitchenControlDetailBean detail : priorityDetails) {
                SpeckBean speckBean = new SpeckBean();
                // The business code comes from the detail's own speech state, so emitVoiceUrls
                // picks the warning or overtime repeat count from it.
                speckBean.setBusiCode(detail.getCanyinSpeckState());
                speckBean.setIncludeItemName(SettingPreference.isPlayOrderName());
                speckBean.setItemId(detail.getItemId());
                speckBean.setOrderFrom(detail.getGroupOrderFrom());
                speckBean.setPointCode(detail.getGroupPointCode());
                speckBean.setPointId(detail.getGroupPointId());
                speckBean.setSaveFile(true);
                // The merge item id is sent only to servers past protocol version 9.
                if (beyond9) {
                    speckBean.setMergeItemId(detail.getMergeItemId());
                }
                dataList.add(speckBean);
            }
            request.setDataList(dataList);
            param.setParams(request);
            return RetrofitClient.getInstance().getApi().synthesisBatch(param)
                    .compose(new RxTransformers().getSchedulerTransformer())
                    .flatMap(ResponseObservables::toObservable)
                    .flatMap(this::buildVoiceUrls);
        } else {
            return emptyVoiceUrls();
        }
    }

    /**
     * A detail needs a voice if it is overtime or warning and that reminder is enabled, or if it
     * is a normal detail with ssType 2 while add-order reminders are enabled.
     */
    public boolean needsDetailVoice(KitchenControlDetailBean detail) {
        return (detail.getPriorityState() == FoodConstants.OVERTIME && PushConstants.overtimeVoiceRemind) ||
                (detail.getPriorityState() == FoodConstants.WARNING && PushConstants.warningVoiceRemind) ||
                (detail.getPriorityState() == FoodConstants.NORMAL && PushConstants.addOrderVoiceRemind && detail.getSsType() == 2);
    }

}
