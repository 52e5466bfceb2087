/*
 * Holds member, order, shop and route ids with a travel date and a travel month, as six private
 * Strings with plain accessors and no checks.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class RouteAggrRequestBody implements Serializable {
    private String memberId;
    private String orderId;
    /**
     * routeNum is text, so numeric order comes only from parsing; as strings "10" sorts before
     * "9".
     */
    private String routeNum;
    private String shopId;
    /**
     * travelDate and travelMonth are separate fields; setting a date does not fill the month, so
     * each must be set on its own.
     */
    private String travelDate;
    private String travelMonth;

    public String getMemberId() {
        return memberId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRouteNum() {
        return routeNum;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public String getTravelMonth() {
        return travelMonth;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRouteNum(String routeNum) {
        this.routeNum = routeNum;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public void setTravelMonth(String travelMonth) {
        this.travelMonth = travelMonth;
    }
}
