// Stand-in for the AMap SDK's marker image (com.amap.api.maps.model.BitmapDescriptor): holds the
// bitmap or the drawable resource id it was made from.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The bitmap given to fromBitmap, or null for one made from a resource. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The resource given to fromResource, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
