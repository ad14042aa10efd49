/*
 * Decides whether the cook board version stored in preferences is at least 1.2.0 by comparing up
 * to four numeric dot-separated parts.
 */
package cn.com.pelribex.chefkanban.utils;

/**
 * 【厨显版本】工具类
 */
public class CookBoardVersion {

    /**
     * 1.2.0版本
     */
    public static final String VERSION_1 = "1.2.0";

    /**
     * 比较厨显版本
     */
    private static int compareVersion(String v1, String v2) {
        int[] s1 = {0, 0, 0, 0};
        int[] s2 = {0, 0, 0, 0};
        int diff = 0;

        // A part that fails to parse stops parsing for that string and leaves it and all later
        // parts at 0, so "1.x.3" reads as 1.0.0.0.
        try {
            String[] _v1s = v1.split("\\.");
            for (int i = 0; i < _v1s.length; i++) {
                if (i < 4) {
                    s1[i] = Integer.parseInt(_v1s[i]);
                }
            }
        } catch (Exception e) {
        }
        try {
            String[] _v2s = v2.split("\\.");
            for (int i = 0; i < _v2s.length; i++) {
                if (i < 4) {
                    s2[i] = Integer.parseInt(_v2s[i]);
                }
            }
        } catch (Exception e) {
        }

        // Returns the first nonzero difference: "1.10.0" against "1.2.0" gives 8, and "1.2"
        // against "1.2.0" gives 0.
        for (int i = 0; i < 4; i++) {
            diff = s1[i] - s2[i];
            if (diff != 0) {
                break;
            }
        }
        return diff;
    }

    /**
     * 1.2.0以上
     *
     * @return true 1.2.0以上 or false  1.2.0以下
     */
    public static boolean isBeyond1() {
        String version = SettingPreference.getCookBoardVersion();
        return compareVersion(version, VERSION_1) >= 0;
    }
}
