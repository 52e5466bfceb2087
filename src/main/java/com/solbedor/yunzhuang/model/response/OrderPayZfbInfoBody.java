/*
 * Serializable pair of Strings, orderId and payParams, each behind a getter and setter; payParams
 * is held as one opaque String with no parsing here.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 订单支付宝支付返回：调起支付宝的订单串。
 */
public class OrderPayZfbInfoBody implements Serializable {
    private String orderId;
    private String payParams;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }
}
