/*
 * Holds a shop's delivery details for an order: the shop name, seller name, contact phone, contact
 * address and a list of routes. Each route has a begin point and an end point of type
 * TravelTrackDetailInfoBody.TravelTrackPoint, plus a list of geo points. The point shapes
 * therefore come from TravelTrackDetailInfoBody, and any change there changes this body too. No
 * method here computes anything; values come back exactly as they were set.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 订单物流轨迹（商家配送）。
 */
public class QueryShopTrackInfoBody implements Serializable {
    private String shopName;
    private String sellerRealName;
    private String contactsPhone;
    private String contactsAddress;
    /**
     * Null until set; the getter returns the same list instance, not a copy.
     */
    private List<RouteListBean> routeList;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSellerRealName() {
        return sellerRealName;
    }

    public void setSellerRealName(String sellerRealName) {
        this.sellerRealName = sellerRealName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getContactsAddress() {
        return contactsAddress;
    }

    public void setContactsAddress(String contactsAddress) {
        this.contactsAddress = contactsAddress;
    }

    public List<RouteListBean> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<RouteListBean> routeList) {
        this.routeList = routeList;
    }

    public static class RouteListBean implements Serializable {
        private TravelTrackDetailInfoBody.TravelTrackPoint beignTravelTrack;
        private TravelTrackDetailInfoBody.TravelTrackPoint endTravelTrack;
        /**
         * This list is typed with this class's own GeoPointListBean. A List of
         * TravelTrackDetailInfoBody.GeoPointListBean cannot be passed to the setter, even though
         * its elements have the same fields, because Java generics are invariant.
         */
        private List<GeoPointListBean> geoPointList;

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
