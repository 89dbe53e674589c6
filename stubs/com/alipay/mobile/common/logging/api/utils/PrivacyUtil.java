/*
 * Stand-in for the mPaaS privacy flags. NEW_PRIVACY is off: the framework's own
 * terms-of-use gate is not used, the app asks for consent on its own screen.
 */
package com.alipay.mobile.common.logging.api.utils;

import android.content.Context;

public class PrivacyUtil {

    public static boolean NEW_PRIVACY = false;

    public static boolean isUserAgreed(Context context) {
        return context.getSharedPreferences("mpaas_privacy", Context.MODE_PRIVATE).getBoolean("agreed", false);
    }
}
