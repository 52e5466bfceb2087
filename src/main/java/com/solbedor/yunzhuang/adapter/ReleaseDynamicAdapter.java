package com.solbedor.yunzhuang.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

/**
 * Binds picked picture paths. The entry "default" is the add tile: it never shows a close button,
 * and both views report taps through the child click listener.
 */
public class ReleaseDynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final List<String> items;

    public ReleaseDynamicAdapter(int layoutResId, List<String> items) {
        super(layoutResId, items);
        this.items = items;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView mClose = helper.getView(R.id.iv_close);
        ImageView mImg = helper.getView(R.id.iv_pic);
        helper.addOnClickListener(R.id.iv_close)
                .addOnClickListener(R.id.iv_pic);

        ImageUtils.displayImage(mContext, item.equals("default") ? R.mipmap.release_dynamic_add : item, mImg);

        if (item.equals("default")) {
            mClose.setVisibility(View.GONE);
            // More than 9 entries, e.g. 9 pictures plus "default", hide the add tile. At 9 entries
            // or fewer it stays visible.
            if (items.size() > 9) {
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
