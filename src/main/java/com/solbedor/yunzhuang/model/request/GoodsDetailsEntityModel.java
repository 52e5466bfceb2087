/*
 * Holds a goods id, a position, and device, shop and user ids for goods detail requests, built
 * either empty or from the three ids.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class GoodsDetailsEntityModel implements Serializable {
    /**
     * goodsId : 2
     * longitude : 133.4
     * latitude : 23.84
     */
    public String longitude;
    public String latitude;
    public String goodsId;
    public String memberUserDeviceId;
    public String shopId;
    public String memberUserId;

    public GoodsDetailsEntityModel() {
    }

    @Override
    public String toString() {
        // Prints only goodsId, longitude and latitude, so the device, shop and user ids set by the
        // second constructor never appear here.
        return "GoodsDetailsEntityModel{" +
                "goodsId='" + goodsId + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }

    public GoodsDetailsEntityModel(String memberUserDeviceId, String shopId, String memberUserId) {
        this.memberUserDeviceId = memberUserDeviceId;
        this.shopId = shopId;
        this.memberUserId = memberUserId;
    }
}
