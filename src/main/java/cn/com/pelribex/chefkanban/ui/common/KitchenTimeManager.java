/*
 * Runs a ticking server clock and uses it to derive elapsed display times, priority states and
 * display names for kitchen order items. startClock seeds serverTimeMillis and adds 1000 on every
 * one-second tick, publishing a formatted string through timeText. computeShowTimes (run through
 * createComputeObservable) and adjustDetailShowTime read that same field, so before the first
 * startClock they measure against 0. sortByPriority sets each item's priorityState from its flags
 * and elapsed minutes, then sorts the list. recordPriorityTime remembers when an item first
 * entered the warning or overtime state, so that moment survives later passes.
 */
package cn.com.pelribex.chefkanban.ui.common;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import cn.com.pelribex.chefkanban.http.bean.data.KitchenControlDetailBean;
import cn.com.pelribex.chefkanban.http.bean.data.KitchenControlGroupBean;
import cn.com.pelribex.chefkanban.http.bean.response.ShowPointInfoResponse;
import cn.com.pelribex.chefkanban.utils.FoodConstants;
import cn.com.pelribex.chefkanban.utils.LogWriter;
import cn.com.pelribex.chefkanban.utils.MathUtils;
import cn.com.pelribex.chefkanban.utils.SettingPreference;
import cn.com.pelribex.chefkanban.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 计算相关
 */

public class KitchenTimeManager {
    /**
     * Created in startClock, so it is null until the clock has been started once.
     */
    private SimpleDateFormat dateFormat;
    private Disposable timerSubscription;
    /**
     * 60000 ms. It is added once per adjustDetailShowTime call and subtracted from detailShowTime
     * before the warning and overtime comparisons.
     */
    private final long oneMinuteMillis = 60 * 1000;//一分钟的毫秒数
    /**
     * The reference point for every elapsed-time computation here. It is reset by startClock and
     * advanced 1000 ms per tick.
     */
    private long serverTimeMillis; //服务器时间

    public MutableLiveData<String> getTimeText() {
        return timeText;
    }

    public Disposable getTimerSubscription() {
        return timerSubscription;
    }

    /**
     * Updated with setValue from the interval observer, which runs on the Android main thread
     * through observeOn(AndroidSchedulers.mainThread()); LiveData requires setValue to be called
     * on that thread.
     */
    private MutableLiveData<String> timeText = new MutableLiveData<>();
    /**
     * Maps "scId_priorityState" to the wall-clock millis at which that item first reached that
     * state. Entries are only added, never removed, in this class.
     */
    private HashMap<String, Long> priorityTimeMap = new HashMap<>();


    /**
     * 显示数量
     */
    public void updateShowCount(KitchenControlDetailBean bean) {
        // Concatenates the formatted quantity with the unit name; by Java string concatenation, a
        // null unit name appends the text "null".
        bean.setShowCount(MathUtils.orderQty(bean.getLastQty()) + bean.getUnitName());
    }

