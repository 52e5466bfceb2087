/*
 * Holds one car park found by keyword: its id, name, address and coordinates, all as strings that
 * are stored and returned unchanged.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 按关键字搜索到的停车场。
 */
public class SearchCarparkByKeywordInfoBody implements Serializable {
    private String id;
    private String name;
    private String address;
    /**
     * Latitude and longitude are strings here but doubles in SearchCarparkInfoBody.RecordsBean.
     * Code that maps or compares them must parse these first.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
