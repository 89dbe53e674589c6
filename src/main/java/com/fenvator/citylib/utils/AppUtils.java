package com.fenvator.citylib.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Checks whether a given app is installed and opens an app store page, both through the package
 * manager and intents.
 */
public class AppUtils {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * Opens the app store page of packageName; does nothing when no store is installed.
     */
    public static void gotoMacket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The exception is caught so that a device without a store shows a short message
            // instead of crashing.
            ToastUtils.showToast(context, "未找到应用市场");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * read as false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
