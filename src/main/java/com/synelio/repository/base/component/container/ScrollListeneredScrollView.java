/*
 * Forwards each scroll-position change of this ScrollView to at most one listener, passing the
 * view along with the new and the old x and y offsets.
 */
package com.synelio.repository.base.component.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells a listener every time it scrolls.
 */
public class ScrollListeneredScrollView extends ScrollView {

    private OnScrollChangeListener onScrollChangeListener;

    public ScrollListeneredScrollView(Context context) {
        super(context);
    }

    public ScrollListeneredScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is held. A later call replaces the earlier one, and null stops the
     * callbacks.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The ScrollView handling runs first, so the listener is called only after the view has
        // processed the new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * Told the new and the old scroll position after each scroll.
     */
    public interface OnScrollChangeListener {
        void onScrollChange(ScrollListeneredScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
