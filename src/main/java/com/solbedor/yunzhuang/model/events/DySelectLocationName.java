/*
 * Carries a selected location: its name, latitude, longitude and an int addRessType. lat and lon
 * start at 0.0 and locationName at null until their setters run.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 *  动态 编辑界面 选中 位置名称
 */
public class DySelectLocationName implements Serializable {

    public int addRessType;
    /**
     * name
     */
    private String locationName;
    /**
     * 纬度
     */
    private double lat = 0.0;
    /**
     * 经度
     */
    private double lon = 0.0;

    public int getAddRessType() {
        return addRessType;
    }

    public double getLat() {
        return lat;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getLon() {
        return lon;
    }

    public void setAddRessType(int addRessType) {
        this.addRessType = addRessType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Prints only locationName and addRessType, so lat and lon do not appear in any log built from
     * toString.
     */
    @Override
    public String toString() {
        return "DySelectLocationName{" +
                "locationName='" + locationName + '\'' +
                ", addRessType=" + addRessType +
                '}';
    }
}
