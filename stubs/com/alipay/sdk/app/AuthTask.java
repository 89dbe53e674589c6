/*
 * Stand-in for the Alipay pay SDK's AuthTask (sign-in): no Alipay account is at hand, so every
 * authorisation ends as cancelled by the user: resultStatus "6001" with an empty result and memo,
 * which the callers treat as not authorised.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Authorises with the signed request; called off the main thread, like the SDK's call. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.cancelled();
    }
}
