/*
 * Serializable holder of the id, start value, distributionShopId, the requesting shopkeeper, the
 * shop and its shopkeeper, and the entry's position.
 */
package com.solbedor.yunzhuang.itemevent;

import java.io.Serializable;

/**
 * 上家店铺列表中操作某一项的事件。
 */
public class ItemFxShangJiaShopEntityModel implements Serializable {
    public String id;
    public String start;
    public String distributionShopId;
    public String requestShopkeeperMemberId;
    public String shopId;
    public String shopkeeperMemberId;
    public int position;
}
