/*
 * Reads the system location switches and opens their settings screen. Each method fetches the
 * LocationManager from the application instance, so it can be called from any class, with or
 * without an activity at hand.
 */
package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.solbedor.yunzhuang.ui.MainApplication;

/**
 * The state of the system location switches.
 */
public class LocationXUtils {

    private LocationXUtils() {
    }

    private static LocationManager manager() {
        return (LocationManager) MainApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * True when network or GPS location is switched on.
     */
    public static boolean isLocationEnabled() {
        LocationManager manager = manager();
        // When either network or GPS location is on, location counts as enabled. A missing manager
        // counts as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || manager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    public static boolean isGpsEnabled() {
        LocationManager manager = manager();
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens the system location settings.
     */
    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting an activity from the application context rather than an activity requires a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApplication.getInstance().startActivity(intent);
    }
}
