/*
 * Binds topic-detail list cards: title, author nickname, view count, avatar and the first picture.
 * Picture height is scaled from the first picture's height-to-width ratio. Items without pictures
 * hide the image view. Tapping a card opens DynamicDetailsActivity with the item id as a string.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CircleDynamicsListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.circle.DynamicDetailsActivity;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 描述 主题详情 列表adapter
 */
public class CircleDiscoverTopicDetailsListAdapter extends BaseQuickAdapter<CircleDynamicsListInfoBody.RecordsBean, BaseViewHolder> {


    public CircleDiscoverTopicDetailsListAdapter(int layoutResId, @Nullable List<CircleDynamicsListInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDynamicsListInfoBody.RecordsBean item) {

        helper.setText(R.id.st_title, item.getTitle());
        helper.setText(R.id.st_nickName, item.getMemberNickName());
        helper.setText(R.id.st_look, item.getViewCount() + "");
        ConstraintLayout layout = helper.getView(R.id.cl_mainLayout);
        RoundedImageView riv_image = helper.getView(R.id.riv_img);
        CircleImageView headerImg = helper.getView(R.id.civ_headerImg);

        // The existing layout params are changed in place and set back, so only the height
        // changes.
        ViewGroup.LayoutParams layoutParams = riv_image.getLayoutParams();

        // The image height is set only when a first picture exists. Without one, the view is
        // cleared and hidden.
        if (item.getPictureList() != null && item.getPictureList().size() > 0) {
            // Height = (half the screen width minus 10dp) × (first picture height ÷ width). For
            // example, a 1080px screen with 10dp = 30px and a 1200×600 picture gives (540 − 30) ×
            // 2 = 1020px.
            layoutParams.height = (ScreenUtils.getScreenWidth() / 2 - UIUtil.dip2px(mContext, 10)) * (item.getPictureList().get(0).getHeight() / item.getPictureList().get(0).getWidth());
            riv_image.setLayoutParams(layoutParams);
            riv_image.setVisibility(View.VISIBLE);
        } else {
            // Recycled rows may still hold an earlier item's image, so the drawable is cleared
            // before hiding the view.
            riv_image.setImageDrawable(null);
            riv_image.setVisibility(View.GONE);
        }

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), headerImg, 2);

        if (item.getPictureList() != null && item.getPictureList().size() > 0) {
            // The same non-empty check guards this load, so only items whose image view was just
            // made visible load a picture.
            ImageUtils.loadImageAutoSize(mContext, UrlContants.cdnUrlSecure + item.getPictureList().get(0).getPath(), riv_image, true);
        }

        layout.setOnClickListener(v -> {
            Intent dynamicDetailsIntent = new Intent(mContext, DynamicDetailsActivity.class);
            // The item id goes to the detail screen as a string under "id".
            dynamicDetailsIntent.putExtra("id", item.getId() + "");
            ActivityUtils.startActivity(dynamicDetailsIntent);
        });
    }
}
