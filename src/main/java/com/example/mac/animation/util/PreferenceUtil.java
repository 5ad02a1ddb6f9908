/*
 * Reads and writes typed values under string keys in one private preferences file, fetched again
 * on every call. The overload, and so the stored type, is picked by the type of the default or
 * value argument.
 */
package com.example.mac.animation.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PreferenceUtil {
    private static final String NAME = "animation";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key must always be read with the type it was written with. Reading "scale_size" as an int
     * would throw ClassCastException.
     */
    public static int get(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean get(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static float get(Context context, String key, float defValue) {
        return prefs(context).getFloat(key, defValue);
    }

    public static void put(Context context, String key, int value) {
        // apply changes memory now and writes to disk in the background, so the call never blocks
        // and reports no failure.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }
}
