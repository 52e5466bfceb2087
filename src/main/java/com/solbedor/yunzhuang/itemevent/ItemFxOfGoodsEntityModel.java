/*
 * Serializable holder of fxOfGoodsId and the position of the entry acted on.
 */
package com.solbedor.yunzhuang.itemevent;

import java.io.Serializable;

/**
 * 分销退货列表中操作某一项的事件。
 */
public class ItemFxOfGoodsEntityModel implements Serializable {
    public String fxOfGoodsId;
    public int position;
}
