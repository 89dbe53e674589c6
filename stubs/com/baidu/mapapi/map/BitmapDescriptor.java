/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor: names the image (a drawable resource id) a
 * marker or the location layer is drawn with.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    /** Drawable resource id of the image. */
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The image is a resource that Android keeps; there is no bitmap of its own to free. */
    public void recycle() {
    }
}
