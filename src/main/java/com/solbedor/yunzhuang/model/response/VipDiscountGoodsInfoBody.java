/*
 * One page of discounted member goods, with total, current page and page count.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 会员折扣商品分页列表。
 */
public class VipDiscountGoodsInfoBody implements Serializable {
    public List<QueryGoodsDetailInfoBody> records;
    public int total;
    public int current;
    public int pages;
}
