/*
 * Pairs a sort field name with a direction: asc true means ascending and false means descending,
 * and the constructor sets both.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 在售商品的排序条件：字段与是否升序。
 */
public class GoodsFliter implements Serializable {
    private String sortField;
    private boolean asc;

    /**
     * The field name is not checked here.
     */
    public GoodsFliter(String sortField, boolean asc) {
        this.sortField = sortField;
        this.asc = asc;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public boolean isAsc() {
        return asc;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }
}
