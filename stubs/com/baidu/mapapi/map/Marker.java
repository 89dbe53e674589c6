/*
 * Stand-in for the Baidu map SDK's Marker: an icon placed at a position on the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private BitmapDescriptor icon;
    final boolean visible;

    Marker(LatLng position, BitmapDescriptor icon, boolean visible) {
        this.position = position;
        this.icon = icon;
        this.visible = visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
