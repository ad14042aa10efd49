/*
 * Wraps one SpUtils preference store in static typed getters and setters, one pair per key, so
 * settings persist across app runs. Each getter reads its key with a fixed fallback, which is
 * either a literal, a string resource or an SDK-dependent value. A few getters derive their
 * result, building a server URL from the stored address or parsing stored JSON into a list or a
 * ColorSelectedBean. A getter and its setter must use the same key string, and JSON-backed values
 * must be written in the form the matching getter parses. The store is opened from the application
 * instance when the class loads, so MyApplication.getInstance() must already return a usable
 * context by then.
 */
package cn.com.pelribex.chefkanban.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.com.pelribex.chefkanban.MyApplication;
import cn.com.pelribex.chefkanban.R;
import cn.com.pelribex.chefkanban.http.bean.data.ColorSelectedBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * All members are static; every call goes through the shared sp field, so the class keeps no
 * per-instance state.
 */
public class SettingPreference {

    /**
     * Both fields are set once, when the class is first used, from MyApplication.getInstance().
     */
    private static SpUtils sp = SpUtils.getInstance(MyApplication.getInstance(), "cy7");
    private static Context context = MyApplication.getInstance();

    /**
     * Empties the whole store, after which every getter falls back to its default; getDevID then
     * returns whatever DeviceIdUtils.createDeviceId gives until setDevID stores an id again.
     */
    public static void clear() {
        sp.clear();
    }

    /**
     * The add-order, hurry, overtime and warning voice repeat counts all fall back to 1 when
     * unset.
     */
    public static int getAddOrderTimes() {
        return sp.getInt("add_order_times", 1);
    }

    public static String getAppVersionName() {
        return sp.getString("app_version_name", "1.1.0");
    }

    /**
     * Falls back to 10 when nothing was stored; the on/off switch for auto paging is read by
     * isAutoPage under a separate key.
     */
    public static int getAutoPageTime() {
        return sp.getInt("auto_page_time", 10);
    }

    public static String getBaseUrl() {
        if (FormatUtils.judgeContainsStr(getIp())) {
            return getIp();
        }
        return "http://" + getIp() + ":" + ConfParams.PORT;
    }

    public static String getCookBoardVersion() {
        return sp.getString("CookBoardVersion", "1.1.0");
    }

    public static String getCyVersion() {
        return sp.getString("CyVersion", "");
    }

    public static String getDevID() {
        String tempId = sp.getString("DevID");
        // An empty or missing stored id is replaced by a generated one, but that id is only
        // returned and not written back; storing it is left to setDevID.
        if (TextUtils.isEmpty(tempId)) tempId = DeviceIdUtils.createDeviceId();
        return tempId;
    }

    /**
     * With nothing stored, the fallback "[]" is parsed instead; getGuestPointInfoString returns
     * the same text unparsed.
     */
    public static List<Long> getGuestPointInfo() {
        String guestPoint = sp.getString("guest_point", "[]");
        return JsonUtils.parseJson(guestPoint, new TypeToken<List<Long>>() {
        });
    }

    public static String getGuestPointInfoString() {
        return sp.getString("guest_point", "[]");
    }

    public static int getHurryVoiceTimes() {
        return sp.getInt("hurry_voice_time", 1);
    }

    /**
     * This is the raw address text that getBaseUrl checks and wraps.
     */
    public static String getIp() {
        return sp.getString("Ip", Constants.DEFAULT_IP);
    }

    public static boolean getIsAddOrderVoice() {
        return sp.getBoolean("use_add_order_voice", false);
    }

    /**
     * Each voice switch defaults to false, and its repeat count is kept under a separate key that
     * is read by the matching Times getter.
     */
    public static boolean getIsUseHurryVoice() {
        return sp.getBoolean("use_hurry_voice", false);
    }

    public static boolean getIsUseOvertimeVoice() {
        return sp.getBoolean("use_overtime_voice", false);
    }

    public static boolean getIsUseWarningVoice() {
        return sp.getBoolean("use_warning_voice", false);
    }

    /**
     * Returns 0 until setKDSInfo stores an id.
     */
    public static long getKDSInfo() {
        return sp.getLong("kds_info", 0L);
    }

    /**
     * Kept under a different key from getMergeTimeNumber, so the text option and its number are
     * saved separately; setting one leaves the other unchanged.
     */
    public static String getMergeTime() {
        return sp.getString("merge_time_item", "无限制");
    }

    public static int getMergeTimeNumber() {
        return sp.getInt("merge_time_item_number", 0);
    }

