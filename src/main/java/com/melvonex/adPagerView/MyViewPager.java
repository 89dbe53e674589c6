/*
 * A ViewPager that reports raw touch down, move and up actions to an optional OnADChangeListener
 * before handling the event normally, so callers can react while the user touches the banner.
 */
package com.melvonex.adPagerView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    private OnADChangeListener listener = null;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The return value comes from ViewPager itself, so the listener only observes and cannot
     * consume or alter the gesture. Other actions, such as cancel, are not reported.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onADTouchMove();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onADTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onADTouchUp();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnADChangeListener(OnADChangeListener listener) {
        this.listener = listener;
    }
}
