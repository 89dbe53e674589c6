/*
 * Stand-in for the Baidu map SDK's MapStatus: the map's centre (target) and zoom level. A status
 * built without a target or zoom leaves that part of the map's current status unchanged when
 * applied.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    /** Centre of the map; null when a built status does not set it. */
    public final LatLng target;
    /** Zoom level; NaN when a built status does not set it. */
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
