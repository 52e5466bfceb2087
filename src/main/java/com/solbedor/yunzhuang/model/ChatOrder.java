/*
 * Public fields only; quantity is an int while the total amount stays as text.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 聊天中分享的订单卡片。
 */
public class ChatOrder implements Serializable {
    public String orderId;
    public String orderNo;
    public String goodsName;
    public String goodsPicture;
    public int goodsQuantity;
    public String orderTotalAmount;
}
