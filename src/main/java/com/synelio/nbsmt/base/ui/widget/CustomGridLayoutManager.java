/*
 * Grid layout manager whose vertical scrolling can be switched off at run time while its span
 * layout stays unchanged.
 */
package com.synelio.nbsmt.base.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {
    /**
     * 是否能滑动标记
     */
    private boolean scrollEnabled = true;
    /**
     * 临时索引
     */
    private int[] tmpPosition = new int[2];

    public CustomGridLayoutManager(Context context,int spanCount) {
        super(context,spanCount);
    }

    /**
     * 设置是否能滑动
     *
     * @param flag
     */
    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    /**
     * Scrolls only when the flag is set and the base manager itself allows vertical scrolling.
     */
    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