    /**
     * 根据服务器时间计算分组和明细的显示时间
     */
    private void computeShowTimes(ShowPointInfoResponse response, ObservableEmitter<ShowPointInfoResponse> e) throws Exception {
        // In demo mode no times are recomputed, but the response is still emitted so subscribers
        // receive it.
        if (!SettingPreference.isDemoMode()) {
            if (response.getKitchenControlBsList() != null) {
                List<KitchenControlGroupBean> kitchenControlBsList = response.getKitchenControlBsList();
                // An empty group list skips straight to emitting the unchanged response.
                if (kitchenControlBsList != null && kitchenControlBsList.size() > 0) {
                    for (KitchenControlGroupBean groupBean : kitchenControlBsList) {

                        //第一个菜的上菜时间
                        if (groupBean.getFirstFoodCallUpTime() != null) {
                            // When the call-up time string is null, groupShowTime keeps whatever
                            // value it already had.
                            groupBean.setGroupShowTime(TimeUtils.compareToServerTime(serverTimeMillis, groupBean.getFirstFoodCallUpTimeTimeStamp()));
                        }

                        //计算催菜时间和明细显示时间
                        List<KitchenControlDetailBean> detailBeans = groupBean.getKitchenControlItemBeanList();
                        if (detailBeans != null && detailBeans.size() >= 1) {
                            for (KitchenControlDetailBean detailBean : detailBeans) {
                                // Any positive hastenFlg counts as hastened. The hasten display
                                // time is measured from the first hasten timestamp.
                                if (detailBean.getHastenFlg() > 0) {
                                    detailBean.setDisplayHastenTimeForTimeStamp(TimeUtils.compareToServerTime(serverTimeMillis, detailBean.getFirstFoodHastenTimeForTimeStamp()));
                                }

                                // Items with stopFlg 1, and items with no call-up time, keep their
                                // previous detailShowTime.
                                if (detailBean.getCallUpTime() != null && detailBean.getStopFlg() != 1) {
                                    // A nonzero stop timestamp selects compareToCancelTime, which
                                    // also receives the item's stop interval; otherwise the plain
                                    // elapsed time from the call-up timestamp is used.
                                    if (detailBean.getStopTimeTimeStamp() != 0) {
                                        detailBean.setDetailShowTime(TimeUtils.compareToCancelTime(serverTimeMillis,
                                                detailBean.getCallUpTimeTimeStamp(), detailBean.getStopIntervalTime()));
                                    } else {
                                        detailBean.setDetailShowTime(TimeUtils.compareToServerTime(serverTimeMillis, detailBean.getCallUpTimeTimeStamp()));
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
        // Emits the same response object that was modified in place, then completes, so each
        // subscription yields exactly one item.
        e.onNext(response);
        e.onComplete();
    }

    /**
     * 增加分钟
     */
    public void adjustDetailShowTime(KitchenControlDetailBean detailBean) {
        // Advances one item's display time by a minute between full recomputations. Items with no
        // call-up time, or with stopFlg 1, are left untouched.
        if (detailBean.getCallUpTime() != null && detailBean.getStopFlg() != 1) {
            // This stopFlg == 0 test is stricter than the outer != 1 test. An item with stopFlg 2
            // and a stop timestamp falls through to the hasten branch or to the plain increment.
            if (detailBean.getStopTimeTimeStamp() != 0 && detailBean.getStopFlg() == 0) {
                //解除挂起
                detailBean.setDetailShowTime(TimeUtils.compareToCancelTime(serverTimeMillis,
                        detailBean.getCallUpTimeTimeStamp(), detailBean.getStopIntervalTime()) + oneMinuteMillis);
            } else if(detailBean.getFirstFoodHastenTimeForTimeStamp() != 0 && detailBean.getHastenFlg() > 0){
                //催菜时间不自增长
                detailBean.setDisplayHastenTimeForTimeStamp(TimeUtils.compareToServerTime(serverTimeMillis, detailBean.getFirstFoodHastenTimeForTimeStamp()));
            } else{
                // Adds to the item's current value rather than recomputing it. For example, 300000
                // ms (5 minutes) becomes 360000 ms (6 minutes). The hasten branch above leaves
                // detailShowTime unchanged.
                detailBean.setDetailShowTime(detailBean.getDetailShowTime() + oneMinuteMillis);
            }
        }
    }

    /**
     * 构建显示的美食名称
     */
    public void buildShowName(KitchenControlDetailBean bean, boolean showPackage) {
        // The result is built in one pass and stored on the bean.
        StringBuilder builder = new StringBuilder();
        // A non-null temp name decides the name on its own, even when it is empty; size, merge and
        // package parts are all skipped.
        if (bean.getTempItemName() != null) {
            builder.append("[临]" + bean.getTempItemName());
        } else {
            // The bracketed merge prefix appears only when showPackage is true and the merge name
            // is non-empty. A merge size that is empty or "-" is left out of it.
            if (showPackage && !TextUtils.isEmpty(bean.getMergeItemName())) {
                builder.append("[");
                if (!TextUtils.isEmpty(bean.getMergeSizeName()) && !bean.getMergeSizeName().equals("-")) {
                    builder.append("(")
                            .append(bean.getMergeSizeName())
                            .append(")");
                }
                builder.append(bean.getMergeItemName());
                builder.append("]");
            }
            // sizeName must not be null here, because equals is called on it directly; the value
            // "-" means no size is shown.
            if (!bean.getSizeName().equals("-")) {
                builder.append("(")
                        .append(bean.getSizeName())
                        .append(")");
            }

            // For example, sizeName "L", itemName "Rice", pkgFlg 2 and no merge prefix give
            // "(L)[套]Rice". pkgFlg 1 shows the package item name instead, and any other value
            // shows the plain item name.
            if (bean.getPkgFlg() == 2) {
                builder.append("[套]")
                        .append(bean.getItemName());
            } else if (bean.getPkgFlg() == 1) {
                builder.append(bean.getPkgItemName());
            } else {
                builder.append(bean.getItemName());
            }

        }
        bean.setShowName(builder.toString());
    }

    /**
     * 观察者请求并计算时间
     */
    public Observable<ShowPointInfoResponse> createComputeObservable(ShowPointInfoResponse showPointInfo) {
        // Observable.create defers the work until subscription. Each subscription reruns
        // computeShowTimes on the same response object, and an exception thrown inside reaches
        // subscribers through onError.
        return Observable.create(e ->
                computeShowTimes(showPointInfo, e)
        );
    }

    /**
     * Sets priorityState, then sorts the same list in place by the beans' natural order. Later
     * checks overwrite earlier ones, so the last match wins. The order is: base 8, 6 or 5;
     * slow start 7; warning 4; serveWayId 3 gives 3; hasten 2; overtime 1. Items without a call-up
     * time get 9. kitchenFlg 3 overrides all with 99.
     */
    public List<KitchenControlDetailBean> sortByPriority(List<KitchenControlDetailBean> itemBeanList) {
        // A null or empty list is returned unchanged.
        if (itemBeanList != null && itemBeanList.size() > 0) {
            // In demo mode the existing states are kept, but the list is still sorted below.
            if (!SettingPreference.isDemoMode()) {
                //更新当前显示时的状态
                for (KitchenControlDetailBean itemBean : itemBeanList) {
                    // Each state assignment below overwrites the previous one. For example, a
                    // stopped item with serveWayId 2 ends as SLOW_UP, not STOP.
                    if (itemBean.getCallUpTime() != null) {
                        if (itemBean.getStopFlg() == 1) {
                            itemBean.setPriorityState(FoodConstants.STOP);
                        } else {
                            // serveWayCallUp must not be null; "1" gives START and any other
                            // string gives NORMAL.
                            if (itemBean.getServeWayCallUp().equals("1")) {
                                itemBean.setPriorityState(FoodConstants.START);
                            } else {
                                itemBean.setPriorityState(FoodConstants.NORMAL);
                            }
                        }
                        if (itemBean.getServeWayId() == 2) {
                            itemBean.setPriorityState(FoodConstants.SLOW_UP);//慢起
                        }
                        // The elapsed time, less one minute, is converted by TimeUtils.conToMinute
                        // and compared with warnTime. A warnTime of -1 disables the warning even
                        // when the comparison holds.
                        boolean warn = TimeUtils.conToMinute(itemBean.getDetailShowTime() - oneMinuteMillis) >= itemBean.getWarnTime();
                        if (itemBean.getWarnTime() != -1 && warn) {
                            itemBean.setPriorityState(FoodConstants.WARNING);//预警
                            // Called right after the state is set to WARNING, so the stored key
                            // uses that state. The warning timestamp is kept even if a later check
                            // replaces the state.
                            recordPriorityTime(itemBean);
                        }
                        if (itemBean.getServeWayId() == 3) {
                            itemBean.setPriorityState(FoodConstants.URGENT);
                        }
                        if (itemBean.getHastenFlg() > 0) {
                            itemBean.setPriorityState(FoodConstants.HURRY);
                        }

                        boolean overTime = TimeUtils.conToMinute(itemBean.getDetailShowTime() - oneMinuteMillis) >= itemBean.getStandardTime();
                        // This is the last timed check, so an item past both thresholds ends as
                        // OVERTIME and has recorded both a warning and an overtime timestamp. A
                        // standardTime of -1 disables it.
                        if (itemBean.getStandardTime() != -1 && overTime) {
                            itemBean.setPriorityState(FoodConstants.OVERTIME);//超时
                            recordPriorityTime(itemBean);
                        }
                    } else {
                        // Items with no call-up time skip every timing check.
                        itemBean.setPriorityState(FoodConstants.WAIT);
                    }

                    if (itemBean.getKitchenFlg() == 3) {
                        itemBean.setPriorityState(99);
                    }

                }
            }

            // Orders the list in place using KitchenControlDetailBean's own compareTo, so the
            // final order depends on that method; the returned reference is the same list.
            Collections.sort(itemBeanList);

        }
        return itemBeanList;
    }

    private void recordPriorityTime(KitchenControlDetailBean bean) {
        // Combining scId with the current state keeps warning and overtime for one item as
        // separate entries.
        String id = bean.getScId() + "_" + bean.getPriorityState();
        long now = System.currentTimeMillis();
        // The first time a key is seen, the current wall-clock time (not the server clock) is
        // stored and stamped on the bean. Later calls restamp the stored time, so the stamp marks
        // the first entry into that state.
        if (!priorityTimeMap.containsKey(id)) {
            priorityTimeMap.put(id, now);
            if (bean.getPriorityState() == FoodConstants.WARNING) {
                bean.setWaringTimeTimeStamp(now);
            } else if (bean.getPriorityState() == FoodConstants.OVERTIME) {
                bean.setOverTimeTimeStamp(now);
            }
        } else {
            if (bean.getPriorityState() == FoodConstants.WARNING) {
                bean.setWaringTimeTimeStamp(priorityTimeMap.get(id));
            } else if (bean.getPriorityState() == FoodConstants.OVERTIME) {
                bean.setOverTimeTimeStamp(priorityTimeMap.get(id));
            }
        }
    }

    /**
     * 启动时钟，每秒增长时间，通知界面更新
     */
    public void startClock(long serverTimeMillis) {
        // Disposing the old timer first keeps two intervals from each adding 1000 ms per second to
        // the same field.
        if (timerSubscription != null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
        // The given value replaces the clock, discarding ticks counted so far.
        this.serverTimeMillis = serverTimeMillis;
        LogWriter.getInstance().log("系统时间为------>" + TimeUtils.stampToDate(System.currentTimeMillis()));
        LogWriter.getInstance().log("系统时间戳为------>" + System.currentTimeMillis());
        LogWriter.getInstance().log("当前时间为------>" + dateFormat.format(this.serverTimeMillis));
        LogWriter.getInstance().log("当前时间戳为------>" + this.serverTimeMillis);


        // The first tick arrives after one second, so timeText holds no value until then.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored here so that getTimerSubscription and the next startClock call
                        // can reach the running timer.
                        timerSubscription = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The clock counts ticks instead of reading real time, and each tick adds
                        // exactly 1000 ms.
                        KitchenTimeManager.this.serverTimeMillis += 1000;
                        timeText.setValue(dateFormat.format(KitchenTimeManager.this.serverTimeMillis));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is only printed; the clock stops and is not restarted here.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
