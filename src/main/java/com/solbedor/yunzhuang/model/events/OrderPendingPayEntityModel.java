/*
 * Gathers an order's ids, payment details, total amount as text, a click position and a
 * SuperTextView reference into one serializable object. The caller fills its public fields
 * directly.
 */
package com.solbedor.yunzhuang.model.events;

import com.coorchice.library.SuperTextView;

import java.io.Serializable;

public class OrderPendingPayEntityModel implements Serializable {

    public String orderId;// 订单号ID
    public String shopId;// 商铺ID
    public String paymentType;// 付款方式
    /**
     * Kept as a String, so nothing here parses or checks the amount.
     */
    public String goodsTotalAmount;// 订单总钱数
    public int payType;// 付款状态
    public String shopType;//商铺名称

    public SuperTextView stOrderStatusI;
    public int position;//点击位置

    @Override
    public String toString() {
        // Quotes each string field except shopId, and prints the view and int fields unquoted.
        return "OrderPendingPayEntityModel{" +
                "orderId='" + orderId + '\'' +
                ", shopId=" + shopId +
                ", paymentType='" + paymentType + '\'' +
                ", goodsTotalAmount='" + goodsTotalAmount + '\'' +
                ", payType=" + payType +
                ", shopType='" + shopType + '\'' +
                ", stOrderStatusI=" + stOrderStatusI +
                ", position=" + position +
                '}';
    }
}
