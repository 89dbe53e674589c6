/*
 * Stand-in for the Baidu map SDK's Overlay: something drawn on a BaiduMap, kept in the map's
 * overlay list until it is removed or the map is cleared.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
    /** The map the overlay was added to. */
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
        }
    }
}
