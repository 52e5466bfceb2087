/*
 * Describes one goods SKU for a request: its ids, item number, barcode, stock, prices and status,
 * all held as strings, plus a list of spec attribute entries that each carry an attribute name and
 * value. The outer class is filled through setters after the implicit no-arg constructor. Each
 * attribute entry can instead be built in one step through its three- or four-argument
 * constructor. Nothing here checks or converts values, and every getter hands back exactly what
 * was last set.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.List;

public class GoodsSkuJsonListJsonBody implements Serializable {

    private String barCode;
    private String goodsId;
    private String goodsSn;
    
    /**
     * Null until setGoodsSpecAttributeList is called. The getter returns this same list rather
     * than a copy, so edits made through it change the SKU.
     */
    private List<GoodsSpecAttributeListBean> goodsSpecAttributeList;
    
    private String id;
    
    /**
     * Stock and both prices are strings, so no numeric parsing or rounding happens here; a price
     * such as 19.90 keeps its trailing zero.
     */
    private String inventory;
    private String marketPrice;
    private String salePrice;
    private String status;

    public String getBarCode() {
        return barCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public List<GoodsSpecAttributeListBean> getGoodsSpecAttributeList() {
        return goodsSpecAttributeList;
    }

    public String getId() {
        return id;
    }

    public String getInventory() {
        return inventory;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getStatus() {
        return status;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public void setGoodsSpecAttributeList(List<GoodsSpecAttributeListBean> goodsSpecAttributeList) {
        this.goodsSpecAttributeList = goodsSpecAttributeList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * An entry built with the no-arg constructor starts with all four fields null.
     */
    public static class GoodsSpecAttributeListBean implements Serializable {
        private String id;
        private String attributeName;
        private String attributeValue;
        private String specAttributeId;

        public GoodsSpecAttributeListBean() {
        }

        /**
         * Parameters come in the order specAttributeId, attributeName, attributeValue, and id is
         * left null.
         */
        public GoodsSpecAttributeListBean(String specAttributeId, String attributeName, String attributeValue) {
            this.specAttributeId = specAttributeId;
            this.attributeName = attributeName;
            this.attributeValue = attributeValue;
        }

        /**
         * Adds id as the first argument while the other three keep the shorter constructor's
         * order. All four parameters are strings, so swapped arguments still compile.
         */
        public GoodsSpecAttributeListBean(String id, String specAttributeId, String attributeName, String attributeValue) {
            this.id = id;
            this.specAttributeId = specAttributeId;
            this.attributeName = attributeName;
            this.attributeValue = attributeValue;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public String getId() {
            return id;
        }

        public String getSpecAttributeId() {
            return specAttributeId;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSpecAttributeId(String specAttributeId) {
            this.specAttributeId = specAttributeId;
        }

        @Override
        public String toString() {
            // Leaves id out of the text. For specAttributeId 3, name color and value red it gives
            // GoodsSpecAttributeListBean{specAttributeId='3', attributeName='color',
            // attributeValue='red'}, and a null value prints as attributeValue='null'.
            return "GoodsSpecAttributeListBean{" +
                    "specAttributeId='" + specAttributeId + '\'' +
                    ", attributeName='" + attributeName + '\'' +
                    ", attributeValue='" + attributeValue + '\'' +
                    '}';
        }
    }
}
