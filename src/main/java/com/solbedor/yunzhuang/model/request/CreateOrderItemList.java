/*
 * Describes one line of an order: the goods and SKU ids and the quantity as text, and the unit
 * price and line total as doubles, each behind a getter and setter pair.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * @program: yunzhuang
 * @description:创建订单下单商品信息
 */
public class CreateOrderItemList implements Serializable {

    /**
     * goodsId : 1
     * goodsPrice : 1
     * goodsQuantity : 1
     * goodsSkuId : 1
     * goodsTotalAmount : 1
     */

    private String goodsId;
    /**
     * Price and total are doubles that start at 0.0, and the class never computes the total, so
     * with price 2.5 and quantity "3" a caller must set 7.5 itself.
     */
    private double goodsPrice;
    private String goodsQuantity;
    private String goodsSkuId;
    private double goodsTotalAmount;

    public String getGoodsId() {
        return goodsId;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsQuantity() {
        return goodsQuantity;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public double getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsQuantity(String goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setGoodsTotalAmount(double goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }
}
