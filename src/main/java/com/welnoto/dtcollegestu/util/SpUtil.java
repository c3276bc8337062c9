package com.welnoto.dtcollegestu.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values handed between screens (selected ids, last location, update url), kept as strings
 * in the settings file "sp_util", which logout clears.
 */
public class SpUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    /** Stores the value as its string form (numbers too: readers get them back as String). */
    public static void put(Context context, String key, Object value) {
        prefs(context).edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        put(context, key, value);
    }

    /** The stored string, or defaultValue when the key was never written. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs.contains(key) ? prefs.getString(key, null) : defaultValue;
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
