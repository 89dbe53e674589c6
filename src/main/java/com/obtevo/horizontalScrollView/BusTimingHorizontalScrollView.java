/*
 * A horizontal scroll view that asks its parent not to intercept touch events on every event it
 * dispatches, so an enclosing scrolling container cannot take over the gesture. It reports scroll
 * changes to an optional listener, passing the new left offset and the right edge of the visible
 * area. Both touch overrides record the X position on ACTION_DOWN and then leave handling to the
 * base class.
 */
package com.obtevo.horizontalScrollView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class BusTimingHorizontalScrollView extends HorizontalScrollView {

	public BusTimingHorizontalScrollView(Context context) {
		super(context);
	}
	
	public BusTimingHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public BusTimingHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 滑动监听
	 */
	private OnHorizontalScrollListener scrollListener = null;
	/**
	 * Reused by onScrollChanged on each callback; getDrawingRect overwrites it with the visible
	 * area in scrolled coordinates.
	 */
	private Rect drawingRect = new Rect();
	
	/**
	 * Runs for every event of a gesture, not only ACTION_DOWN, so the request is repeated on each
	 * move.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// 设置不允许父类后台拦截滑动事件
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(event);
	}
	
	/**
	 * Shared by onInterceptTouchEvent and onTouchEvent; whichever sees ACTION_DOWN sets it.
	 */
	private float lastTouchX;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            lastTouchX = x;
            break;
        }
        case MotionEvent.ACTION_MOVE: {
            float dx = x - lastTouchX;
            break;
        }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 滑动监听接口
     */
	public void setOnHorizontalScrollListener(OnHorizontalScrollListener listener) {
		scrollListener = listener;
	}
	
    /**
     * 滑动变化
     */
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
        	getDrawingRect(drawingRect);
        	// The right edge is the scroll X plus the view width; for example, l=300 and a width
        	// of 720 give 1020.
        	scrollListener.onScrollChanged(l, drawingRect.right);
        }
    }
	
    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastTouchX;
                Math.abs(dx);
                break;
        }
        return super.onTouchEvent(event);
    }
}
