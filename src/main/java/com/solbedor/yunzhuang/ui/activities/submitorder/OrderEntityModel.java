/*
 * Holds the order id that the submit-order response is parsed into; toString prints only that id.
 */
package com.solbedor.yunzhuang.ui.activities.submitorder;

import java.io.Serializable;

/**
 * 类描述：订单实体类
 */
public class OrderEntityModel implements Serializable {
    public int orderId;

    @Override
    public String toString() {
        return "OrderEntityModel{" +
                "orderId=" + orderId +
                '}';
    }
}
