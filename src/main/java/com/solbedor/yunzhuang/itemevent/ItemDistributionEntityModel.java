/*
 * Serializable holder of a distribution request's id, start value, the ids of both shops and
 * shopkeepers, and position.
 */
package com.solbedor.yunzhuang.itemevent;

import java.io.Serializable;

/**
 * 分销申请列表中点击同意/拒绝的事件。
 */
public class ItemDistributionEntityModel implements Serializable {
    public String id;
    public String start;
    public String requestShopId;
    public String requestShopkeeperMemberId;
    public String shopId;
    public String shopkeeperMemberId;
    public int position;
}
