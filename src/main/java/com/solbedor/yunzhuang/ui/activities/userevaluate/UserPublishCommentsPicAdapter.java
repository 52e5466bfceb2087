/*
 * Renders the picture list of a comment form, one item per string. Each item is loaded with
 * ImageUtils, and taps on the close and picture icons are routed to the adapter's child click
 * listener. An entry equal to "default" serves as the add-picture slot: its close icon is hidden,
 * and the slot itself is hidden once the list holds more than nine entries.
 */
package com.solbedor.yunzhuang.ui.activities.userevaluate;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

/**
 *发表评论图片Adapter
 */
public class UserPublishCommentsPicAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    /**
     * Same list instance that the base adapter holds, so the size check in convert sees items
     * added or removed through it.
     */
    private final List<String> pictures;

    public UserPublishCommentsPicAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        pictures = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_close = helper.getView(R.id.iv_close);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        helper.addOnClickListener(R.id.iv_close).addOnClickListener(R.id.iv_pic);
        ImageUtils.displayImage(mContext,item,iv_pic);
        if (item.equals("default")){
            iv_close.setVisibility(View.GONE);
            // Example: nine pictures plus the "default" slot give size 10, so the slot is hidden.
            if (pictures.size() > 9){
                iv_pic.setVisibility(View.GONE);
            }else {
                iv_pic.setVisibility(View.VISIBLE);
            }
        }else {
            iv_close.setVisibility(View.VISIBLE);
            iv_pic.setVisibility(View.VISIBLE);
        }
    }
}
