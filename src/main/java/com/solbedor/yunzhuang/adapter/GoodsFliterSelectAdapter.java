/*
 * Lists goods categories as tappable text, coloured color_1CB3CA when the item's isselect flag is
 * set and black otherwise. A tap flips that flag and passes the row's layout position to the
 * PopFliterGoods callback, if one is set. The adapter does not rebind the row, so the colour
 * changes only after the caller refreshes the list.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;
import com.solbedor.yunzhuang.widgets.pop.PopFliterGoods;

import java.util.List;

public class GoodsFliterSelectAdapter extends BaseQuickAdapter<GoodsCategoryListInfoBody, BaseViewHolder> {

    public GoodsFliterSelectAdapter(int layoutResId, List<GoodsCategoryListInfoBody> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryListInfoBody item) {
        SuperTextView title = helper.getView(R.id.st_title);
        title.setText(item.getCategoryName());
        if (item.isIsselect()) {
            title.setTextColor(mContext.getResources().getColor(R.color.color_1CB3CA));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIsselect(!item.isIsselect());
                if (callback != null) {
                    callback.onSelect(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Holds the callback given to setSelectCallback; while it is null, taps still flip the flag
     * but nobody is told.
     */
    public PopFliterGoods.selectCallback callback;

    public void setSelectCallback(PopFliterGoods.selectCallback callback) {
        this.callback = callback;
    }

    public interface selectCallback {

    }
}
