/*
 * Wraps one private SharedPreferences file so callers read and write single typed values by key
 * with any Context. Each static method looks the file up again through sp and touches one key;
 * reads return the given default when the key is absent.
 */
package com.velrono.android.basicarc.network.io;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的键值存储 (SharedPreferences "velrono_preference").
 */
public class VelronoPerference {
    private static final String NAME = "velrono_preference";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /**
     * apply updates the in-memory value at once and saves to disk in the background, so a read
     * right after this sees the new value.
     */
    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
