/*
 * Copies user preferences from SettingPreference into static fields of PushConstants and
 * Constants, which the rest of the screen reads. The has...Changed methods compare live
 * preferences with these cached copies, so they report changes only since the last loadSettings
 * and return false right after a reload. updateVoicePlayFlags uses the same comparison, so it must
 * run before loadSettings re-caches the voice fields, or every flag comes out false. applyTheme
 * multiplies the cached row and column counts, so it depends on loadSettings having run.
 */
package cn.com.pelribex.chefkanban.ui.main.point;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.utils.Constants;
import cn.com.pelribex.chefkanban.utils.PushConstants;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

/**
 * 设置参数加载器
 * 负责从 SettingPreference 加载所有配置参数
 */
public class PointSettingsLoader {

    /**
     * 加载所有设置参数
     */
    public static void loadSettings() {
        // Writes a fixed version name back into preferences on every load.
        SettingPreference.setAppVersionName("1.7.0");

        // 基础配置
        PushConstants.rowCount = SettingPreference.getPointModelRowCount();
        // applyTheme multiplies the row and column counts to pick a theme, and
        // hasPointConfigChanged checks each count on its own.
        PushConstants.colCount = SettingPreference.getPointModelColCount(); //col 一个界面一行显示的点位的个数
        
        // 语音提醒配置
        PushConstants.overtimeVoiceRemind = SettingPreference.getIsUseOvertimeVoice();
        PushConstants.warningVoiceRemind = SettingPreference.getIsUseWarningVoice();
        PushConstants.hurryVoiceRemind = SettingPreference.getIsUseHurryVoice();
        PushConstants.addOrderVoiceRemind = SettingPreference.getIsAddOrderVoice();

        // Repeat counts are cached next to the on/off switches, and updateVoicePlayFlags treats a
        // change to either one as a reason to play.
        PushConstants.overtimeVoiceRemindTimes = SettingPreference.getOvertimeVoiceTimes();
        PushConstants.warningVoiceRemindTimes = SettingPreference.getWarningVoiceTimes();
        PushConstants.hurryVoiceRemindTimes = SettingPreference.getHurryVoiceTimes();
        PushConstants.addOrderVoiceRemindTimes = SettingPreference.getAddOrderTimes();

        
        // 点位和KDS配置
        Constants.pointData = SettingPreference.getGuestPointInfoString();
        Constants.kdsData = SettingPreference.getKDSInfo();
        // hasDataChanged and hasVoiceConfigChanged compare the demo flag against this cached value.
        Constants.isDemoMode = SettingPreference.isDemoMode();
        
        // 服务器地址
        PushConstants.connectUrl = SettingPreference.getBaseUrl();
        
        // 自动翻页配置
        Constants.pageTime = SettingPreference.getAutoPageTime();
        // Both the auto-page flag and the interval are cached, but hasPointConfigChanged checks
        // only the flag, so a change to the interval alone is not reported.
        Constants.isAutoPage = SettingPreference.isAutoPage();
        
        // 订单颜色配置
        loadOrderColors();
        
        // 显示配置
        Constants.isShowAdjoin = SettingPreference.getShowAdjoin();
        // The adjoin and often flags are part of the check in hasSpecialFilterChanged, while the
        // right-panel flags are part of hasPointConfigChanged.
        Constants.isShowOften = SettingPreference.getShowOften();
        Constants.isShowRight = SettingPreference.getShowRight();
        Constants.isShowRightOvertime = SettingPreference.getShowRightOvertime();
        Constants.isShowRightHurry = SettingPreference.getShowRightHurry();
        Constants.isShowRightWaring = SettingPreference.getShowRightWaring();
        // PointOrderProcessor.buildRightBeans reads the food-merge preference directly rather than
        // this cached copy.
        Constants.isShowRightMerge = SettingPreference.getShowRightFoodMerge();

        Constants.styleStatus = SettingPreference.getStyleStatus();
        
        // 播放地址及桌号显示配置
        PushConstants.isServePlayerUrlFlag = SettingPreference.isServePlayerUrlFlag();
        // isShowTable also decides the merge key and the quantity text in PointOrderProcessor.
        PushConstants.isShowTable = SettingPreference.getShowTable();
        
        // 时间合并配置
        PushConstants.mergeTimeStr = SettingPreference.getMergeTime();
    }

