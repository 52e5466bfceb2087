/*
 * Binds the pinned topic cards on the circle discover page: name, participant count, cover image
 * and a flame icon. The first position shows a red flame and every other position shows a yellow
 * one. Tapping the cover opens TopicDetailsActivity with the topic's fields passed as string
 * extras.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CircleTopicListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.circle.TopicDetailsActivity;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

/**
 * 描述 圈子发现 置顶item adapter
 */
public class CircleDiscoverTopRvAdapter extends BaseQuickAdapter<CircleTopicListInfoBody, BaseViewHolder> {
    public CircleDiscoverTopRvAdapter(int layoutResId, @Nullable List<CircleTopicListInfoBody> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleTopicListInfoBody item) {
        // The adapter position decides the icon. Only the item at index 0 gets the red flame, so
        // the icon follows list order, not any field of the topic.
        int position = helper.getAdapterPosition();
        helper.setText(R.id.st_title, item.getName());

        RoundedImageView riv_image = helper.getView(R.id.riv_img);
        ImageView iv_hot = helper.getView(R.id.iv_hot);
        SuperTextView stJoinCount = helper.getView(R.id.st_joinCount);
        // A count of 12 shows "12条参与".
        stJoinCount.setText(item.getParticipantCount() + "条参与");

        if (position == 0) {
            iv_hot.setImageResource(R.mipmap.community_icon_honghuo_sel);
        } else {
            iv_hot.setImageResource(R.mipmap.community_icon_huanghuo_sel);
        }
        // The cover path is prefixed with the CDN base URL and loaded with image type 1.
        ImageUtils.loadImageByType( mContext, UrlContants.cdnUrlSecure+item.getCover(), riv_image,1);
        riv_image.setOnClickListener(v->{
            Intent intent = new Intent(mContext, TopicDetailsActivity.class);
            intent.putExtra("TopicTitle",item.getName());
            // The id and the two counts are sent as strings, so the receiving screen must read
            // them with getStringExtra.
            intent.putExtra("TopicId",String.valueOf(item.getId()));
            intent.putExtra("TopicCover",item.getCover());
            intent.putExtra("TopicSummary",item.getSummary());
            intent.putExtra("TopicParticipantCount",String.valueOf(item.getParticipantCount()));
            intent.putExtra("TopicViewCount",String.valueOf(item.getViewCount()));
            ActivityUtils.startActivity(intent);
        });
    }
}
