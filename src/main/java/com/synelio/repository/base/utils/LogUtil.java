package com.synelio.repository.base.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log so that all library logging goes through one place.
 */
public class LogUtil {

    /**
     * Logs at error level; a null message is logged as "null".
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs at debug level; a null message is logged as "null".
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Logs at info level; a null message is logged as "null".
     */
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
