/*
 * Wraps one SharedPreferences file per name, kept in a static map so that every caller of a name
 * shares one wrapper. Reads pass their defaults straight through, and put picks the typed setter
 * from the value's runtime class.
 */
package cn.com.pelribex.chefkanban.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences store, one instance per file name.
 */
public class SpUtils {

    /**
     * Keyed by file name; the context of the first call for a name opens the file, and contexts
     * given in later calls for that name are not used.
     */
    private static final Map<String, SpUtils> instances = new HashMap<>();
    private final SharedPreferences sp;

    private SpUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance(Context context, String name) {
        SpUtils spUtils = instances.get(name);
        if (spUtils == null) {
            spUtils = new SpUtils(context, name);
            instances.put(name, spUtils);
        }
        return spUtils;
    }

    public String getString(String key) {
        // A key that is absent reads as an empty string.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Written in the background with apply.
     */
    public void put(String key, Object value) {
        put(key, value, false);
    }

    /**
     * Strings, ints, longs and booleans are stored with their own type; commit writes at once.
     */
    public void put(String key, Object value, boolean commit) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type, Float included, is stored as its string form, and null as the text
            // null; reading such a key with getInt or getBoolean throws ClassCastException.
            editor.putString(key, String.valueOf(value));
        }
        if (commit) {
            // commit's boolean result is ignored; apply updates memory at once and writes to disk
            // later.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void clear() {
        // Removes every key of this file and writes the change synchronously.
        sp.edit().clear().commit();
    }
}
