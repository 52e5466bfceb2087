/*
 * Serializable record of one place: id, districtName and coordinates, each a private String behind
 * a getter and setter.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 最近切换过的城市。
 */
public class QueryHistoryCityInfoBody implements Serializable {
    private String id;
    private String districtName;
    /**
     * Latitude and longitude are Strings, so Double.parseDouble, with null handling, is needed
     * before any distance or map math.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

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
}
