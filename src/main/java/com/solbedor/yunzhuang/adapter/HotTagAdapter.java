/*
 * Shows each tag string as the text of one row in the given layout.
 */
package com.solbedor.yunzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;

import java.util.List;

public class HotTagAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public HotTagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text,item);
    }
}
