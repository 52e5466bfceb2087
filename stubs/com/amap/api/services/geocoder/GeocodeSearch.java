// Stand-in for the AMap search SDK's geocoder (com.amap.api.services.geocoder.GeocodeSearch): no
// search service here. A reverse geocode of a point within the query radius of the configured
// fix (com.amap.api.location.LocationSetting) answers the configured address; any other point
// answers an address with empty fields. Answers arrive on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.LocationSetting;
import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    /** The search SDK's success code. */
    static final int CODE_SUCCESS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        LatLonPoint configured = new LatLonPoint(LocationSetting.latitude(), LocationSetting.longitude());
        if (query.getPoint().distanceTo(configured) <= query.getRadius()) {
            return new RegeocodeAddress(LocationSetting.address(), LocationSetting.city(), LocationSetting.adCode());
        }
        return new RegeocodeAddress("", "", "");
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        final RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onRegeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }
}
