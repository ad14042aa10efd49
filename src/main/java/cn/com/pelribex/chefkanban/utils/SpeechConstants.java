/*
 * Holds the integer codes that label speech events; each code is distinct, so callers can compare
 * against them.
 */
package cn.com.pelribex.chefkanban.utils;

public class SpeechConstants {

    /**
     * 即将超时标记
     */
    public static final int SPEECH_WARNING = 5;

    /**
     * 超时标记
     */
    public static final int SPEECH_OVERTIME = 6;

    /**
     * 催菜标记
     */

    public static final int SPEECH_HURRY = 7;
}
