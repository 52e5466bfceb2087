/*
 * Lists report reasons as plain strings, each written into the textView of the fixed
 * item_text_view layout; the adapter starts with no data.
 */
package com.solbedor.yunzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;

/**
 * 举报理由适配器
 */
public class ReportGoodsMasterReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportGoodsMasterReasonAdapter() {
        super(R.layout.item_text_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.textView, item);
    }

}
