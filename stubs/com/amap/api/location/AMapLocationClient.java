// Stand-in for the AMap location SDK's client (com.amap.api.location.AMapLocationClient): no
// positioning device here. startLocation reports one fix, taken from the setting in
// LocationSetting (system properties amap.latitude, amap.longitude, amap.city, amap.adcode,
// amap.address), to the listener on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                listener.onLocationChanged(configuredLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Each call posts one report with fixed coordinates from LocationSetting; the interval and
     * once-location options are ignored, unlike the AMap SDK, which keeps positioning at the
     * option's interval until stopped unless once-location is set.
     */
    public void startLocation() {
        started = true;
        mainHandler.post(report);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation configuredLocation() {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(LocationSetting.latitude());
        location.setLongitude(LocationSetting.longitude());
        location.setTime(System.currentTimeMillis());
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        if (option.isNeedAddress()) {
            location.setCity(LocationSetting.city());
            location.setAdCode(LocationSetting.adCode());
            location.setAddress(LocationSetting.address());
            location.setAoiName(LocationSetting.aoiName());
        }
        Bundle extras = new Bundle();
        extras.putInt("errorCode", location.getErrorCode());
        extras.putString("errorInfo", location.getErrorInfo());
        extras.putInt("locationType", location.getLocationType());
        location.setExtras(extras);
        return location;
    }
}
