/*
 * Shows the picked master pictures of a goods form, where the entry "default" stands for the add
 * slot. Taps on the close icon, the picture and the add layout are registered as child clicks, so
 * the hosting screen handles removing and adding.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

public class MallAddGoodsMasterPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final List<String> picList;

    public MallAddGoodsMasterPicAdapter(int layout, List<String> data) {
        super(layout, data);
        picList = data;
    }

    @Override
    protected void convert(BaseViewHolder mBaseViewHolder, String data) {
        ImageView ivPic = mBaseViewHolder.getView(R.id.iv_pic);
        ImageView ivClose = mBaseViewHolder.getView(R.id.iv_close);

        mBaseViewHolder.addOnClickListener(R.id.iv_close).addOnClickListener(R.id.iv_pic).addOnClickListener(R.id.layoutAdd);
        ImageUtils.displayImage(mContext, data, ivPic);

        // The add layout starts visible on every row; only the "default" row in a list of more
        // than six entries hides it. Real pictures show their image and close icon; on "default"
        // both end up hidden.
        mBaseViewHolder.setGone(R.id.layoutAdd, true);

        if (data.equals("default")){
            ivClose.setVisibility(View.GONE);
            if (picList.size() > 6){
                mBaseViewHolder.setGone(R.id.layoutAdd, false);
                ivPic.setVisibility(View.GONE);
            }else{
                ivPic.setVisibility(View.VISIBLE);
            }
            ivClose.setVisibility(View.GONE);
            ivPic.setVisibility(View.GONE);
        }else{
            ivClose.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.VISIBLE);
        }

    }
}
