/*
 * Shows a single-choice list of reasons: each row shows the name and sets its selector view's
 * selected state from isSelect(). Binding never changes the selection, so callers update the
 * Reason items and refresh. Item ids are positions.
 */
package com.solbedor.yunzhuang.adapter.found;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.Reason;

import java.util.List;

/**
 * 原因单选列表适配器
 */
public class ReasonAdapter extends BaseQuickAdapter<Reason, BaseViewHolder> {
    private Context mContext;

    public ReasonAdapter(Context context, int layoutResId, List data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Reason item) {
        helper.setText(R.id.tv_name, item.name);//单选名
        TextView tv_sel = helper.getView(R.id.tv_sel);
        tv_sel.setSelected(item.isSelect());
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
