/*
 * Carries the new city, place name and coordinates, plus an activity type and a flag. The public
 * fields can be set directly, and the latitude and longitude accessors read and write those same
 * fields.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 * 切换城市或位置后刷新充电站/停车场列表的事件。
 */
public class ChargeStationListRefreshEvent implements Serializable {
    public int mActivityType;
    public boolean flag;
    public String cityName;
    public String locationName;
    public String latitude;
    public String longitude;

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
