/*
 * Fixed storage paths under the directory returned by MyApplication.getInstance().getFilesDir(),
 * plus a few constants. The paths are built when the class loads, so the application instance must
 * already exist by then.
 */
package cn.com.pelribex.chefkanban.utils;

import cn.com.pelribex.chefkanban.MyApplication;

import java.io.File;

public class ConfParams {

    public static final int DEVICE_HEZI = 4;
    public static final String APP_BASE = MyApplication.getInstance().getFilesDir() + "/tcsl_cy7_control";
    public static final String DIR_EXPORT = APP_BASE + "/export";
    public static final String LOG_PATH = APP_BASE + "/log";
    public static final String DIR_APK = APP_BASE + "/apk";
    public static final String VOICE_PATH = APP_BASE + "/voice";
    private static final String[] files = {APP_BASE, DIR_EXPORT, LOG_PATH, DIR_APK};
    public static final String FILE_CODE = APP_BASE + "/code.properties";
    public static final String PORT = "7001";

    public static void createFiles() {
        File file = null;
        // mkdir creates one level only, so APP_BASE comes first in the array to give the
        // subfolders a parent. VOICE_PATH is not in the list.
        for (String str : files) {
            file = new File(str);
            if (!file.exists()) {
                file.mkdir();
            }
        }
    }
}
