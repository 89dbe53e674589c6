/*
 * Stand-in for the Baidu map SDK's MapView (a renderer): a real view that holds a BaiduMap, so it
 * can sit in a layout. Nothing is drawn; a finger drag moves the map's centre and tells the map's
 * status-change listener, as on a device. The lifecycle calls are kept as state.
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
                map.onGestureStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                map.onGestureDrag(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map.onGestureFinish();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
