/*
 * Holds one page of hot goods: the records list plus total, current page and page count, all
 * filled from outside with no paging logic of its own. Each record mixes public fields, read
 * directly, with private fields behind getters, so both styles must be kept in mind when fields
 * are added.
 */
package com.solbedor.yunzhuang.model;

import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;

import java.io.Serializable;
import java.util.List;

/**
 * 热门商品分页列表。
 */
public class GoodsAllHot implements Serializable {
    private List<RecordsBean> records;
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

    /**
     * One hot product. The public fields and the private getter-backed fields are separate sets,
     * and nothing copies values between them, so id and goodsId can differ.
     */
    public static class RecordsBean implements Serializable {
        public String goodsId;
        public String goodsName;
        /**
         * picture and pricture are two distinct fields of the same type; each is filled or left
         * null on its own.
         */
        public MallPicturesInfoBody picture;
        public MallPicturesInfoBody pricture;
        public double discountRate;
        public double vipPrice;
        public int shopType;
        private String id;
        private String name;
        private String pictures;
        /**
         * Sale price and sales volume are text here, while vipPrice and discountRate are doubles.
         */
        private String salePrice;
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

        public String getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }
    }
}
