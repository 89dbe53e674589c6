/*
 * Converts dp to whole pixels by display density, rounding to the nearest: 5 dp at density 1.5
 * gives 8.
 */
package com.synelio.repository.base.component.badgeview;

import android.content.Context;

/**
 * dp and pixel conversions.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
