/*
 * Pairs an id with a shopId as public strings, set directly or through the two-argument
 * constructor, which takes id first and then shopId.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class GoodsUpdateDetailsEntityModel implements Serializable {

    public String id;
    public String shopId;

    public GoodsUpdateDetailsEntityModel() {
    }

    @Override
    public String toString() {
        // Prints the id field under the label goodsId.
        return "GoodsDetailsEntityModel{" +
                "goodsId='" + id + '\'' +
                ", shopId='" + shopId + '\'' +
                '}';
    }

    public GoodsUpdateDetailsEntityModel(String id, String shopId) {
        this.id = id;
        this.shopId = shopId;
    }
}
