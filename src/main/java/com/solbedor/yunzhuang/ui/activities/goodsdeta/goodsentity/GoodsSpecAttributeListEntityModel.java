/*
 * Describes one selectable value of a spec attribute, such as one option within an attribute
 * group. It carries the same fields as the nested attribute bean inside a SKU, plus an isSelected
 * flag for the screen that lets the user pick values.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity;

import java.io.Serializable;

public class GoodsSpecAttributeListEntityModel implements Serializable {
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
	/**
	 * UI selection state kept on the model itself. It starts false, and code that changes the
	 * choice must set and clear it.
	 */
	public boolean isSelected;

	@Override
	public String toString() {
		// Uses the nested bean's label, so log lines from both classes look alike; only the
		// trailing isSelected field tells them apart.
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
				", isSelected=" + isSelected +
				'}';
	}
}
