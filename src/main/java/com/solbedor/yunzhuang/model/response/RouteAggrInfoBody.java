/*
 * Holds a summary of trips: total distance, total duration, an average speed and a list of
 * individual trips. Each trip has an id, a route number, a distance, a duration, begin and end
 * points and a list of geo points. The point shapes are reused from TravelTrackDetailInfoBody.
 * Nothing here computes the totals from the trips or the speed from distance and duration; every
 * value is whatever was set.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 行程汇总：总里程(km)、总时长(s)、平均速度(km/h) 与各段行程。
 */
public class RouteAggrInfoBody implements Serializable {
    private double totalDistance;
    /**
     * totalDuration is a long while each trip's travelDuration is a double. Summing trip durations
     * into it needs an explicit cast that drops the fraction: (long) 90.7 gives 90.
     */
    private long totalDuration;
    private double totalSpeed;
    private List<RouteVOListBean> routeVOList;

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public double getTotalSpeed() {
        return totalSpeed;
    }

    public void setTotalSpeed(double totalSpeed) {
        this.totalSpeed = totalSpeed;
    }

    public List<RouteVOListBean> getRouteVOList() {
        return routeVOList;
    }

    public void setRouteVOList(List<RouteVOListBean> routeVOList) {
        this.routeVOList = routeVOList;
    }

    public static class RouteVOListBean implements Serializable {
        private String id;
        private String routeNum;
        /**
         * travelDistance is a string although totalDistance is a double. Adding trips up requires
         * parsing each value, and Double.parseDouble throws on null or non-numeric text.
         */
        private String travelDistance;
        private double travelDuration;
        private TravelTrackDetailInfoBody.TravelTrackPoint beignTravelTrack;
        private TravelTrackDetailInfoBody.TravelTrackPoint endTravelTrack;
        /**
         * This list uses this class's own GeoPointListBean, which adds nothing to the parent's lat
         * and lon. Lists built for TravelTrackDetailInfoBody therefore cannot be assigned here
         * directly.
         */
        private List<GeoPointListBean> geoPointList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRouteNum() {
            return routeNum;
        }

        public void setRouteNum(String routeNum) {
            this.routeNum = routeNum;
        }

        public String getTravelDistance() {
            return travelDistance;
        }

        public void setTravelDistance(String travelDistance) {
            this.travelDistance = travelDistance;
        }

        public double getTravelDuration() {
            return travelDuration;
        }

        public void setTravelDuration(double travelDuration) {
            this.travelDuration = travelDuration;
        }

        public TravelTrackDetailInfoBody.TravelTrackPoint getBeignTravelTrack() {
            return beignTravelTrack;
        }

        public void setBeignTravelTrack(TravelTrackDetailInfoBody.TravelTrackPoint beignTravelTrack) {
            this.beignTravelTrack = beignTravelTrack;
        }

        public TravelTrackDetailInfoBody.TravelTrackPoint getEndTravelTrack() {
            return endTravelTrack;
        }

        public void setEndTravelTrack(TravelTrackDetailInfoBody.TravelTrackPoint endTravelTrack) {
            this.endTravelTrack = endTravelTrack;
        }

        public List<GeoPointListBean> getGeoPointList() {
            return geoPointList;
        }

        public void setGeoPointList(List<GeoPointListBean> geoPointList) {
            this.geoPointList = geoPointList;
        }

        /**
         * 轨迹点，与行程详情的轨迹点同形。
         */
        public static class GeoPointListBean extends TravelTrackDetailInfoBody.GeoPointListBean {
        }
    }
}
