package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.solbedor.yunzhuang.R;

import java.util.List;

/**
 * AMap helpers: location clients, the usual map settings, route markers and bounds.
 */
public class MapUtils {

    /**
     * Interval between fixes of the clients made by getLocationClient(Context).
     */
    private static final int DEFAULT_INTERVAL = 2000;

    private MapUtils() {
    }

    /**
     * High-accuracy location with the address resolved; onceLocation true stops after the first
     * fix.
     */
    public static AMapLocationClientOption createLocationOption(Context context, boolean onceLocation) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(onceLocation);
        option.setNeedAddress(true);
        option.setInterval(DEFAULT_INTERVAL);
        return option;
    }

    /**
     * A client using option, already started: the caller only sets its listener.
     */
    public static AMapLocationClient createLocationClient(Context context, AMapLocationClientOption option) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(option);
        client.startLocation();
        return client;
    }

    /**
     * A started client that keeps locating every two seconds.
     */
    public static AMapLocationClient getLocationClient(Context context) {
        return getLocationClient(context, DEFAULT_INTERVAL);
    }

    /**
     * A started client that keeps locating every intervalMillis.
     */
    public static AMapLocationClient getLocationClient(Context context, int intervalMillis) {
        AMapLocationClientOption option = createLocationOption(context, false);
        option.setInterval(intervalMillis);
        return createLocationClient(context, option);
    }

    /**
     * The "near me" maps: the settings of applySettings plus the my-location layer (blue dot),
     * which centres the map on the first fix and reports each fix to the map's
     * OnMyLocationChangeListener, the listener the callers load their data from.
     */
    public static void initMap(AMap aMap, boolean zoomControlsEnabled, boolean scaleControlsEnabled) {
        applySettings(aMap, zoomControlsEnabled, scaleControlsEnabled);
        aMap.setMyLocationStyle(new MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE));
        aMap.setMyLocationEnabled(true);
    }

    /**
     * The small maps inside forms and details: no zoom buttons, no scale bar, no my-location
     * layer.
     */
    public static void setupMap(MapView mapView, AMap aMap) {
        applySettings(aMap, false, false);
    }

    /**
     * Normal map with the zoom buttons and the scale bar as given; the compass and the
     * my-location button are hidden.
     */
    private static void applySettings(AMap aMap, boolean zoomControlsEnabled, boolean scaleControlsEnabled) {
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(zoomControlsEnabled);
        settings.setScaleControlsEnabled(scaleControlsEnabled);
        settings.setCompassEnabled(false);
        settings.setMyLocationButtonEnabled(false);
    }

    /**
     * Adds the start (type 1) or end (type 2) marker of a route at the point to markers.
     */
    public static void addMarker(double latitude, double longitude, int type, List<MarkerOptions> markers) {
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(type == 1 ? R.mipmap.map_icon_qidian_default : R.mipmap.map_icon_zhongdian_default));
        markers.add(options);
    }

    /**
     * The smallest bounds holding all points.
     */
    public static LatLngBounds getLatLngBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }

    /**
     * Looks up the address of the point and shows it as "结束地点:" + address in textView.
     */
    public static void showAddress(Context context, double latitude, double longitude, final TextView textView) {
        try {
            GeocodeSearch search = new GeocodeSearch(context);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    if (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null) {
                        textView.setText("结束地点:" + result.getRegeocodeAddress().getFormatAddress());
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
                }
            });
            search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, GeocodeSearch.AMAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
