/*
 * One callback method carries both edges of each scroll, left first.
 */
package com.obtevo.horizontalScrollView;

/**
 * 滑动监听：BusTimingHorizontalScrollView 滑动时回调当前左边缘与可见区域右边缘
 */
public interface OnHorizontalScrollListener {

    void onScrollChanged(int left, int right);
}
