package com.solbedor.yunzhuang.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

/**
 * Grid of picture entries; the string "default" marks a slot that has no close button and hides
 * once the list is full.
 */
public class ForProblemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final List<String> pictures;

    public ForProblemAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        // Same list object as the adapter data, so its size counts every entry, "default"
        // included.
        pictures = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_close = helper.getView(R.id.iv_close);//关闭
        ImageView iv_pic = helper.getView(R.id.iv_pic);//图片
        // Taps on close and on the picture reach the adapter's child-click listener, which tells
        // them apart by view id.
        helper.addOnClickListener(R.id.iv_close).addOnClickListener(R.id.iv_pic);
        ImageUtils.displayImage(mContext, item.equals("default") ? R.mipmap.release_dynamic_add : item, iv_pic);

        if (item.equals("default")) {
            iv_close.setVisibility(View.GONE);
            // E.g. three pictures plus "default" make four entries, which hides the slot.
            if (pictures.size() > 3) {
                iv_pic.setVisibility(View.GONE);
            } else {
                iv_pic.setVisibility(View.VISIBLE);
            }
        } else {
            iv_close.setVisibility(View.VISIBLE);
            iv_pic.setVisibility(View.VISIBLE);
        }
    }

}
