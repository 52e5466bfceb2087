/*
 * Carries coordinates as text, both null until set, so a receiver must parse them before use and
 * handle a missing value.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 * 选中停车场位置后刷新附近停车场的事件。
 */
public class ParkRefreshEvent implements Serializable {
    private String latitude;
    private String longitude;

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
