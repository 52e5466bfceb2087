/*
 * Pairs a click position with an order status code in one serializable object, set directly or
 * through the two-argument constructor.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class OrderDetailsEntityModel implements Serializable {

    public int position;// 点击位置
    public int orderStart;// 订单的状态 3-待收货，4-已收货

    @Override
    public String toString() {
        return "OrderDetailsEntityModel{" +
                "position=" + position +
                ", orderStart=" + orderStart +
                '}';
    }

    /**
     * Leaves both position and orderStart at 0 until they are assigned.
     */
    public OrderDetailsEntityModel() {

    }

    public OrderDetailsEntityModel(int position, int orderStart) {
        this.position = position;
        this.orderStart = orderStart;
    }
}
