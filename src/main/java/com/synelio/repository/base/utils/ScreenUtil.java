package com.synelio.repository.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

/**
 * Screen sizes and unit conversion.
 */
public class ScreenUtil {

    /**
     * Converts dp to whole pixels, rounding to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The activity's display size in pixels: x is the width, y the height.
     */
    public static Point getScreentSize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
