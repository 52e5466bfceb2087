/*
 * Describes a goods item for spec selection: its base prices and stock, every SKU it offers, and
 * its spec attributes grouped by name. Both lists start empty, so a newly constructed object can
 * be iterated without null checks. The discount rate, market price and VIP price can only be read,
 * through their getters.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsSpecificationsEntityModel implements Serializable {

	public int id;
	public int shopId;
	public String pictures;
	public double salePrice;

	public double getDiscountRate() {
		return discountRate;
	}

	/**
	 * Readable only through getDiscountRate; nothing in this class sets it.
	 */
	private double discountRate;
	public int inventory;
	public String name;
	public String inventoryUnit;
	//市场价
	private double marketPrice;
	//VIP价
	private double vipPrice;

	public double getMarketPrice() {
		return marketPrice;
	}

	public double getVipPrice() {
		return vipPrice;
	}

	/**
	 * Each SKU in this list carries its own prices and attribute values; goodsSpecAttrInfoList
	 * holds the same kind of values grouped by attribute name for display.
	 */
	public List<GoodsSkuListEntityModel> goodsSkuList = new ArrayList<>();
	public List<GoodsSpecAttrInfoListEntityModel> goodsSpecAttrInfoList = new ArrayList<>();

	@Override
	public String toString() {
		// Leaves out discountRate, marketPrice and vipPrice, and prints salePrice inside quotes
		// even though it is a double.
		return "GoodsSpecificationsEntityModel{" +
				"id=" + id +
				", shopId=" + shopId +
				", pictures='" + pictures + '\'' +
				", salePrice='" + salePrice + '\'' +
				", inventory=" + inventory +
				", name='" + name + '\'' +
				", inventoryUnit='" + inventoryUnit + '\'' +
				", goodsSkuList=" + goodsSkuList +
				", goodsSpecAttrInfoList=" + goodsSpecAttrInfoList +
				'}';
	}
}
