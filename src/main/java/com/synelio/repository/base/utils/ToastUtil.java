package com.synelio.repository.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user.
 */
public class ToastUtil {

    /**
     * Shows a short toast.
     */
    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * duration is Toast.LENGTH_SHORT, Toast.LENGTH_LONG or a time in milliseconds. A toast has only
     * the two lengths, so any time longer than the short one (2000 ms) shows a long toast.
     */
    public static void showToast(Context context, String message, int duration) {
        int length = (duration == Toast.LENGTH_LONG || duration > 2000) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(context.getApplicationContext(), message, length).show();
    }
}