    /**
     * The fallback JSON comes from the string resource of the same name, read through the static
     * context. Every order-state colour getter below follows this pattern with its own key and
     * resource, and its setter stores JsonUtils.createJson of the bean under that key, so each
     * getter and its setter can read each other's values.
     */
    public static ColorSelectedBean getOrderEarlyWaringColorRecourse() {
        String value = sp.getString("order_early_waring_color_value", context.getString(R.string.order_early_waring_color_value));
        return JsonUtils.parseJson(value, ColorSelectedBean.class);
    }

    public static ColorSelectedBean getOrderHurryColorRecourse() {
        String value = sp.getString("order_hurry_color_value", context.getString(R.string.order_hurry_color_value));
        return JsonUtils.parseJson(value, ColorSelectedBean.class);
    }

    /**
     * Empty until setOrderMd5 stores a value.
     */
    public static String getOrderMd5() {
        return sp.getString("order_md5", "");
    }

    public static ColorSelectedBean getOrderOvertimeColorRecourse() {
        String value = sp.getString("order_overtime_color_value", context.getString(R.string.order_overtime_color_value));
        return JsonUtils.parseJson(value, ColorSelectedBean.class);
    }

    public static ColorSelectedBean getOrderSlowStartColorRecourse() {
        String value = sp.getString("order_slow_start_color_value", context.getString(R.string.order_slow_start_color_value));
        return JsonUtils.parseJson(value, ColorSelectedBean.class);
    }

    public static ColorSelectedBean getOrderStartColorRecourse() {
        String value = sp.getString("order_start_color_value", context.getString(R.string.order_start_color_value));
        return JsonUtils.parseJson(value, ColorSelectedBean.class);
    }

    public static ColorSelectedBean getOrderStopFoodColorRecourse() {
        String value = sp.getString("order_stop_food_color_value", context.getString(R.string.order_stop_food_color_value));
        return JsonUtils.parseJson(value, ColorSelectedBean.class);
    }

    public static ColorSelectedBean getOrderUrgentColorRecourse() {
        String value = sp.getString("order_urgent_color_value", context.getString(R.string.order_urgent_color_value));
        return JsonUtils.parseJson(value, ColorSelectedBean.class);
    }

    public static ColorSelectedBean getOrderWaitColorRecourse() {
        String value = sp.getString("order_wait_color_value", context.getString(R.string.order_wait_color_value));
        return JsonUtils.parseJson(value, ColorSelectedBean.class);
    }

    public static int getOvertimeVoiceTimes() {
        return sp.getInt("overtime_voice_time", 1);
    }

    /**
     * This is a fixed address, not read from the store, and it has no setter, so clear() and the
     * setters never change it.
     */
    public static String getPlatformBaseUrl() {
        return "https://tracking.example";
    }

    /**
     * The row and column counts each fall back to 8 and are stored under separate keys.
     */
    public static int getPointModelColCount() {
        return sp.getInt("point_model_col_count", 8);
    }

    public static int getPointModelRowCount() {
        return sp.getInt("point_model_row_count", 8);
    }

    /**
     * The protocol version falls back to "1.1.6", while getAppVersionName and getCookBoardVersion
     * fall back to "1.1.0" and getCyVersion falls back to an empty string.
     */
    public static String getProtocolVersion() {
        return sp.getString("ProtocolVersion", "1.1.6");
    }

    /**
     * Returns -1 while no shop id has been stored.
     */
    public static int getShopId() {
        return sp.getInt("shop_id", -1);
    }

    public static String getShopName() {
        return sp.getString("shopName", "");
    }

    /**
     * All show options default to false, so each one stays off until its setter stores true.
     */
    public static boolean getShowAdjoin() {
        return sp.getBoolean("show_adjoin", false);
    }

    public static boolean getShowHurry() {
        return sp.getBoolean("show_hurry", false);
    }

    public static boolean getShowOften() {
        return sp.getBoolean("show_often", false);
    }

    public static boolean getShowOvertime() {
        return sp.getBoolean("show_overtime", false);
    }

    public static boolean getShowRight() {
        return sp.getBoolean("show_right", false);
    }

    public static boolean getShowRightFoodMerge() {
        return sp.getBoolean("show_right_food_merge", false);
    }

    public static boolean getShowRightHurry() {
        return sp.getBoolean("show_right_hurry", false);
    }

    public static boolean getShowRightOvertime() {
        return sp.getBoolean("show_right_overtime", false);
    }

    public static boolean getShowRightWaring() {
        return sp.getBoolean("show_right_waring", false);
    }

    public static boolean getShowSpecialOrder() {
        return sp.getBoolean("show_special", false);
    }

    public static boolean getShowTable() {
        return sp.getBoolean("show_table", false);
    }

