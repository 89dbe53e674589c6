/*
 * Logs errors under the "OkHttp" tag, only while the private debug flag, initially false, is true.
 */
package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.utils;

import android.util.Log;

public class L
{
    private static boolean debug = false;

    public static void e(String msg)
    {
        if (debug)
        {
            Log.e("OkHttp", msg);
        }
    }

}
