/*
 * Holds one category id, null until set, which is the only value this parameter object carries.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 按分类查询规格的请求参数。
 */
public class GoodsSpecificationBody implements Serializable {
    private String goodsCategoryId;

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }
}
