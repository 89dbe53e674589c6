/*
 * Stand-in for the UnionPay payment plugin's UPPayAssistEx (billing): no UnionPay plugin is at
 * hand, so every payment ends as cancelled. As the plugin does when its page closes, the result
 * goes to the calling activity's onActivityResult (request code 10) with the extra
 * pay_result = "cancel", posted on the main thread.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    /** Request code the plugin's result comes back with. */
    private static final int REQUEST_CODE = 10;

    /**
     * Returns 0 when the payment was taken in; a context that is not an activity has nowhere to
     * get the result and gets -1.
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity)) {
            return -1;
        }
        final Activity activity = (Activity) context;
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent();
            data.putExtra("pay_result", "cancel");
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        });
        return 0;
    }
}
