/*
 * Binds each circle topic to a name label and a cover image loaded from the CDN base plus the
 * cover path. Tapping the image starts TopicDetailsActivity with the topic's details as extras.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CircleTopicListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.circle.TopicDetailsActivity;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

public class CreationTopicAdapter extends BaseQuickAdapter<CircleTopicListInfoBody, BaseViewHolder> {
    public CreationTopicAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CircleTopicListInfoBody item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        SuperTextView st_title = helper.getView(R.id.st_title);//话题名
        st_title.setText(item.getName());
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getCover(), ivImg, 1);
        // The listener sits on the image view, not the whole row, and captures this bind's item.
        ivImg.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TopicDetailsActivity.class);
            intent.putExtra("TopicTitle", item.getName());
            // The id and both counts go in as strings via String.valueOf, so an id of 42 arrives
            // as "42" and the receiver must read string extras.
            intent.putExtra("TopicId", String.valueOf(item.getId()));
            // The cover is passed as the raw path, without the CDN base used for display above.
            intent.putExtra("TopicCover", item.getCover());
            intent.putExtra("TopicSummary", item.getSummary());
            intent.putExtra("TopicParticipantCount", String.valueOf(item.getParticipantCount()));
            intent.putExtra("TopicViewCount", String.valueOf(item.getViewCount()));
            ActivityUtils.startActivity(intent);
        });

    }

}
