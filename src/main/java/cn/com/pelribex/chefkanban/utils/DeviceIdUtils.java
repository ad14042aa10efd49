/*
 * Produces a stable device id by reading one from code.properties or generating a new one. The id
 * is then stored both in preferences and in that file.
 */
package cn.com.pelribex.chefkanban.utils;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.UUID;

/**
 * 设备id生成工具类
 */
public class DeviceIdUtils {

    /**
     * 创建设备id
     */
    public static String createDeviceId() {

        String deviceId = readDeviceIdFromDisk();
        // A missing file or key yields null, so a fresh id is made from a random UUID with its
        // dashes removed, which is 32 hex digits.
        if (TextUtils.isEmpty(deviceId)) {
            UUID uuid = UUID.randomUUID();
            deviceId = uuid.toString().replace("-", "");
        }
        // Only ids longer than 16 characters are cut and uppercased; a 16-character id read back
        // from disk is kept exactly as stored.
        if (deviceId.length() > 16) {
            deviceId = deviceId.substring(0, 16).toUpperCase();
        }
        SettingPreference.setDevID(deviceId);
        // The file is rewritten on every call, even when the id was just read from it.
        saveDeviceIdToDisk(deviceId);
        return deviceId;
    }

    /**
     * 从disk读取设备id
     */
    private static String readDeviceIdFromDisk() {
        String deviceId = null;
        try {
            Properties properties = new Properties();
            FileInputStream is = new FileInputStream(ConfParams.FILE_CODE);
            properties.load(is);
            is.close();
            deviceId = properties.getProperty("device_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 保存设备id到disk
     */
    private static void saveDeviceIdToDisk(String deviceId) {
        try {
            Properties p = new Properties();
            p.setProperty("device_id", deviceId);
            FileOutputStream fos = new FileOutputStream(ConfParams.FILE_CODE);
            p.store(fos, "");
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备id设置
     *
     * @param devId 设备id
     */
    public static void setDeviceId(String devId) {
        // Updates preferences only, so a later createDeviceId still returns the id held in the
        // file.
        SettingPreference.setDevID(devId);
    }
}
