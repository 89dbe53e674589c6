package com.common.util;

import android.content.Context;

import com.synelio.repository.base.component.badgeview.DisplayUtil;

/**
 * Screen size conversions of the helper utilities.
 */
public class DisplayUtils {

    /**
     * dpValue in pixels of the context's screen, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        return DisplayUtil.dp2px(context, dpValue);
    }
}
