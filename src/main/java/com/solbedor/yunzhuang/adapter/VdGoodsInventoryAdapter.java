/*
 * Binds plain String items to rows of the given layout. Its convert sets nothing, so every row
 * shows only what the layout itself defines.
 */
package com.solbedor.yunzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VdGoodsInventoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VdGoodsInventoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }

}
