/*
 * Shows each specification attribute as a single text cell holding its attributeValue, with no
 * selection styling or click handling.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity.GoodsSpecAttributeListEntityModel;

public class GoodsSpecAttributeAdapter extends BaseQuickAdapter<GoodsSpecAttributeListEntityModel, BaseViewHolder> {

    protected GoodsSpecAttributeAdapter() {
        // Passes 0 as the item layout id.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecAttributeListEntityModel item) {
        try {
            SuperTextView mStvContent = helper.getView(R.id.st_content);
            mStvContent.setText(item.attributeValue);

        } catch (Exception e) {
            // Any exception while binding is printed, and the row keeps whatever it showed before.
            e.printStackTrace();
        }
    }
}