    /**
     * 加载订单颜色配置
     */
    public static void loadOrderColors() {
        // Color resources are cached as objects, and hasColorConfigChanged compares them by
        // getIndex.
        PushConstants.orderOvertimeColorRecourse = SettingPreference.getOrderOvertimeColorRecourse();
        PushConstants.orderHurryColorRecourse = SettingPreference.getOrderHurryColorRecourse();
        PushConstants.orderUrgentColorRecourse = SettingPreference.getOrderUrgentColorRecourse();
        PushConstants.orderEarlyWaringColorRecourse = SettingPreference.getOrderEarlyWaringColorRecourse();
        PushConstants.orderStartColorRecourse = SettingPreference.getOrderStartColorRecourse();
        PushConstants.orderSlowStartColorRecourse = SettingPreference.getOrderSlowStartColorRecourse();
        PushConstants.orderStopFoodColorRecourse = SettingPreference.getOrderStopFoodColorRecourse();
        PushConstants.orderWaitColorRecourse = SettingPreference.getOrderWaitColorRecourse();
    }

    /**
     * 检查界面配置是否改变
     */
    public static boolean hasPointConfigChanged() {
        // Covers grid size, auto page, server address, right-panel switches, style, player flag,
        // table display and merge time. A true result means the cached layout values no longer
        // match the preferences.
        return SettingPreference.getPointModelColCount() != PushConstants.colCount
                || SettingPreference.getPointModelRowCount() != PushConstants.rowCount
                || SettingPreference.isAutoPage() != Constants.isAutoPage
                || !SettingPreference.getBaseUrl().equals(PushConstants.connectUrl)
                || SettingPreference.getShowRight() != Constants.isShowRight
                || SettingPreference.getShowRightOvertime() != Constants.isShowRightOvertime
                || SettingPreference.getShowRightHurry() != Constants.isShowRightHurry
                || SettingPreference.getShowRightWaring() != Constants.isShowRightWaring
                || SettingPreference.getShowRightFoodMerge() != Constants.isShowRightMerge
                || SettingPreference.getStyleStatus() != Constants.styleStatus
                || SettingPreference.isServePlayerUrlFlag() != PushConstants.isServePlayerUrlFlag
                || SettingPreference.getShowTable() != PushConstants.isShowTable
                || !SettingPreference.getMergeTime().equals(PushConstants.mergeTimeStr);
    }

    /**
     * 检查数据是否改变
     */
    public static boolean hasDataChanged() {
        // A demo-mode switch or different point or KDS info counts as a data change. Point info is
        // compared by content with equals, and KDS info with !=.
        return SettingPreference.isDemoMode() != Constants.isDemoMode
                || !SettingPreference.getGuestPointInfoString().equals(Constants.pointData)
                || SettingPreference.getKDSInfo() != Constants.kdsData;
    }

    /**
     * 检查语音、颜色及过滤配置是否改变
     */
    public static boolean hasVoiceConfigChanged() {
        // Combines the voice switches and repeat counts with the color and special-filter checks.
        // The demo flag is checked here as well, so toggling demo mode makes both this and
        // hasDataChanged return true.
        return SettingPreference.isDemoMode() != Constants.isDemoMode
                || SettingPreference.getIsUseHurryVoice() != PushConstants.hurryVoiceRemind
                || SettingPreference.getIsUseOvertimeVoice() != PushConstants.overtimeVoiceRemind
                || SettingPreference.getIsUseWarningVoice() != PushConstants.warningVoiceRemind
                || SettingPreference.getOvertimeVoiceTimes() != PushConstants.overtimeVoiceRemindTimes
                || SettingPreference.getWarningVoiceTimes() != PushConstants.warningVoiceRemindTimes
                || SettingPreference.getHurryVoiceTimes() != PushConstants.hurryVoiceRemindTimes
                || SettingPreference.getIsAddOrderVoice() != PushConstants.addOrderVoiceRemind
                || SettingPreference.getAddOrderTimes() != PushConstants.addOrderVoiceRemindTimes
                || hasColorConfigChanged()
                || hasSpecialFilterChanged();
    }

