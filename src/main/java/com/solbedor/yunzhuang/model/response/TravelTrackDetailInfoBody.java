/*
 * Holds one trip's details: the member's nickname and head image, distance, speed and duration
 * description as strings, begin and end points, and a list of geo points. QueryShopTrackInfoBody
 * and RouteAggrInfoBody reuse the nested TravelTrackPoint and GeoPointListBean, directly or by
 * subclassing. Changing their fields changes those bodies as well. No method computes or formats
 * anything; each accessor stores or returns a field.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 一段行程的详情：起终点、轨迹点与统计。
 */
public class TravelTrackDetailInfoBody implements Serializable {
    private String memberNickName;
    private String memberHeadImg;
    /**
     * Distance, speed and duration are text, not numbers. They can be shown as given but must be
     * parsed before any arithmetic.
     */
    private String travelDistance;
    private String travelSpeed;
    private String travelDurationDesc;
    private TravelTrackPoint beignTravelTrack;
    private TravelTrackPoint endTravelTrack;
    private List<GeoPointListBean> geoPointList;

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    public void setMemberHeadImg(String memberHeadImg) {
        this.memberHeadImg = memberHeadImg;
    }

    public String getTravelDistance() {
        return travelDistance;
    }

    public void setTravelDistance(String travelDistance) {
        this.travelDistance = travelDistance;
    }

    public String getTravelSpeed() {
        return travelSpeed;
    }

    public void setTravelSpeed(String travelSpeed) {
        this.travelSpeed = travelSpeed;
    }

    public String getTravelDurationDesc() {
        return travelDurationDesc;
    }

    public void setTravelDurationDesc(String travelDurationDesc) {
        this.travelDurationDesc = travelDurationDesc;
    }

    public TravelTrackPoint getBeignTravelTrack() {
        return beignTravelTrack;
    }

    public void setBeignTravelTrack(TravelTrackPoint beignTravelTrack) {
        this.beignTravelTrack = beignTravelTrack;
    }

    public TravelTrackPoint getEndTravelTrack() {
        return endTravelTrack;
    }

    public void setEndTravelTrack(TravelTrackPoint endTravelTrack) {
        this.endTravelTrack = endTravelTrack;
    }

    public List<GeoPointListBean> getGeoPointList() {
        return geoPointList;
    }

    public void setGeoPointList(List<GeoPointListBean> geoPointList) {
        this.geoPointList = geoPointList;
    }

    /**
     * 行程起点或终点。
     */
    public static class TravelTrackPoint implements Serializable {
        /**
         * Primitive coordinates default to 0.0 when unset, so a missing point is not null.
         */
        private double latitude;
        private double longitude;
        /**
         * location and locateTime are plain strings; this class does no time parsing or address
         * lookup.
         */
        private String location;
        private String locateTime;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocateTime() {
            return locateTime;
        }

        public void setLocateTime(String locateTime) {
            this.locateTime = locateTime;
        }
    }

    /**
     * 轨迹点。
     */
    public static class GeoPointListBean implements Serializable {
        /**
         * lat and lon are named differently from TravelTrackPoint's latitude and longitude. Code
         * that converts between the two kinds of point must map the fields by hand.
         */
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
