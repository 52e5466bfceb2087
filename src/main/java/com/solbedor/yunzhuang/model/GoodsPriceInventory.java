/*
 * Describes one spec combination of a product: its price, market price, stock, bar code and the
 * list of spec attributes that define it. There are two constructors. The full one also sets goods
 * id, goods sn and the combination's own id, while the short one leaves those three null. All
 * values are text and are stored as given, with no parsing or range checks.
 */
package com.solbedor.yunzhuang.model;

import com.solbedor.yunzhuang.model.request.GoodsSkuJsonListJsonBody;

import java.io.Serializable;
import java.util.List;

/**
 * 一个规格组合（SKU）的价格、市场价、库存与条码。
 */
public class GoodsPriceInventory implements Serializable {
    private String goodsId;
    private String goodsSn;
    private String id;
    private String name;
    private String marketPrice;
    private String price;
    private String inventory;
    private String barCode;
    /**
     * Stored by reference, not copied, so later changes to the caller's list show through here,
     * and a null list stays null.
     */
    private List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> goodsSpecAttributeList;

    /**
     * Argument order is goodsId, goodsSn, id, name, marketPrice, price, inventory, barCode, list.
     * Market price comes before price, and because both are String, swapping the two still
     * compiles.
     */
    public GoodsPriceInventory(String goodsId, String goodsSn, String id, String name, String marketPrice, String price, String inventory, String barCode, List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> goodsSpecAttributeList) {
        this.goodsId = goodsId;
        this.goodsSn = goodsSn;
        this.id = id;
        this.name = name;
        this.marketPrice = marketPrice;
        this.price = price;
        this.inventory = inventory;
        this.barCode = barCode;
        this.goodsSpecAttributeList = goodsSpecAttributeList;
    }

    /**
     * Leaves goodsId, goodsSn and id null. For example, new GoodsPriceInventory("Red/L", "20",
     * "15", "8", null, list) gives market price "20", price "15", inventory "8" and no bar code.
     */
    public GoodsPriceInventory(String name, String marketPrice, String price, String inventory, String barCode, List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> goodsSpecAttributeList) {
        this.name = name;
        this.marketPrice = marketPrice;
        this.price = price;
        this.inventory = inventory;
        this.barCode = barCode;
        this.goodsSpecAttributeList = goodsSpecAttributeList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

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

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> getGoodsSpecAttributeList() {
        return goodsSpecAttributeList;
    }

    public void setGoodsSpecAttributeList(List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> goodsSpecAttributeList) {
        this.goodsSpecAttributeList = goodsSpecAttributeList;
    }
}
