/*
 * Carries the five values for adding goods to a cart, each held as text behind a getter and setter
 * pair. Nothing is checked or converted here, so every field stays null until its setter runs, and
 * any string, including an empty or non-numeric quantity, is kept as given.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * @program: yunzhuang
 * @description: 添加到购物车
 */
public class AddToCartRequestBody implements Serializable {

    /**
     * goodsId :
     * goodsQuantity :
     * goodsSkuId :
     * memberId :
     * shopId :
     */

    private String goodsId;
    /**
     * Quantity is stored as a String, not a number, so a reader that needs arithmetic must parse
     * it and handle bad text itself.
     */
    private String goodsQuantity;
    private String goodsSkuId;
    private String memberId;
    private String shopId;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsQuantity() {
        return goodsQuantity;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsQuantity(String goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
