/*
 * Keeps the device's latest location in a lazily created singleton. Construction picks an enabled
 * provider, preferring network over GPS. It seeds lastLocation from that provider's last known fix
 * and registers a listener that replaces it on every update. getLastLocation reads the cached
 * value, and stopLocationUpdates unregisters the listener and clears the singleton so the next
 * getInstance starts over. isLocationEnabled reads the provider settings without touching the
 * singleton.
 */
package com.solbedor.yunzhuang.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.List;

public class LocationUtils {
    private static final String TAG = "LocationUtils";
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile LocationUtils instance;
    private LocationManager locationManager;
    private Context context;
    private Location lastLocation;
    private String provider;

    public LocationUtils(Context context) {
        // Holding the application context keeps the singleton from keeping an Activity alive.
        this.context = context.getApplicationContext();
        initLocation();
    }
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
                float accuracy = location.getAccuracy();//获取精度信息
                // Each fix replaces lastLocation, whatever its accuracy.
                updateLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d(TAG, "打开");
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d(TAG, "关闭");
        }
    };

    private void initLocation() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers. When neither network nor GPS is among
        // them, no listener is registered and lastLocation stays null.
        List<String> providers = locationManager.getProviders(true);

        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            Log.d(TAG, "如果是网络定位");
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            Log.d(TAG, "如果是GPS定位");
            provider = LocationManager.GPS_PROVIDER;
        } else {
            Log.d(TAG, "没有可用的位置提供器");
            return;
        }
        // Runtime permissions exist only from Android M on, so this early return applies there
        // when neither fine nor coarse location is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有权限
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                updateLocation(location);
                //不为空,显示地理位置经纬度
            }
            // A minimum time and distance of 0 ask for every update the provider produces.
            // Callbacks go to the calling thread's Looper, so construction must run on a thread
            // that has one, such as the main thread.
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
        }
    }

    public void stopLocationUpdates() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有权限
            return;
        }
        if (locationManager != null) {
            // Clearing instance makes the next getInstance build a new object and register again;
            // this only happens when the permission check above passes.
            instance = null;
            locationManager.removeUpdates(locationListener);
        }
    }

    public Location getLastLocation() {
        // Null until a first fix arrives; it stays null when no provider or permission was
        // available at construction.
        return lastLocation;
    }

    public static LocationUtils getInstance(Context context) {
        // The context is used only when the singleton is first created; later calls ignore it.
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils(context);
                }
            }
        }
        return instance;
    }
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when GPS or network is enabled in settings; no permission is checked here.
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsProvider || networkProvider) return true;
        return false;

    }

    private void updateLocation(Location location) {
        // Called both for the seeded last known fix and for each listener update; it stores the
        // fix and logs its latitude and longitude.
        lastLocation=location;
        String s="纬度："+location.getLatitude()+"经度："+location.getLongitude();
        Log.d(TAG,s);
    }
}
