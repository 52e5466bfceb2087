/*
 * Holds one purchasable SKU of a goods item as public fields, plus a nested list of the spec
 * attribute values that make up that SKU. Both the SKU and the nested bean are Serializable, so a
 * whole SKU with its attribute list can be passed as one object. Each class has a toString that
 * writes its fields out for logging.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity;

import java.io.Serializable;
import java.util.List;

public class GoodsSkuListEntityModel implements Serializable {
	public int id;
	public int goodsId;
	public String goodsSn;
	public String goodsSkuNo;
	/**
	 * Only salePrice and marketPrice are numbers here; salesVolume, inventory, integral and
	 * wholesalePrice are Strings, so callers must parse them before doing any arithmetic.
	 */
	public double salePrice;
	public String salesVolume;
	public String inventory;
	public String integral;
	public String wholesalePrice;
	public String goodsSpecAttributes;
	public String createTime;
	public String updateTime;
	public String goodsSpecIds;
	public int status;
	public double marketPrice;
	/**
	 * Private with only a getter, so nothing outside this class can set it directly; it is filled
	 * only by whatever builds the object.
	 */
	private double vipPrice;

	public double getVipPrice() {
		return vipPrice;
	}

	public List<GoodsSpecAttributeListBean> goodsSpecAttributeList;

	@Override
	public String toString() {
		// The output leaves out marketPrice and vipPrice, so these two prices never show up in
		// logged SKUs.
		return "GoodsSkuListEntityModel{" +
				"id=" + id +
				", goodsId=" + goodsId +
				", goodsSn='" + goodsSn + '\'' +
				", goodsSkuNo='" + goodsSkuNo + '\'' +
				", salePrice=" + salePrice +
				", salesVolume=" + salesVolume +
				", inventory=" + inventory +
				", integral=" + integral +
				", wholesalePrice=" + wholesalePrice +
				", goodsSpecAttributes='" + goodsSpecAttributes + '\'' +
				", createTime='" + createTime + '\'' +
				", updateTime='" + updateTime + '\'' +
				", goodsSpecIds='" + goodsSpecIds + '\'' +
				", status=" + status +
				", goodsSpecAttributeList=" + goodsSpecAttributeList +
				'}';
	}

	/**
	 * One attribute value of the SKU. It must stay Serializable because the enclosing SKU's list
	 * holds it.
	 */
	public static class GoodsSpecAttributeListBean implements Serializable {
		public int id;
		public int goodsId;
		public int specAttributeId;
		public int specAttributeValueId;
		public String attributeName;
		public String attributeValue;
		public String specPicture;
		public int status;
		public String createTime;
		public String updateTime;

		@Override
		public String toString() {
			return "GoodsSpecAttributeListBean{" +
					"id=" + id +
					", goodsId=" + goodsId +
					", specAttributeId=" + specAttributeId +
					", specAttributeValueId=" + specAttributeValueId +
					", attributeName='" + attributeName + '\'' +
					", attributeValue='" + attributeValue + '\'' +
					", specPicture='" + specPicture + '\'' +
					", status=" + status +
					", createTime='" + createTime + '\'' +
					", updateTime='" + updateTime + '\'' +
					'}';
		}
	}
}
