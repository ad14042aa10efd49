/*
 * Keeps the running Application in a static field from onCreate on, so code without a Context can
 * reach it, then lets ConfParams create its files.
 */
package cn.com.pelribex.chefkanban;

import android.app.Application;

import cn.com.pelribex.chefkanban.utils.ConfParams;

/**
 * The app's Application. Its instance is handed out to code that has no Context of its own.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // ConfParams resolves its paths from this instance, so it is read only after it is set.
        ConfParams.createFiles();
    }
}
