/*
 * Compares dotted version strings part by part as numbers, using up to four parts. The isBeyond
 * checks compare a version read from SettingPreference with a fixed constant: the stored protocol
 * version for 3, 3.1, 5 and 6, and the cook board version for 7, 8 and 9.
 */
package cn.com.pelribex.chefkanban.utils;

public class ProtocalVersion {
    public static final String VERSION_3 = "1.1.5";
    public static final String VERSION_3_1 = "1.1.5.1";
    public static final String VERSION_3_2 = "1.1.5.2";
    public static final String VERSION_5 = "1.1.7";
    public static final String VERSION_6 = "1.1.8";
    public static final String VERSION_7 = "1.2.1";
    public static final String VERSION_8 = "1.2.2";
    public static final String VERSION_9 = "1.2.3";

    /**
     * True only when curVersion is strictly newer; equal versions give false.
     */
    public static boolean appCheckVersion(String curVersion, String srvVersion) {
        if (compareVersion(curVersion, srvVersion) > 0) return true;
        else return false;
    }

    //str1较新返回正数，相同返回0，str1较旧返回负数
    private static int compareVersion(String str1, String str2) {
        int[] intver1 = {0, 0, 0, 0};
        int[] intver2 = {0, 0, 0, 0};
        try {
            String[] sver1 = str1.split("\\.");
            for (int i = 0; i < sver1.length; i++) {
                // A part that fails to parse ends the loop through the catch; parts already parsed
                // are kept and the rest stay 0, so "1.1.x" becomes 1,1,0,0.
                if (i < 4) intver1[i] = Integer.parseInt(sver1[i]);
            }
        } catch (Exception ex) {
        }
        try {
            String[] sver2 = str2.split("\\.");
            for (int i = 0; i < sver2.length; i++) {
                if (i < 4) intver2[i] = Integer.parseInt(sver2[i]);
            }
        } catch (Exception ex) {
        }
        // The first part that differs decides, and only the sign matters: "1.2.1" against "1.1.8"
        // gives 2 - 1 = 1.
        int diff = 0;
        for (int i = 0; i < 4; i++) {
            diff = intver1[i] - intver2[i];
            if (diff != 0) break;
        }
        return diff;
    }

    public static boolean isBeyond3() {
        return compareVersion(SettingPreference.getProtocolVersion(), VERSION_3) >= 0;
    }

    public static boolean isBeyond3_1() {
        return compareVersion(SettingPreference.getProtocolVersion(), VERSION_3_1) >= 0;
    }

    public static boolean isBeyond5() {
        return compareVersion(SettingPreference.getProtocolVersion(), VERSION_5) >= 0 || SettingPreference.getProtocolVersion().equals(VERSION_3_2);
    }

    public static boolean isBeyond6() {
        return compareVersion(SettingPreference.getProtocolVersion(), VERSION_6) >= 0;
    }

    public static boolean isBeyond7() {
        return compareVersion(SettingPreference.getCookBoardVersion(), VERSION_7) >= 0;
    }

    public static boolean isBeyond8() {
        return compareVersion(SettingPreference.getCookBoardVersion(), VERSION_8) >= 0;
    }

    public static boolean isBeyond9() {
        return compareVersion(SettingPreference.getCookBoardVersion(), VERSION_9) >= 0;
    }
}
