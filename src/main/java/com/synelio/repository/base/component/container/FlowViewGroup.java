package com.synelio.repository.base.component.container;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A wrapping row layout (see {@link AutoWrapViewGroup}) that can be held to a number of rows.
 */
public class FlowViewGroup extends AutoWrapViewGroup {

    public FlowViewGroup(Context context) {
        super(context);
    }

    public FlowViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows at most lineCount rows; children that would go further are hidden.
     */
    public void setLimitLineCount(int lineCount) {
        this.limitLineCount = lineCount;
        requestLayout();
    }
}
