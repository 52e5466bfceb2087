// Stand-in support for the AMap location SDK (com.amap.api.location): no location device or
// network positioning runs here. Not part of the library's API: this is the stand-in's one place
// for the fix it reports, read from system properties so a run can set it before launch.
package com.amap.api.location;

public final class LocationSetting {

    private LocationSetting() {
    }

    /** {@code amap.latitude}, default 30.506293 (the centre the app's own map screens use). */
    public static double latitude() {
        return Double.parseDouble(System.getProperty("amap.latitude", "30.506293"));
    }

    /** {@code amap.longitude}, default 114.16349. */
    public static double longitude() {
        return Double.parseDouble(System.getProperty("amap.longitude", "114.16349"));
    }

    /** {@code amap.city}, default 武汉市. */
    public static String city() {
        return System.getProperty("amap.city", "武汉市");
    }

    /** {@code amap.adcode}, default 420100. */
    public static String adCode() {
        return System.getProperty("amap.adcode", "420100");
    }

    /** {@code amap.address}, default 湖北省武汉市. */
    public static String address() {
        return System.getProperty("amap.address", "湖北省武汉市");
    }

    /** {@code amap.aoiName}, default empty. */
    public static String aoiName() {
        return System.getProperty("amap.aoiName", "");
    }
}
