// Stand-in for the AMap SDK's map controller (com.amap.api.maps.AMap): no map engine or tiles
// here. It keeps the camera position, markers, lines, settings and listeners in memory (the
// MapView shows the markers as tappable views), reports camera changes to the camera listener
// (and the custom renderer) on the main looper, and with the my-location layer on it reports the
// stand-in location client's fix.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationSetting;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final int MAP_TYPE_NAVI = 4;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final ArrayList<Marker> markers = new ArrayList<>();
    private final ArrayList<Polyline> polylines = new ArrayList<>();
    private final Runnable markersChanged = new Runnable() {
        @Override
        public void run() {
            mapView.showMarkers(markers);
        }
    };
    private CameraPosition cameraPosition =
            CameraPosition.fromLatLngZoom(new LatLng(LocationSetting.latitude(), LocationSetting.longitude()), 10f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean buildingsShown = true;
    private boolean mapTextShown = true;
    private CustomRenderer customRenderer;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient myLocationClient;
    private Location myLocation;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    int viewWidth() {
        return mapView.getWidth();
    }

    int viewHeight() {
        return mapView.getHeight();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /**
     * Applies the update at once with no animation, unlike the AMap SDK, which moves the camera
     * gradually.
     */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /**
     * durationMs is ignored and the camera jumps at once; the callback always gets onFinish, never
     * onCancel.
     */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        changeCamera(update);
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    /**
     * Each change gives the camera listener onCameraChange and onCameraChangeFinish together in
     * one posted run, unlike the AMap SDK, which sends onCameraChange repeatedly while the camera
     * moves.
     */
    private void changeCamera(CameraUpdate update) {
        final CameraPosition position = update.apply(cameraPosition, viewWidth(), viewHeight());
        cameraPosition = position;
        mapView.requestLayout();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (customRenderer != null) {
                    customRenderer.OnMapReferencechanged();
                }
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    cameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, markersChanged);
        markers.add(marker);
        markersChanged.run();
        return marker;
    }

    /** Adds one marker per option, in order; {@code moveToCenter} has no effect on the stand-in. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        markersChanged.run();
    }

    public void setCustomRenderer(CustomRenderer renderer) {
        this.customRenderer = renderer;
    }

    /**
     * The map type, traffic, building and text settings are only stored here and nothing is drawn,
     * unlike the AMap SDK, which redraws the map to match them.
     */
    public void setMapType(int type) {
        this.mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void showBuildings(boolean show) {
        this.buildingsShown = show;
    }

    public void showMapText(boolean show) {
        this.mapTextShown = show;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /** What a tap on a marker's view does: hands the marker to the marker click listener. */
    boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * Turns the my-location layer on or off. On, it takes one fix from the stand-in location
     * client, reports it to the my-location listener and, unless the style only shows the point
     * or says not to centre, moves the camera there.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (myLocationClient != null) {
            myLocationClient.onDestroy();
            myLocationClient = null;
        }
        if (!enabled) {
            return;
        }
        myLocationClient = new AMapLocationClient(mapView.getContext());
        myLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                myLocation = location;
                int type = myLocationStyle.getMyLocationType();
                if (type != MyLocationStyle.LOCATION_TYPE_SHOW && type != MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER) {
                    changeCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
                if (myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(location);
                }
            }
        });
        myLocationClient.startLocation();
    }

    public Location getMyLocation() {
        return myLocation;
    }

    void destroy() {
        setMyLocationEnabled(false);
        mainHandler.removeCallbacksAndMessages(null);
    }
}
