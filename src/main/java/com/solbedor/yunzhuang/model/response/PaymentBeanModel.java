/*
 * Carries a payment order id and its payment parameter string as public fields; toString prints
 * both on one line, quoting only payParams.
 */
package com.solbedor.yunzhuang.model.response;

public class PaymentBeanModel {

    public int payOrderId;

    /**
     * 支付参数
     */
    public String payParams;

    @Override
    public String toString() {
        return "PaymentBeanModel{" +
                "payOrderId=" + payOrderId +
                ", payParams='" + payParams + '\'' +
                '}';
    }
}
