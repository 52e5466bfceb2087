/*
 * Wraps a list of goods records, each pairing a goods name, picture, item number, price and
 * description with its shop's logo, name and type, plus sales, view and distance values. Most
 * record values are strings reachable both as public fields and through getter-setter pairs that
 * store and return them unchanged. The wrapper's own toString prints the list.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.List;

public class HomeCommodityRequestBody implements Serializable {

    /**
     * Starts null, so toString on a fresh body prints records=null.
     */
    public List<RecordsBeanEntity> records;

    public HomeCommodityRequestBody() {
    }


    /**
     * List elements print as Object's default class-name-and-hash text, because RecordsBeanEntity
     * declares no toString of its own.
     */
    @Override
    public String toString() {
        return "HomeCommodityRequestBody{" +
                "records=" + records +
                '}';
    }

    public static class RecordsBeanEntity {
        public int id;
        public String name; //商品名
        public String pictures; //商品图
        public String goodsSn; //商品货号
        public String salePrice; //销售价
        public String goodsDesc; //商品描述
        /**
         * discountRate, vipPrice and shopType have no accessors and start at 0.0, 0.0 and 0 until
         * assigned. salePrice, by contrast, is a string that starts null.
         */
        public double discountRate;
        public String shopLogo; //商铺logo
        public String shopName;//商铺名称
        public String salesVolume;//商品销售数量
        public String viewCount; //商品浏览量
        public String distance; //距离
        public double vipPrice;
        public int shopType;


        /**
         * Each getter returns its field as stored, and each setter below stores its argument with
         * no null or format check.
         */
        public String getDistance() {
            return distance;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPictures() {
            return pictures;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        /**
         * id is an int, so a record whose id was never set reads back as 0.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }
    }
}
