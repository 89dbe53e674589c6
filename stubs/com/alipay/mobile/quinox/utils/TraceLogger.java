/*
 * Stand-in for the mPaaS trace logger: writes to android.util.Log.
 */
package com.alipay.mobile.quinox.utils;

import android.util.Log;

/**
 * Every method passes straight to android.util.Log at the matching level; e(tag, tr) logs an empty
 * message.
 */
public class TraceLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, Throwable tr) {
        Log.w(tag, tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, "", tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public void info(String tag, String msg) {
        i(tag, msg);
    }

    public void warn(String tag, String msg, Throwable tr) {
        w(tag, msg, tr);
    }
}
