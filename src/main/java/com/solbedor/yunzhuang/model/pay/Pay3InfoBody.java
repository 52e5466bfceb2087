/*
 * Pairs an int pay order id with a string of pay parameters through one getter and one setter for
 * each; the id reads 0 until it is set.
 */
package com.solbedor.yunzhuang.model.pay;

import java.io.Serializable;

public class Pay3InfoBody implements Serializable {

    private int payOrderId;
    private String payParams;

    public int getPayOrderId() {
        return payOrderId;
    }

    public String getPayParams() {
        return payParams;
    }

    public void setPayOrderId(int payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }
}
