/*
 * Stand-in for the Baidu map SDK's OverlayOptions: the description from which BaiduMap makes an
 * overlay (marker, polyline) and keeps it.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /** Makes the overlay these options describe. */
    abstract Overlay createOverlay();
}
