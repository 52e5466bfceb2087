/*
 * Holds one page of records with total, current and pages counters. Each record has an id, a name,
 * pictures, a sale price, an inventory figure and a sales volume. The outer class and RecordsBean
 * only store and return values as set. Nothing derives pages from total or checks current against
 * pages.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 售后（退款）订单分页列表。
 */
public class QuerySaleListInfoBody implements Serializable {
    /**
     * The getter hands back the same list object the setter received, so changes made through
     * either reference show up in this body; it is null until set.
     */
    private List<RecordsBean> records;
    /**
     * The counters are primitives, so an unset body reports 0 rather than null.
     */
    private int total;
    private int current;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public static class RecordsBean implements Serializable {
        private String id;
        private String name;
        private String pictures;
        /**
         * Price, inventory and sales volume are strings, so callers must parse them before doing
         * arithmetic. Integer.parseInt or Double.parseDouble throws NumberFormatException on null
         * or non-numeric text.
         */
        private String salePrice;
        private String inventory;
        private String salesVolume;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }
    }
}
