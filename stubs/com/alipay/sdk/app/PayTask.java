/*
 * Stand-in for the Alipay pay SDK's PayTask (billing): no Alipay wallet is at hand, so every
 * payment ends as cancelled by the user: resultStatus "6001" with an empty result and memo, which
 * the callers treat as not paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Pays the signed order; called off the main thread, like the SDK's blocking call. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return cancelled();
    }

    static Map<String, String> cancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
