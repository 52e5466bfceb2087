/*
 * Holds a single public shop id, the only parameter it carries.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 按店铺统计商品数量的请求参数。
 */
public class GoodsCountByShopEntityModel implements Serializable {
    public String shopId;
}
