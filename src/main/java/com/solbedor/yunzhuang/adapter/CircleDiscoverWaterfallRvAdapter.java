/*
 * Binds circle dynamics cards in a waterfall list: title, nickname, view count, avatar, first
 * picture and a click that opens DynamicDetailsActivity. The Filter given at construction picks
 * the binding branch. The three handled values currently bind the same way. The first picture's
 * aspect ratio sets the image height. getItemId returns the position.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CircleDynamicsListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.circle.DynamicDetailsActivity;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 描述 当前页面布局 圈子发现 adapter
 */
public class CircleDiscoverWaterfallRvAdapter extends BaseQuickAdapter<CircleDynamicsListInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * Chosen once per adapter. It decides which switch branch runs for every row.
     */
    private final Filter filter;

    public CircleDiscoverWaterfallRvAdapter(int layoutResId, @Nullable List<CircleDynamicsListInfoBody.RecordsBean> data, Filter filter) {
        super(layoutResId, data);
        this.filter = filter;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDynamicsListInfoBody.RecordsBean item) {

        helper.setText(R.id.st_title, item.getTitle());
        helper.setText(R.id.st_nickName, item.getMemberNickName());
        helper.setText(R.id.st_look, item.getViewCount() + "");

        RoundedImageView riv_image = helper.getView(R.id.riv_img);
        CircleImageView headerImg = helper.getView(R.id.civ_headerImg);
        ConstraintLayout layout = helper.getView(R.id.cl_mainLayout);

        ViewGroup.LayoutParams layoutParams = riv_image.getLayoutParams();
        // The height is set only when a first picture exists; with no pictures, the image view's
        // params are left as they are. The formula is half the screen width minus 10dp, times the
        // first picture's height-to-width ratio.
        if (item.getPictureList() != null && item.getPictureList().size() > 0) {
            layoutParams.height = (ScreenUtils.getScreenWidth() / 2 - UIUtil.dip2px(mContext, 10)) * (item.getPictureList().get(0).getHeight() / item.getPictureList().get(0).getWidth());
            riv_image.setLayoutParams(layoutParams);
        }
        // CIRCLE_DISCOVER, CIRCLE_ATTENTION and SEARCHMAIN_DYNAMIC load the avatar (type 2),
        // attach the detail click and load the first picture (type 1). Any other Filter value
        // binds only the texts and height above.
        switch (filter) {
            case CIRCLE_DISCOVER: {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), headerImg, 2);
                layout.setOnClickListener(v -> {
                    Intent dynamicDetailsIntent = new Intent(mContext, DynamicDetailsActivity.class);
                    dynamicDetailsIntent.putExtra("id", item.getId() + "");
                    ActivityUtils.startActivity(dynamicDetailsIntent);
                });
                if (item.getPictureList() != null && item.getPictureList().size() > 0) {
                    // The picture path is prefixed with the CDN base URL. Items without pictures
                    // load nothing here, so the view keeps whatever it last showed.
                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getPictureList().get(0).getPath(), riv_image, 1);
                }
            }
            break;
            case CIRCLE_ATTENTION:
            case SEARCHMAIN_DYNAMIC: {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), headerImg, 2);
                layout.setOnClickListener(v -> {
                    Intent dynamicDetailsIntent = new Intent(mContext, DynamicDetailsActivity.class);
                    dynamicDetailsIntent.putExtra("id", item.getId() + "");
                    ActivityUtils.startActivity(dynamicDetailsIntent);
                });
                if (item.getPictureList() != null && item.getPictureList().size() > 0) {
                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getPictureList().get(0).getPath(), riv_image, 1);
                }
            }
            break;
        }

    }

    /**
     * Ids equal positions, so an item's id changes whenever rows are inserted or removed above it.
     * This matters only if stable ids are turned on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
