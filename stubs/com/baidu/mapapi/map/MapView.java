/*
 * Stand-in for the Baidu map SDK's MapView (a renderer): a real view that holds a BaiduMap, so it
 * can sit in a layout. Nothing is drawn; a finger drag moves the map's centre and tells the map's
 * status-change listener, and a tap goes to the map's marker or map click listener, as on a
 * device. The lifecycle calls are kept as state.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private boolean zoomControlsShown = true;
    private boolean resumed;
    private boolean destroyed;
    private float lastX;
    private float lastY;
    private boolean dragging;
    /** Pixels a finger may move and still tap. */
    private static final float TOUCH_SLOP = 8;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger that has moved less than the touch slop is still a tap.
                if (!dragging && Math.hypot(event.getX() - lastX, event.getY() - lastY) < TOUCH_SLOP) {
                    return true;
                }
                if (!dragging) {
                    dragging = true;
                    map.onGestureStart();
                }
                map.onGestureDrag(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.onGestureFinish();
                } else {
                    map.onTap(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.onGestureFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
