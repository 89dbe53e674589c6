package com.fenvator.citylib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenvator.citylib.utils.customtoast.SystemToast;

public class ToastUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast; it may be called from any thread (e.g. the JS bridge).
     */
    public static void showToast(final Context context, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                new SystemToast(context.getApplicationContext())
                        .setText(text)
                        .setDuration(Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }
}
