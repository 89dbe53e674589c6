/*
 * Stand-in for the Baidu map SDK's MarkerOptions: position and icon of a marker to add.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean visible = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The stand-in map lets no marker be dragged, so the flag changes nothing. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    /** A hidden marker takes no taps. */
    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Marker(position, icon, visible);
    }
}
