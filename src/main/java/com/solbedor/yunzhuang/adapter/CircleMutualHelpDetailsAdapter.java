/*
 * Lays out a question's pictures in a BaseQuickAdapter and sizes each image by how many pictures
 * the list holds in total. Tapping an image opens a preview of all of them, starting at the tapped
 * one.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.constraint.ConstraintLayout;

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

public class CircleMutualHelpDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Reused on every tap; it is cleared and refilled, so a preview never carries URLs left over
     * from an earlier tap.
     */
    private List<String> imageUrls=new ArrayList<>();

    public CircleMutualHelpDetailsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        List<String> data;
        data = getData();
        ConstraintLayout.LayoutParams layoutParams;
        ConstraintLayout.LayoutParams layoutParams2;
        RoundedImageView image = helper.getView(R.id.iv_pic);
        // One picture spans the screen width minus 30dp, with a height of 0.6 of that width. On a
        // 1080px screen at density 3 that is 1080 − 90 = 990 wide by 594 tall. Two pictures are
        // square at (width − 32dp) / 2, and three or more at (width − 33dp) / 3.
        if (data.size() == 1) {
            layoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth() - UIUtil.dip2px(mContext, 30);
            layoutParams.height = (int) (layoutParams.width * 0.6);
            image.setLayoutParams(layoutParams);
            image.setCornerRadius(10);
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item, image, 1);
        } else if (data.size() == 2) {
            layoutParams2 = (ConstraintLayout.LayoutParams) image.getLayoutParams();
            layoutParams2.width = (ScreenUtils.getScreenWidth() - UIUtil.dip2px(mContext, 32)) / 2;
            layoutParams2.height = layoutParams2.width;
            image.setLayoutParams(layoutParams2);
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item, image, 1);
        } else {
            layoutParams2 = (ConstraintLayout.LayoutParams) image.getLayoutParams();
            layoutParams2.width = (ScreenUtils.getScreenWidth() - UIUtil.dip2px(mContext, 33)) / 3;
            layoutParams2.height = layoutParams2.width;
            image.setLayoutParams(layoutParams2);
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item, image, 1);
        }
        image.setOnClickListener(v -> {
            if (imageUrls.size() > 0) {
                imageUrls.clear();
            }
            for (int i = 0; i < data.size(); i++) {
                imageUrls.add(UrlContants.cdnUrlSecure + data.get(i));
            }
            // The preview starts at the tapped item's adapter position and gets every picture,
            // with the CDN prefix, in list order.
            ImageUtils.previewImages(mContext, helper.getAdapterPosition(), imageUrls);
        });
    }
}
