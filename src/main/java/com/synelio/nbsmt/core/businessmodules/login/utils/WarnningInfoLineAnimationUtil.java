/*
 * Animates a view's width from x to y pixels over the given duration while filling it with one
 * solid color, used as the line under a warning prompt.
 */
package com.synelio.nbsmt.core.businessmodules.login.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class WarnningInfoLineAnimationUtil {

    /**
     * 提示警告消息的底下动画线
     * 从数值 x-->y
     */
    public static void showWarnningInfoLineAnimation(final View view, int x, int y,
                                                     int color, long duration) {

        ValueAnimator animator = ValueAnimator.ofInt(x, y);

        animator.setDuration(duration);
        view.setBackgroundColor(color);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    // Each frame writes the animated integer into the layout params' width and
                    // re-applies them so layout picks up the change. Any failure, such as missing
                    // layout params, is printed and that frame is skipped.
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    int currentValue = (Integer) animation.getAnimatedValue();
                    lp.width = currentValue;
                    view.setLayoutParams(lp);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        animator.start();
    }
}
