/*
 * Shows a short toast through the application context, so it needs no activity but must be called
 * on a thread that has a Looper.
 */
package cn.com.pelribex.chefkanban.utils;

import android.widget.Toast;

import cn.com.pelribex.chefkanban.MyApplication;

/**
 * Short toasts.
 */
public class Tip {

    public static void showShort(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