    /**
     * Falls back to 8; setShowTime stores whatever value it is given without checking its range.
     */
    public static int getShowTime() {
        return sp.getInt("show_time", 8);
    }

    public static boolean getShowUrgent() {
        return sp.getBoolean("show_urgent", false);
    }

    public static boolean getShowWarning() {
        return sp.getBoolean("show_warning", false);
    }

    /**
     * The size model falls back to 6 and the style status to 1; neither setter checks the value it
     * stores.
     */
    public static int getSizeModel() {
        return sp.getInt("size_model", 6);
    }

    public static int getStyleStatus() {
        return sp.getInt("style_status", 1);
    }

    /**
     * Base URL of the version check (ApiServiceHolder); it must end in "/".
     */
    public static String getVersionCheckUrl() {
        return sp.getString("version_check_url", "https://version-check.example/");
    }

    public static int getWarningVoiceTimes() {
        return sp.getInt("warning_voice_time", 1);
    }

    public static boolean isAutoPage() {
        return sp.getBoolean("auto_page", false);
    }

    /**
     * Stays false until setDemoMode stores true.
     */
    public static boolean isDemoMode() {
        return sp.getBoolean("demo_mode", false);
    }

    /**
     * A stored flag always wins; only the fallback depends on the platform, false below
     * Build.VERSION_CODES.M (API 23) and true from it on.
     */
    public static boolean isOpenLogging() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return sp.getBoolean("is_open_logging", false);
        } else {
            return sp.getBoolean("is_open_logging", true);
        }
    }

    public static boolean isPlayOrderName() {
        return sp.getBoolean("is_play_order_name", false);
    }

    public static boolean isServePlayerUrlFlag() {
        return sp.getBoolean("serve_player_url_flag", false);
    }

    public static boolean isShowTakeOut() {
        return sp.getBoolean("take_out_show", false);
    }

    /**
     * Most setters call the three-argument put with true; setDevID, setIp, setOpenLogging and
     * setPlayOrderName call the two-argument form instead.
     */
    public static void setAddOrderTimes(int times) {
        sp.put("add_order_times", times, true);
    }

    public static void setAddOrderVoice(boolean isUse) {
        sp.put("use_add_order_voice", isUse, true);
    }

    public static void setAppVersionName(String version) {
        sp.put("app_version_name", version, true);
    }

    public static void setAutoPage(boolean isAuto) {
        sp.put("auto_page", isAuto, true);
    }

    public static void setAutoPageTime(int pageTime) {
        sp.put("auto_page_time", pageTime, true);
    }

    public static void setCookBoardVersion(String value) {
        sp.put("CookBoardVersion", value, true);
    }

    public static void setCyVersion(String value) {
        sp.put("CyVersion", value, true);
    }

    public static void setDemoMode(boolean isUse) {
        sp.put("demo_mode", isUse, true);
    }

    /**
     * Uses the two-argument put; from then on, the stored id is what getDevID returns.
     */
    public static void setDevID(String id) {
        sp.put("DevID", id);
    }

    /**
     * The text is stored as given and must be a JSON array of numbers for getGuestPointInfo to
     * parse it back.
     */
    public static void setGuestPointInfo(String value) {
        sp.put("guest_point", value, true);
    }

    public static void setHurryVoiceTimes(int times) {
        sp.put("hurry_voice_time", times, true);
    }

    /**
     * The stored value decides the form of getBaseUrl: it is either used as is or wrapped with a
     * scheme and port.
     */
    public static void setIp(String value) {
        sp.put("Ip", value);
    }

    public static void setKDSInfo(long id) {
        sp.put("kds_info", id, true);
    }

    /**
     * Does not touch merge_time_item_number; call setMergeTimeNumber as well when both should
     * change.
     */
    public static void setMergeTime(String option) {
        sp.put("merge_time_item", option, true);
    }

    public static void setMergeTimeNumber(int number) {
        sp.put("merge_time_item_number", number, true);
    }

    public static void setOpenLogging(boolean isOpen) {
        sp.put("is_open_logging", isOpen);
    }

    /**
     * The bean is serialised with JsonUtils.createJson so that getOrderEarlyWaringColorRecourse
     * can parse it back.
     */
    public static void setOrderEarlyWaringColorRecourse(ColorSelectedBean newColorRecourse) {
        sp.put("order_early_waring_color_value", JsonUtils.createJson(newColorRecourse), true);
    }

    public static void setOrderHurryColorRecourse(ColorSelectedBean newColorRecourse) {
        sp.put("order_hurry_color_value", JsonUtils.createJson(newColorRecourse), true);
    }

    public static void setOrderMd5(String value) {
        sp.put("order_md5", value, true);
    }

    public static void setOrderOvertimeColorRecourse(ColorSelectedBean newColorRecourse) {
        sp.put("order_overtime_color_value", JsonUtils.createJson(newColorRecourse), true);
    }

    public static void setOrderSlowStartColorRecourse(ColorSelectedBean newColorRecourse) {
        sp.put("order_slow_start_color_value", JsonUtils.createJson(newColorRecourse), true);
    }

    public static void setOrderStartColorRecourse(ColorSelectedBean newColorRecourse) {
        sp.put("order_start_color_value", JsonUtils.createJson(newColorRecourse), true);
    }

    public static void setOrderStopFoodColorRecourse(ColorSelectedBean newColorRecourse) {
        sp.put("order_stop_food_color_value", JsonUtils.createJson(newColorRecourse), true);
    }

    public static void setOrderUrgentColorRecourse(ColorSelectedBean newColorRecourse) {
        sp.put("order_urgent_color_value", JsonUtils.createJson(newColorRecourse), true);
    }

    public static void setOrderWaitColorRecourse(ColorSelectedBean newColorRecourse) {
        sp.put("order_wait_color_value", JsonUtils.createJson(newColorRecourse), true);
    }

    public static void setOvertimeVoiceTimes(int times) {
        sp.put("overtime_voice_time", times, true);
    }

    public static void setPlayOrderName(boolean isPlay) {
        sp.put("is_play_order_name", isPlay);
    }

    public static void setPointModelColCount(int number) {
        sp.put("point_model_col_count", number, true);
    }

    public static void setPointModelRowCount(int number) {
        sp.put("point_model_row_count", number, true);
    }

    public static void setProtocolVersion(String version) {
        sp.put("ProtocolVersion", version, true);
    }

    public static void setServePlayerUrlFlag(boolean isPlayer) {
        sp.put("serve_player_url_flag", isPlayer, true);
    }

    public static void setShopId(int id) {
        sp.put("shop_id", id, true);
    }

    public static void setShopName(String value) {
        sp.put("shopName", value, true);
    }

    public static void setShowAdjoin(boolean isShow) {
        sp.put("show_adjoin", isShow, true);
    }

    public static void setShowHurry(boolean isShow) {
        sp.put("show_hurry", isShow, true);
    }

    public static void setShowOften(boolean isShow) {
        sp.put("show_often", isShow, true);
    }

    public static void setShowOvertime(boolean isShow) {
        sp.put("show_overtime", isShow, true);
    }

    public static void setShowRight(boolean isShow) {
        sp.put("show_right", isShow, true);
    }

    public static void setShowRightFoodMerge(boolean isShow) {
        sp.put("show_right_food_merge", isShow, true);
    }

    public static void setShowRightHurry(boolean isShow) {
        sp.put("show_right_hurry", isShow, true);
    }

    public static void setShowRightOvertime(boolean isShow) {
        sp.put("show_right_overtime", isShow, true);
    }

    public static void setShowRightWaring(boolean isShow) {
        sp.put("show_right_waring", isShow, true);
    }

    public static void setShowSpecialOrder(boolean isShow) {
        sp.put("show_special", isShow, true);
    }

    public static void setShowTable(boolean isShow) {
        sp.put("show_table", isShow, true);
    }

    public static void setShowTakeOut(boolean isUse) {
        sp.put("take_out_show", isUse, true);
    }

    public static void setShowTime(int hours) {
        sp.put("show_time", hours, true);
    }

    public static void setShowUrgent(boolean isShow) {
        sp.put("show_urgent", isShow, true);
    }

    public static void setShowWarning(boolean isShow) {
        sp.put("show_warning", isShow, true);
    }

    public static void setSizeModel(int size) {
        sp.put("size_model", size, true);
    }

    public static void setStyleStatus(int status) {
        sp.put("style_status", status, true);
    }

    public static void setUseHurryVoice(boolean isUse) {
        sp.put("use_hurry_voice", isUse, true);
    }

    public static void setUseOvertimeVoice(boolean isUse) {
        sp.put("use_overtime_voice", isUse, true);
    }

    public static void setUseWarningVoice(boolean isUse) {
        sp.put("use_warning_voice", isUse, true);
    }

    /**
     * The value is stored as given, without checking for the trailing "/" that the getter's note
     * requires.
     */
    public static void setVersionCheckUrl(String url) {
        sp.put("version_check_url", url, true);
    }

    public static void setWarningVoiceTimes(int times) {
        sp.put("warning_voice_time", times, true);
    }
}
