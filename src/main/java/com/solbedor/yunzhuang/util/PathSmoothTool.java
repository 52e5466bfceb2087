package com.solbedor.yunzhuang.util;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a recorded GPS track before it is drawn: points closer than a few metres to the last
 * kept point are dropped, then each point is averaged with its neighbours over a window set by
 * the intensity.
 */
public class PathSmoothTool {

    /**
     * Points within this many metres of the previous kept point are dropped.
     */
    private static final double MIN_DISTANCE_METRES = 3;

    private int intensity = 3;

    /**
     * Window half-width of the averaging (at least 1); higher smooths more.
     */
    public void setIntensity(int intensity) {
        this.intensity = Math.max(1, intensity);
    }

    public List<LatLng> smoothPath(List<LatLng> points) {
        List<LatLng> result = new ArrayList<>();
        if (points == null || points.isEmpty()) {
            return result;
        }
        List<LatLng> thinned = new ArrayList<>();
        for (LatLng point : points) {
            if (thinned.isEmpty() || distance(thinned.get(thinned.size() - 1), point) >= MIN_DISTANCE_METRES) {
                thinned.add(point);
            }
        }
        int size = thinned.size();
        for (int i = 0; i < size; i++) {
            // The first and last points stay where they are, so the route keeps its ends.
            if (i == 0 || i == size - 1) {
                result.add(thinned.get(i));
                continue;
            }
            int from = Math.max(0, i - intensity);
            int to = Math.min(size - 1, i + intensity);
            double lat = 0;
            double lng = 0;
            for (int j = from; j <= to; j++) {
                lat += thinned.get(j).latitude;
                lng += thinned.get(j).longitude;
            }
            int count = to - from + 1;
            result.add(new LatLng(lat / count, lng / count));
        }
        return result;
    }

    /**
     * Great-circle distance in metres.
     */
    private static double distance(LatLng a, LatLng b) {
        double earthRadius = 6371000;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * earthRadius * Math.asin(Math.sqrt(h));
    }
}
