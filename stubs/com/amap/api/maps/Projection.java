// Stand-in for the AMap SDK's Projection (com.amap.api.maps): Web Mercator with a 256-pixel world
// at zoom 0, relative to the map's camera and view size.
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /** World x in pixels at zoom 0, 0..256 west to east. */
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0 * 256.0;
    }

    /** World y in pixels at zoom 0, 0..256 north to south. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256.0;
    }

    private double scale() {
        return Math.pow(2, map.getCameraPosition().zoom);
    }

    /** Screen pixel of a point: the camera target sits at the middle of the view. */
    public Point toScreenLocation(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double s = scale();
        double x = (mercatorX(point.longitude) - mercatorX(camera.target.longitude)) * s + map.viewWidth() / 2.0;
        double y = (mercatorY(point.latitude) - mercatorY(camera.target.latitude)) * s + map.viewHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point screen) {
        CameraPosition camera = map.getCameraPosition();
        double s = scale();
        double wx = mercatorX(camera.target.longitude) + (screen.x - map.viewWidth() / 2.0) / s;
        double wy = mercatorY(camera.target.latitude) + (screen.y - map.viewHeight() / 2.0) / s;
        double lon = wx / 256.0 * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * wy / 256.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lon);
    }

    /** GL-space location: pixels from the camera target, x to the east and y to the north. */
    public PointF toOpenGLLocation(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double s = scale();
        double x = (mercatorX(point.longitude) - mercatorX(camera.target.longitude)) * s;
        double y = (mercatorY(camera.target.latitude) - mercatorY(point.latitude)) * s;
        return new PointF((float) x, (float) y);
    }
}
