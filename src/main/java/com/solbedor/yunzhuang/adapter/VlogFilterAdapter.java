/*
 * Lists the available video filters, each labelled by name, with a check mark on the selected one.
 * The label comes from a shared name array indexed by the row's adapter position, not from the
 * item.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.FilterContants;
import com.solbedor.yunzhuang.model.FilterConfigInfo;

import java.util.List;

public class VlogFilterAdapter extends BaseQuickAdapter<FilterConfigInfo, BaseViewHolder> {
    public VlogFilterAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterConfigInfo item) {
        // FILTER_NAMES must list names in the same order as the data list and have at least as
        // many entries, or the labels will not match or the lookup will go out of bounds.
        int position = helper.getAdapterPosition();
        helper.setText(R.id.st_filter, FilterContants.FILTER_NAMES[position]);
        ImageView iv_filterSelect = helper.getView(R.id.iv_filterSelect);
        // Selection is read from the item on every bind, so changing isSelected and then notifying
        // the adapter moves the check mark.
        if (item.isSelected()) {
            iv_filterSelect.setVisibility(View.VISIBLE);
        } else {
            iv_filterSelect.setVisibility(View.GONE);
        }
    }
}
