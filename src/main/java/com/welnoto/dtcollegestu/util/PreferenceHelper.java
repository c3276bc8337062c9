package com.welnoto.dtcollegestu.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file ("dtcollegestu"); it keeps the signed-in user as JSON under
 * "user_info". Android keeps one SharedPreferences per file, so each helper is a thin view of it
 * for the caller's application.
 */
public class PreferenceHelper {

    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("dtcollegestu", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
