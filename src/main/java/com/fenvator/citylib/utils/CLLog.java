package com.fenvator.citylib.utils;

import android.util.Log;

/**
 * Log of the union-cities library, under the tag "CLLog" unless a tag is given.
 */
public class CLLog {

    private static final String TAG = "CLLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Logs the library's request and answer data, only in debug mode.
     */
    public static void innerD(String msg) {
        if (Config.isClDebug) {
            Log.d(TAG, msg);
        }
    }
}
