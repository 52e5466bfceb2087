/*
 * Carries filter inputs for a goods listing: a category id, a search keyword and a list of
 * GoodsFliter orders. The three-arg constructor sets all of them, while the one-arg constructor
 * sets only the category id.
 */
package com.solbedor.yunzhuang.model.events;

import com.solbedor.yunzhuang.model.GoodsFliter;

import java.io.Serializable;
import java.util.List;

public class InSaleRefreshEvent implements Serializable {

    private String goodsCategoryId;
    private String keyword;
    private List<GoodsFliter> orders;


    /**
     * Stores orders by reference, so edits the caller later makes to that list appear in the
     * event.
     */
    public InSaleRefreshEvent(String goodsCategoryId, String keyword, List<GoodsFliter> orders) {
        this.goodsCategoryId = goodsCategoryId;
        this.keyword = keyword;
        this.orders = orders;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<GoodsFliter> getOrders() {
        return orders;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOrders(List<GoodsFliter> orders) {
        this.orders = orders;
    }

    @Override
    public String toString() {
        return "InSaleRefreshEvent{" +
                "goodsCategoryId='" + goodsCategoryId + '\'' +
                ", keyword='" + keyword + '\'' +
                ", orders=" + orders +
                '}';
    }

    /**
     * keyword and orders stay null here; toString then prints keyword as 'null' and orders as
     * null.
     */
    public InSaleRefreshEvent(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }
}
