/*
 * Writes error-level messages under one fixed tag; a null message is logged as the text null.
 */
package cn.com.pelribex.chefkanban.utils;

import android.util.Log;

/**
 * Debug output to logcat.
 */
public class DebugLog {

    private static final String TAG = "chefkanban";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
