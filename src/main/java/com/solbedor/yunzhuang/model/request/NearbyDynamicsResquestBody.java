/*
 * Carries paging and location parameters for a nearby query, all held as Strings.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * 附近动态的请求参数。
 */
public class NearbyDynamicsResquestBody implements Serializable {
    /**
     * Page number, page size and coordinates are kept as text, so no numeric parsing or range
     * check happens here and malformed values pass through unchanged.
     */
    private String current;
    private String size;
    private String latitude;
    private String longitude;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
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
