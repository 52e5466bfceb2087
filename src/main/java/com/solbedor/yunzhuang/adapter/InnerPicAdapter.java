/*
 * Shows a list of picture paths as thumbnails and opens a full preview on tap. convert sizes each
 * cell by how many pictures the list holds: a lone picture spans the width, otherwise three cells
 * share a row. Paths containing "yzw-oss" are used as they are, and others get the secure CDN base
 * prepended, both for the thumbnail and for the preview list rebuilt on each tap.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class InnerPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The same reference the constructor passed to the base adapter; its size decides the layout.
     */
    private final List<String> picList;
    /**
     * Cleared and refilled from picList on every tap, then handed to the image preview.
     */
    private List<String>  selectedPics = new ArrayList<>();

    public InnerPicAdapter(int layout, @Nullable List<String> data) {
        super(layout, data);
        picList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {
        RoundedImageView ivPic = holder.getView(R.id.iv_pic);
        ConstraintLayout cl_mainLayout = holder.getView(R.id.cl_mainLayout);

        // A single picture gets full width and a height of 0.618 of the screen width, e.g. 1080 px
        // gives 667 px. Otherwise the width is (screen − 12 dp) / 3 and the height 0.7 of that: at
        // 1080 px and 3 px per dp, (1080 − 36) / 3 = 348 px wide and 243 px high.
        if (picList.size() == 1){
            ViewGroup.LayoutParams layoutParams = cl_mainLayout.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            cl_mainLayout.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams picLayoutParams = ivPic.getLayoutParams();
            picLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            picLayoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.618);
            ivPic.setLayoutParams(picLayoutParams);
        }else{
            ViewGroup.LayoutParams layoutParams = cl_mainLayout.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            cl_mainLayout.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams picLayoutParams = ivPic.getLayoutParams();
            picLayoutParams.width = ((ScreenUtils.getScreenWidth() - UIUtil.dip2px(mContext, 12)) / 3);
            picLayoutParams.height = (int) (picLayoutParams.width * 0.7);
            ivPic.setLayoutParams(picLayoutParams);

        }

        if (isOssUrl(data)) {
            ImageUtils.loadImageByType(mContext, data, ivPic, 1);
        } else {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + data, ivPic, 1);
        }

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InnerPicAdapter.this.selectedPics.size() > 0){
                    InnerPicAdapter.this.selectedPics.clear();
                }
                // Every picture, not only the tapped one, goes into the preview list, and the
                // tapped adapter position picks where the preview starts.
                for (int i = 0; i < picList.size(); i++) {
                    if (isOssUrl(picList.get(i))){
                        InnerPicAdapter.this.selectedPics.add(picList.get(i));
                    } else{
                        InnerPicAdapter.this.selectedPics.add(UrlContants.cdnUrlSecure + picList.get(i));
                    }
                }

                ImageUtils.previewImages(mContext, holder.getAdapterPosition(), InnerPicAdapter.this.selectedPics);
            }
        });
    }

    /**
     * True when the path contains "yzw-oss"; such paths skip the CDN prefix in both loading and
     * preview.
     */
    private boolean isOssUrl(String path) {
        boolean flag = false;
        if (path.contains("yzw-oss")) {
            flag = true;
        }
        return flag;
    }

}
