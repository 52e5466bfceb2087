// Stand-in for the AMap SDK's CameraUpdateFactory (com.amap.api.maps). Zoom levels run from 3 to
// 20 as on the real map; newLatLngBounds fits the box into the view with Web Mercator.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(current.target, clampZoom(current.zoom + amount), current.tilt, current.bearing);
            }
        };
    }

    /**
     * The position is applied as given, zoom included, with no clamping to 3..20, unlike the other
     * updates in this stub; AMap keeps any camera it moves to within its zoom range.
     */
    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h) {
                return position;
            }
        };
    }

    /** Centres the box and picks the largest zoom at which it fits inside the view less padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h) {
                LatLng center = bounds.center();
                int usableW = w - 2 * padding;
                int usableH = h - 2 * padding;
                if (usableW <= 0 || usableH <= 0) {
                    return new CameraPosition(center, current.zoom, current.tilt, current.bearing);
                }
                // Width and height of the box in world pixels at zoom 0 (256-pixel world).
                double dx = Math.abs(Projection.mercatorX(bounds.northeast.longitude) - Projection.mercatorX(bounds.southwest.longitude));
                double dy = Math.abs(Projection.mercatorY(bounds.northeast.latitude) - Projection.mercatorY(bounds.southwest.latitude));
                double zoomX = dx == 0 ? MAX_ZOOM : Math.log(usableW / dx) / Math.log(2);
                double zoomY = dy == 0 ? MAX_ZOOM : Math.log(usableH / dy) / Math.log(2);
                return new CameraPosition(center, clampZoom((float) Math.min(zoomX, zoomY)), current.tilt, current.bearing);
            }
        };
    }
}