    /**
     * 检查颜色配置是否改变
     */
    public static boolean hasColorConfigChanged() {
        // Compares by getIndex only, so two color resources with the same index count as
        // unchanged.
        return SettingPreference.getOrderOvertimeColorRecourse().getIndex() != PushConstants.orderOvertimeColorRecourse.getIndex()
                || SettingPreference.getOrderHurryColorRecourse().getIndex() != PushConstants.orderHurryColorRecourse.getIndex()
                || SettingPreference.getOrderUrgentColorRecourse().getIndex() != PushConstants.orderUrgentColorRecourse.getIndex()
                || SettingPreference.getOrderEarlyWaringColorRecourse().getIndex() != PushConstants.orderEarlyWaringColorRecourse.getIndex()
                || SettingPreference.getOrderStartColorRecourse().getIndex() != PushConstants.orderStartColorRecourse.getIndex()
                || SettingPreference.getOrderSlowStartColorRecourse().getIndex() != PushConstants.orderSlowStartColorRecourse.getIndex()
                || SettingPreference.getOrderStopFoodColorRecourse().getIndex() != PushConstants.orderStopFoodColorRecourse.getIndex()
                || SettingPreference.getOrderWaitColorRecourse().getIndex() != PushConstants.orderWaitColorRecourse.getIndex();
    }

    /**
     * 检查特殊订单过滤配置是否改变
     */
    public static boolean hasSpecialFilterChanged() {
        // The special-order flags compared here are written by
        // PointOrderProcessor.filterSpecialOrders, not by loadSettings, so they reflect the last
        // filter pass; the adjoin and often flags come from loadSettings.
        return SettingPreference.getShowSpecialOrder() != Constants.isOnlyShowSpecial
                || SettingPreference.getShowOvertime() != Constants.isShowOvertime
                || SettingPreference.getShowWarning() != Constants.isShowWarning
                || SettingPreference.getShowUrgent() != Constants.isShowUrgent
                || SettingPreference.getShowHurry() != Constants.isShowHurry
                || SettingPreference.getShowAdjoin() != Constants.isShowAdjoin
                || SettingPreference.getShowOften() != Constants.isShowOften;
    }



    /**
     * 根据点位数量设置不同的主题
     */
    public static void applyTheme(Context context) {
        // Example: 4 by 4 = 16 picks NormalAppThemeFour, 5 by 6 = 30 picks Six, 8 by 8 = 64 picks
        // Eight, 10 by 10 = 100 picks Ten, and anything above 100 falls to NormalAppThemeFive. A
        // zero product also picks Four.
        int total = PushConstants.colCount * PushConstants.rowCount;
        if(total <= 16) {
            context.setTheme(R.style.NormalAppThemeFour);
        }else if(total <= 36) {
            context.setTheme(R.style.NormalAppThemeSix);
        }else if(total <= 64) {
            context.setTheme(R.style.NormalAppThemeEight);
        }else if(total<=100) {
            context.setTheme(R.style.NormalAppThemeTen);
        }else {
            context.setTheme(R.style.NormalAppThemeFive);
        }
    }

    /**
     * 设置视图边距
     */
    public static void setViewMargins(View view, int size_l, int size_t, int size_r, int size_b) {
        // Margins apply only when the view already has margin-capable layout params; otherwise the
        // call does nothing. requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(size_l, size_t, size_r, size_b);
            view.requestLayout();
        }
    }

    /**
     * 更新语音播放标志
     */
    public static void updateVoicePlayFlags() {
        // Each flag is true when its voice switch or its repeat count differs from the cached
        // value.
        PushConstants.overtimeVoicePlay = SettingPreference.getIsUseOvertimeVoice() != PushConstants.overtimeVoiceRemind
                || SettingPreference.getOvertimeVoiceTimes() != PushConstants.overtimeVoiceRemindTimes;
        PushConstants.warningVoicePlay = SettingPreference.getIsUseWarningVoice() != PushConstants.warningVoiceRemind
                || SettingPreference.getWarningVoiceTimes() != PushConstants.warningVoiceRemindTimes;
        PushConstants.hurryVoicePlay = SettingPreference.getIsUseHurryVoice() != PushConstants.hurryVoiceRemind
                || SettingPreference.getHurryVoiceTimes() != PushConstants.hurryVoiceRemindTimes;
        PushConstants.addOrderVoicePlay = SettingPreference.getIsAddOrderVoice() != PushConstants.addOrderVoiceRemind
                || SettingPreference.getAddOrderTimes() != PushConstants.addOrderVoiceRemindTimes;
    }
}
