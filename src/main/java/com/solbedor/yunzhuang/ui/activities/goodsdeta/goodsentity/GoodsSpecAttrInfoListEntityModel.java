/*
 * Groups the selectable values of one spec attribute under its attrName, as an entry a sectioned
 * list adapter can show.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

public class GoodsSpecAttrInfoListEntityModel extends SectionEntity<GoodsSpecAttributeListEntityModel> implements Serializable {
	@Override
	public String toString() {
		return "GoodsSpecAttrInfoListEntityModel{" +
				"attrName='" + attrName + '\'' +
				", goodsSpecAttributeList=" + goodsSpecAttributeList +
				'}';
	}

	/**
	 * Passes null as the section item, so the values are read from goodsSpecAttributeList, not
	 * from the section entity. Protected, so only subclasses or this package can construct it.
	 */
	protected GoodsSpecAttrInfoListEntityModel() {
		super(null);
	}

	public String attrName;
	public List<GoodsSpecAttributeListEntityModel> goodsSpecAttributeList;


}
