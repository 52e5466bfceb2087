/*
 * Carries a location's latitude, longitude, area code, name and city as strings, plus an activity
 * type, in one serializable object filled through public fields.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class PoiItemEventModel implements Serializable {

    /**
     * Coordinates stay strings, so no numeric parsing or range check happens here.
     */
    public String latitude;
    public String longitude;
    public String adCode;

    public String locationName;

    public String cityName;

    public int activityType;// 1-评论，2-vlog

    @Override
    public String toString() {
        return "PoiItemEventModel{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", adCode='" + adCode + '\'' +
                ", locationName='" + locationName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", activityType=" + activityType +
                '}';
    }
}
