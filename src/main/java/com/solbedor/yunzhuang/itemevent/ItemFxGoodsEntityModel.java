/*
 * Serializable holder of a goods entry's id, its shop id and position.
 */
package com.solbedor.yunzhuang.itemevent;

import java.io.Serializable;

/**
 * 分销商品列表中操作某一项的事件。
 */
public class ItemFxGoodsEntityModel implements Serializable {
    public String id;
    public String shopId;
    public int position;
}
