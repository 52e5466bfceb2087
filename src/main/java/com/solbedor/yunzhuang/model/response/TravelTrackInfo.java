/*
 * Holds a location and a locate time as strings. This is the same pair that
 * TravelTrackDetailInfoBody.TravelTrackPoint carries, but without coordinates.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 行程详情列表中的一个地点与时间。
 */
public class TravelTrackInfo implements Serializable {
    private String locateTime;
    private String location;

    public String getLocateTime() {
        return locateTime;
    }

    public void setLocateTime(String locateTime) {
        this.locateTime = locateTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
