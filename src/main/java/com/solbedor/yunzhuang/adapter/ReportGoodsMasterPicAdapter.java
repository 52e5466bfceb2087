/*
 * Binds each report photo path, where the string "default" marks the add-photo slot. Real photos
 * show a close icon, while the placeholder hides its close icon and disappears once the list holds
 * more than six entries. Taps on both icons go to the adapter's child click listener.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

/**
 * 举报商品图片适配器
 */
public class ReportGoodsMasterPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The same list given to the super constructor, read only for its size.
     */
    private final List<String> items;

    public ReportGoodsMasterPicAdapter(int layoutResId, List<String> items) {
        super(layoutResId, items);
        this.items = items;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView mClose = helper.getView(R.id.iv_close);
        ImageView mImg = helper.getView(R.id.iv_pic);
        helper.addOnClickListener(R.id.iv_close)
                .addOnClickListener(R.id.iv_pic);

        ImageUtils.displayImage(mContext, item, mImg);

        if (item.equals("default")) {
            mClose.setVisibility(View.GONE);
            // For example, six photos plus "default" make a size of 7, which hides the slot; five
            // photos plus "default" make 6, which keeps it visible.
            if (items.size() > 6) {
                mImg.setVisibility(View.GONE);
            } else {
                mImg.setVisibility(View.VISIBLE);
            }
        } else {
            mClose.setVisibility(View.VISIBLE);
            mImg.setVisibility(View.VISIBLE);
        }
    }

}
