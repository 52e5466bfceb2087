/*
 * Holds one page of shops: the records plus total, current page and page count, with no paging
 * logic here. Each shop record nests a score summary and a list of hot-selling goods. Like the hot
 * goods page, it mixes public fields read directly with private fields behind getters.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商城店铺分页列表。
 */
public class MallSellerBody implements Serializable {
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
     * One shop. The background picture and on-sale goods count are public fields, while id, name,
     * logo, scores and hot goods go through getters and setters.
     */
    public static class RecordsBean implements Serializable {
        public String shopBackgroundPicture;
        /**
         * An int count that reads 0 when absent, the same as a shop with none on sale.
         */
        public int saleGoodsCount;
        private String id;
        private String shopName;
        private String shopLogo;
        /**
         * Null until set, so reading a score through it needs a null check first.
         */
        private ShopScoreStatsVOBean shopScoreStatsVO;
        /**
         * Null until set; an empty list and a missing list are different values here.
         */
        private List<HotSaleGoodsBean> hotSaleGoods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public ShopScoreStatsVOBean getShopScoreStatsVO() {
            return shopScoreStatsVO;
        }

        public void setShopScoreStatsVO(ShopScoreStatsVOBean shopScoreStatsVO) {
            this.shopScoreStatsVO = shopScoreStatsVO;
        }

        public List<HotSaleGoodsBean> getHotSaleGoods() {
            return hotSaleGoods;
        }

        public void setHotSaleGoods(List<HotSaleGoodsBean> hotSaleGoods) {
            this.hotSaleGoods = hotSaleGoods;
        }

        /**
         * 店铺评分：描述、物流、服务。
         */
        public static class ShopScoreStatsVOBean implements Serializable {
            /**
             * Scores are doubles with no range enforced here; an absent score reads 0.0.
             */
            private double goodsDescScore;
            private double logisticScore;
            private double serviceScore;

            public double getGoodsDescScore() {
                return goodsDescScore;
            }

            public void setGoodsDescScore(double goodsDescScore) {
                this.goodsDescScore = goodsDescScore;
            }

            public double getLogisticScore() {
                return logisticScore;
            }

            public void setLogisticScore(double logisticScore) {
                this.logisticScore = logisticScore;
            }

            public double getServiceScore() {
                return serviceScore;
            }

            public void setServiceScore(double serviceScore) {
                this.serviceScore = serviceScore;
            }
        }

        /**
         * 店铺热销商品。
         */
        public static class HotSaleGoodsBean implements Serializable {
            /**
             * Prices are doubles here, unlike the text prices in the hot goods page, so formatting
             * them for display is left to whoever reads these fields.
             */
            public double salePrice;
            public double marketPrice;
            private String id;
            /**
             * pictures is a single string, not a list; how several pictures are packed into it is
             * not defined here.
             */
            private String pictures;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPictures() {
                return pictures;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }
        }
    }
}
