/*
 * Reports whether the terms-of-service dialog is needed. It returns true only when the new privacy
 * mode is on, the device runs API 23 or higher, and the user has not agreed yet; otherwise it
 * returns false.
 */
package com.mpaas.privacypermission;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;

import com.alipay.mobile.common.logging.api.utils.PrivacyUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

@Keep
public class CommonbizPrivacyUtil {

  private static final String TAG = "BizPrivacyUtil";

    /**
     * 查看用户是否同意了使用协议
     */
    public static boolean shouldShowTermsOfServiceDialog(Context context) {
        boolean show = false;
        if (PrivacyUtil.NEW_PRIVACY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PrivacyUtil.isUserAgreed(context)) {
                TraceLogger.d(TAG, "has agreed tos");
            } else {
                show = true;
            }
        }
        return show;
    }

}
