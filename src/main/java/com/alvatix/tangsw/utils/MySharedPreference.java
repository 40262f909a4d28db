package com.alvatix.tangsw.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and login state, all in the one preferences file "tangsw".
 */
public class MySharedPreference {
    private static final String NAME = "tangsw";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue, Context context) {
        return prefs(context).getString(key, defValue);
    }

    public static void save(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).commit();
    }
}
