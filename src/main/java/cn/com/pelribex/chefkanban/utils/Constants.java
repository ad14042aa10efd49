/*
 * Mutable static fields shared across the app as global display and paging state.
 */
package cn.com.pelribex.chefkanban.utils;

/**
 * 常量类
 */
public class Constants {

    public static boolean IS_TV_DEV = true;

    /**
     * connectServer skips device registration while the stored IP equals this value.
     */
    public static String DEFAULT_IP = "127.0.0.1";

    public static String SPEECH_INFO = "speechInfo";

    public static boolean isShowOften;

    public static boolean isShowUrgent;

    public static boolean isShowHurry;

    public static boolean isShowWarning;

    public static boolean isShowOvertime;

    public static boolean currentState = true;

    /**
     * When this is 1, the layout managers place items using the page offset alone; for any other
     * value they add one view width or height back.
     */
    public static int pageType = 1;

    public static int currentTextMode = 6;

    public static boolean isShowAdjoin = false;

    public static boolean isShowRightMerge = false;

    public static boolean isShowRight = false;

    public static boolean isShowRightWaring;

    public static boolean isShowRightHurry;

    public static boolean isShowRightOvertime;

    public static int styleStatus = 1;

    /**
     * Both layout managers read this for every item but apply it only while isStartToPage is true.
     */
    public static int currentPage = 1;

    public static boolean isDemoMode = false;
    public static int RIGHT_COUNT = 8;
    public static int RIGHT_TWO_COUNT = 12;

    public static boolean isOnlyShowSpecial = false;

    public static boolean isAutoPage = false;

    public static int pageTime = 10;

    /**
     * Overwritten by each layout pass with its column or page count.
     */
    public static int sumColumn = 0;

    public static long kdsData;

    public static String pointData;

    public static boolean isStartToPage = false;
}
