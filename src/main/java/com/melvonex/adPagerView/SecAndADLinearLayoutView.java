/*
 * A LinearLayout that holds an OnADChangeListener and sees touch events on their way to its
 * children. It returns the default LinearLayout interception result every time, so children
 * receive touches as they would in a plain LinearLayout.
 */
package com.melvonex.adPagerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class SecAndADLinearLayoutView extends LinearLayout {

    private OnADChangeListener listener = null;

    public SecAndADLinearLayoutView(final Context context) {
        super(context);
    }

    public SecAndADLinearLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if ((listener != null) && (listener.onADPagerCount() == 1)) {
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Stored for onInterceptTouchEvent, where a null listener is guarded before use.
     */
    public void setOnADChangeListener(OnADChangeListener listener) {
        this.listener = listener;
    }

}
