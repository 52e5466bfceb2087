/*
 * Holds one page of goods records with paging counters, exposed as public fields with no
 * accessors, so callers read and write them directly.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺在售商品分页列表。
 */
public class QueryShopSaleGoodsListInfoBody implements Serializable {
    public List<RecordsBean> records;
    public int total;
    public int current;
    public int pages;

    public static class RecordsBean implements Serializable {
        public String id;
        public String shopId;
        public String name;
        public String pictures;
        public String videoCover;
        public String salePrice;
        /**
         * vipPrice and discountRate are doubles that default to 0.0. salePrice and
         * minDistributionProfit are strings that need parsing before arithmetic.
         */
        public double vipPrice;
        public double discountRate;
        public int shopType;
        public int paymentPeopleCount;
        public String distributionFlag;
        public String minDistributionProfit;
    }
}
