/*
 * Stand-in for the mPaaS context holder: the application context, set when the app starts.
 */
package com.alipay.mobile.quinox.utils;

import android.content.Context;

public class ContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }
}
