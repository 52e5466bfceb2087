/*
 * Serializable holder of an order id, the chosen auditResult and the entry's position.
 */
package com.solbedor.yunzhuang.itemevent;

import java.io.Serializable;

/**
 * 分销发货审核中点击发货/取消的事件。
 */
public class ItemFxReturnGoodsEntityModel implements Serializable {
    public String orderId;
    public int auditResult;
    public int position;
}
