/*
 * Serializable holder for the order id and member id used when asking whether an order's shop was
 * already rated, with a toString showing both.
 */
package com.solbedor.yunzhuang.ui.activities.userevaluate;

import java.io.Serializable;

//查询单个商品是否被评价
public class UserCheckShopCommentModel implements Serializable {

    public String orderId;
    public String memberId;

    @Override
    public String toString() {
        return "UserCheckShopCommentModel{" +
                "orderId='" + orderId + '\'' +
                ", memberId='" + memberId + '\'' +
                '}';
    }
}
