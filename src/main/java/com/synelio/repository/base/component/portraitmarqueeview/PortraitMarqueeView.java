/*
 * Cycles the adapter's rows using ViewFlipper's timed flips: one flip every 3000 ms, each with 500
 * ms slide animations. setAdapter registers rebuildRows as the adapter's data-changed callback and
 * runs it at once. Each rebuild stops flipping, drops all rows, creates and binds one fresh row
 * per position, and restarts flipping only when there are two or more rows.
 */
package com.synelio.repository.base.component.portraitmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Shows its adapter's rows one at a time, each moving up out of sight as the next one comes in
 * from below, every few seconds. A single row stays still.
 */
public class PortraitMarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIMATION_DURATION = 500;

    private PortraitMarqueeViewAdapter<?> adapter;

    public PortraitMarqueeView(Context context) {
        this(context, null);
    }

    public PortraitMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The incoming row slides from one parent height below into place, with y going from 1 to
        // 0 relative to the parent.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        in.setDuration(ANIMATION_DURATION);
        // The outgoing row slides from its place to one parent height above, with y going from 0
        // to -1. It uses the same duration, so both rows move together.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);
        out.setDuration(ANIMATION_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * adapter must not be null, because its callback is set immediately.
     */
    public void setAdapter(PortraitMarqueeViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::rebuildRows);
        rebuildRows();
    }

    private void rebuildRows() {
        // Flipping stops before the old rows are removed, so no timed flip runs while the rows are
        // being replaced.
        stopFlipping();
        removeAllViews();
        // With 0 items the view ends up empty. For example, 3 items give 3 rows bound at positions
        // 0, 1 and 2.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = adapter.onCreateView(this);
            adapter.onBindView(this, row, i);
            addView(row);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
