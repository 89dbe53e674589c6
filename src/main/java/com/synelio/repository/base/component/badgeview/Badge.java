package com.synelio.repository.base.component.badgeview;

/**
 * A badge shown on a target view. Every setter returns the badge so calls can be chained.
 */
public interface Badge {

    /**
     * @param badgeNumber 0 hides the badge, -1 shows a plain dot, a positive number is shown as
     *                    text (above 99 as "99+")
     */
    Badge setBadgeNumber(int badgeNumber);

    /**
     * @param gravity where the badge sits on the target, e.g. Gravity.END | Gravity.TOP
     */
    Badge setBadgeGravity(int gravity);

    Badge setShowShadow(boolean showShadow);

    /**
     * @param padding padding around the badge text
     * @param isDpValue true if padding is in dp, false if it is in pixels
     */
    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);
}
