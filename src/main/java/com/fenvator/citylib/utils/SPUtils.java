package com.fenvator.citylib.utils;

import android.content.Context;

/**
 * Values the library keeps between starts, in the "citylib" shared preferences.
 */
public class SPUtils {

    public static void setCache(Context context, String key, String value) {
        context.getSharedPreferences("citylib", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
