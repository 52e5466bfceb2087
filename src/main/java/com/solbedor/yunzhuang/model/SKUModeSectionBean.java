/*
 * Section entry that builds either a header row from text or an item row wrapping one
 * u578bu53f7Bean nested in QueryDetailSKUInfoBody.GoodsSpecAttributeMapBean.
 */
package com.solbedor.yunzhuang.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.solbedor.yunzhuang.model.response.QueryDetailSKUInfoBody;

public class SKUModeSectionBean extends SectionEntity<QueryDetailSKUInfoBody.GoodsSpecAttributeMapBean.u578bu53f7Bean> {
    public SKUModeSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SKUModeSectionBean(QueryDetailSKUInfoBody.GoodsSpecAttributeMapBean.u578bu53f7Bean u578bu53f7Bean) {
        super(u578bu53f7Bean);
    }
}
