/*
 * A MeiTuanBean list adapter whose convert binds nothing and whose setData only delegates to the
 * base class; its protected constructor passes layout id 0.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.model.MeiTuanBean;

public class SearchCityListAdapter extends BaseQuickAdapter<MeiTuanBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, MeiTuanBean item) {

    }

    @Override
    public void setData(int i, @NonNull MeiTuanBean s) {
        super.setData(i, s);
    }

    protected SearchCityListAdapter() {
        super(0);
    }
}
