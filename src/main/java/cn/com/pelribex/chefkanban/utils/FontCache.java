/*
 * Loads three OPPOSans weights from the app assets on demand and keeps each Typeface in its own
 * static map under a single key. A set method must run before the matching get method, which
 * returns null until then.
 */
package cn.com.pelribex.chefkanban.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {


    private static final String OPPO_MEDIUM = "OPPOSans-M.ttf";
    private static final String OPPO_BOLD = "OPPOSans-B.ttf";
    private static final String OPPO_HEAVY = "OPPOSans-H.ttf";
    /**
     * Each map only ever holds one entry, keyed by the font file name.
     */
    private static HashMap<String, Typeface> fontCacheHeavy = new HashMap<String, Typeface>();
    private static HashMap<String, Typeface> fontCacheBold = new HashMap<String, Typeface>();
    private static HashMap<String, Typeface> fontCacheMedium = new HashMap<String, Typeface>();

    public static Typeface getFontCacheBold() {
        // Returns null if setTypefaceBold has not run or if the asset failed to load.
        return fontCacheBold.get(OPPO_BOLD);
    }

    public static Typeface getFontCacheHeavy() {
        return fontCacheHeavy.get(OPPO_HEAVY);
    }

    public static Typeface getFontCacheMedium() {
        return fontCacheMedium.get(OPPO_MEDIUM);
    }

    /**
     * Loads only when the cache has no usable Typeface, so repeated calls cost one map lookup.
     */
    public static void setTypefaceBold(Context context) {
        Typeface typeface = fontCacheBold.get(OPPO_BOLD);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), OPPO_BOLD);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed load stores null. The null check above treats that as missing, so the next
            // call tries the asset again.
            fontCacheBold.put(OPPO_BOLD, typeface);
        }
    }

    public static void setTypefaceHeavy(Context context) {
        Typeface typeface = fontCacheHeavy.get(OPPO_HEAVY);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), OPPO_HEAVY);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fontCacheHeavy.put(OPPO_HEAVY, typeface);
        }
    }

    public static void setTypefaceMedium(Context context) {
        Typeface typeface = fontCacheMedium.get(OPPO_MEDIUM);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), OPPO_MEDIUM);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fontCacheMedium.put(OPPO_MEDIUM, typeface);
        }
    }

}
