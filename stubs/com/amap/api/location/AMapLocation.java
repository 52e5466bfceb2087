// Stand-in for the AMap location SDK's fix (com.amap.api.location.AMapLocation): an
// android.location.Location with the address fields and error state the SDK adds.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int LOCATION_TYPE_GPS = 1;

    /**
     * Starts at LOCATION_SUCCESS and the client here never changes it, so no fix reports failure,
     * unlike the AMap SDK on a failed positioning.
     */
    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType = LOCATION_TYPE_GPS;
    private String city = "";
    private String adCode = "";
    private String address = "";
    private String aoiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getAoiName() {
        return aoiName;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    void setCity(String city) {
        this.city = city;
    }

    void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    void setAddress(String address) {
        this.address = address;
    }

    void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }
}
