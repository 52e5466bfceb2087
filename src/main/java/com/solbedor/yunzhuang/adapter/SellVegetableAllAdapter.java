/*
 * A string list adapter whose convert is empty, so each row shows its inflated layout unchanged.
 */
package com.solbedor.yunzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SellVegetableAllAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SellVegetableAllAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
