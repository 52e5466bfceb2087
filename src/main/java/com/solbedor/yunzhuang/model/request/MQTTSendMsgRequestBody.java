/*
 * Carries one location report from a device during a trip: device identity, member and route ids,
 * a position given both as latitude and longitude and as one combined location text, plus speed
 * and timestamps. Each of the thirteen fields is a String with a plain getter and setter, so
 * values are kept exactly as set, with no parsing, range or null check; an unset field stays null.
 * Because every field is a String, Java serialization of the whole object needs nothing beyond the
 * Serializable marker.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class MQTTSendMsgRequestBody implements Serializable {

    private String deviceId;//设备ID
    private String deviceModel;//设备型号
    private String deviceOsType;//设备操作系统类型
    private String latitude;//纬度
    private String locateTime;//定位时间
    /**
     * The combined location text is held apart from latitude and longitude, and nothing here keeps
     * the three in agreement, so whoever fills the object sets them consistently.
     */
    private String location;//定位坐标
    private String longitude;//经度
    private String memberId;//会员Id
    private String routeId;//线路Id
    /**
     * Route order is text, so comparing two values as strings puts "10" before "9"; convert to a
     * number before ordering by it.
     */
    private String routeNum;//线路顺序
    private String routeStatus;//线路状态
    /**
     * Speed is plain text, so this class fixes no unit and no numeric form.
     */
    private String speed;//速度
    private String travelDate;//行程日期

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOsType() {
        return deviceOsType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocateTime() {
        return locateTime;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteNum() {
        return routeNum;
    }

    public String getRouteStatus() {
        return routeStatus;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOsType(String deviceOsType) {
        this.deviceOsType = deviceOsType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocateTime(String locateTime) {
        this.locateTime = locateTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteNum(String routeNum) {
        this.routeNum = routeNum;
    }

    public void setRouteStatus(String routeStatus) {
        this.routeStatus = routeStatus;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }
}
