/*
 * Process-wide mutable static state for pushes and display: socket status, grid size, voice
 * reminder switches and counts, status colors, connection address and display flags, read and
 * written by other classes.
 */
package cn.com.pelribex.chefkanban.utils;

import cn.com.pelribex.chefkanban.http.bean.data.ColorSelectedBean;

/**
 * 推送静态变量
 */
public class PushConstants {
    /**
     * Built once, when the class is first loaded, from the cook board version stored at that
     * moment.
     */
    public static String mainBottomTitle="厨师看板版本-1.7.0，餐饮协议版本-"+ SettingPreference.getCookBoardVersion();
    public static boolean isSocketConnect = false;
    public static int rowCount = 10;
    public static int colCount =10;
    public static String currentProtocolVersion = "1.1.2";

    /**
     * 超时，警报，催单
     */
    public static boolean overtimeVoiceRemind=false;
    public static boolean warningVoiceRemind=false;
    public static boolean hurryVoiceRemind=false;

    /**
     * 新增菜品语音：
     */
    public static boolean addOrderVoiceRemind=false;

    /**
     * 语音提醒次数
     */
    public static int overtimeVoiceRemindTimes;
    /**
     * The reminder counts have no initializer, so each one starts at 0.
     */
    public static int warningVoiceRemindTimes;
    public static int hurryVoiceRemindTimes;
    public static int addOrderVoiceRemindTimes;
    /**
     * Play flags start true, while the matching remind flags above start false.
     */
    public static boolean overtimeVoicePlay=true;
    public static boolean warningVoicePlay=true;
    public static boolean hurryVoicePlay=true;
    public static boolean addOrderVoicePlay=true;
    public static int firstVoice=1;

    /**
     * Each color is read from SettingPreference once, at class load, so later changes to the
     * preference show up here only if the field is assigned again.
     */
    public static ColorSelectedBean orderOvertimeColorRecourse = SettingPreference.getOrderOvertimeColorRecourse();//超时颜色颜色

    public static ColorSelectedBean orderHurryColorRecourse = SettingPreference.getOrderHurryColorRecourse();//催单颜色

    public static ColorSelectedBean orderUrgentColorRecourse = SettingPreference.getOrderUrgentColorRecourse();//警报颜色
    public static ColorSelectedBean orderEarlyWaringColorRecourse = SettingPreference.getOrderEarlyWaringColorRecourse();//警告颜色

    public static ColorSelectedBean orderStartColorRecourse = SettingPreference.getOrderStartColorRecourse();//标准制作时间 绿色
    public static ColorSelectedBean orderSlowStartColorRecourse = SettingPreference.getOrderSlowStartColorRecourse();//紧凑制作时间，蓝色

    public static ColorSelectedBean orderStopFoodColorRecourse = SettingPreference.getOrderStopFoodColorRecourse();//退菜颜色
    public static ColorSelectedBean orderWaitColorRecourse = SettingPreference.getOrderWaitColorRecourse();//等叫颜色

    /**
     * Null until something assigns it.
     */
    public static String connectUrl;//连接的url地址

    public static boolean isServePlayerUrlFlag=false;//是否是平板

    public static boolean isShowTable = false;//是否显示桌台

    /**
     * 并单
     */
    public static String mergeTimeStr="";

}
