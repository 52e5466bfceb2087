/*
 * Holds one recorded position: latitude, longitude, a place text and a locate time, all as strings
 * with no parsing. Coordinate math therefore needs Double.parseDouble first, and a null or
 * malformed value makes that call throw.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 拍摄微影时记录的一个位置。
 */
public class VlogLocationInfo implements Serializable {
    private String latitude;
    private String longitude;
    private String location;
    /**
     * Time is kept as text; its format is not fixed by this class.
     */
    private String locateTime;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocateTime() {
        return locateTime;
    }

    public void setLocateTime(String locateTime) {
        this.locateTime = locateTime;
    }
}
