// Stand-in for the AMap navigation SDK's route screen (com.amap.api.navi.AmapNaviPage): there is
// no navigation engine here, so showing the route only logs the request.
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.Poi;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Poi end = params.getEnd();
        Log.i("AmapNaviPage", "route to " + (end == null ? null : end.getName() + " " + end.getCoordinate())
                + " by " + params.getNaviType() + ": no navigation engine in this build");
    }
}
