/*
 * Carries one model row entered when listing a product. Every value, prices and stock included, is
 * kept as the text given, with no parsing or range checks.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 发布商品时的一条型号：名称、价格、市场价、库存、条码。
 */
public class AddCommodityModelInfo implements Serializable {
    private String modelName;
    private String price;
    private String priceMarket;
    private String inventory;
    private String barCode;

    /**
     * Arguments come in the order name, price, inventory, market price, which is not the field
     * order. So new AddCommodityModelInfo("A", "9.9", "5", "12") stores inventory "5" and market
     * price "12", and barCode stays null.
     */
    public AddCommodityModelInfo(String modelName, String price, String inventory, String priceMarket) {
        this.modelName = modelName;
        this.price = price;
        this.priceMarket = priceMarket;
        this.inventory = inventory;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceMarket() {
        return priceMarket;
    }

    public void setPriceMarket(String priceMarket) {
        this.priceMarket = priceMarket;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getBarCode() {
        return barCode;
    }

    /**
     * Returns this so a bar code can be chained onto the constructor call.
     */
    public AddCommodityModelInfo setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }
}
