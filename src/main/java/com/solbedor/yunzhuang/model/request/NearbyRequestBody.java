/*
 * Carries the parameters for a nearby search: the user's position, a city's name and coordinates,
 * a search radius, a keyword, filters for centre type, charging method and interface standard, two
 * member ids and paging. All fourteen fields have plain getters and setters; chargingMethod,
 * cityName and interfaceStandard are also public, so setting them directly or through the setter
 * has the same effect. Every value is text with no numeric, range or null check.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class NearbyRequestBody implements Serializable {
    private String centreType;//中心类型
    public String chargingMethod;//充电类型
    /**
     * City coordinates are kept apart from the user's latitude and longitude; neither pair is
     * derived from the other here.
     */
    private String cityLatitude;//城市纬度
    private String cityLongitude;//城市经度
    public String cityName;//城市名称
    private String current;//页码
    /**
     * currentMemberId and memberId are separate fields, and setting one leaves the other
     * unchanged.
     */
    private String currentMemberId;//当前会员ID
    /**
     * The radius is text with no unit fixed by this class, so parse it before using it in
     * arithmetic.
     */
    private String distance;//搜索半径
    public String interfaceStandard;//接口标准
    private String keyword;//关键字
    /**
     * Coordinates are text and must be parsed, e.g. "31.23" through Double.parseDouble, before any
     * distance is computed from them.
     */
    private String latitude;//纬度
    private String longitude;//经度
    private String memberId;//会员ID
    private String size;//每页数量

    public String getCentreType() {
        return centreType;
    }

    public String getChargingMethod() {
        return chargingMethod;
    }

    public String getCityLatitude() {
        return cityLatitude;
    }

    public String getCityLongitude() {
        return cityLongitude;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCurrent() {
        return current;
    }

    public String getCurrentMemberId() {
        return currentMemberId;
    }

    public String getDistance() {
        return distance;
    }

    public String getInterfaceStandard() {
        return interfaceStandard;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getSize() {
        return size;
    }

    public void setCentreType(String centreType) {
        this.centreType = centreType;
    }

    public void setChargingMethod(String chargingMethod) {
        this.chargingMethod = chargingMethod;
    }

    public void setCityLatitude(String cityLatitude) {
        this.cityLatitude = cityLatitude;
    }

    public void setCityLongitude(String cityLongitude) {
        this.cityLongitude = cityLongitude;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setCurrentMemberId(String currentMemberId) {
        this.currentMemberId = currentMemberId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setInterfaceStandard(String interfaceStandard) {
        this.interfaceStandard = interfaceStandard;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
