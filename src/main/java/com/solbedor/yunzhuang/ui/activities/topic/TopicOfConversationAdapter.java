/*
 * Binds each TopicOfConversationInfoBody to a list row. Name and summary go into two text views,
 * and the cover loads from the secure CDN base joined with the item's cover path. A tap on the
 * header layout posts an ItemTopicOfEntityModel carrying the topic's id and name to the default
 * EventBus. Subscribers such as HomeTopicActivity.topIntent decide what the tap does, so the
 * adapter holds no reference to its host screen.
 */
package com.solbedor.yunzhuang.ui.activities.topic;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.itemevent.ItemTopicOfEntityModel;
import com.solbedor.yunzhuang.model.response.TopicOfConversationInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicOfConversationAdapter extends BaseQuickAdapter<TopicOfConversationInfoBody, BaseViewHolder> {

    public TopicOfConversationAdapter(int layoutId, List<TopicOfConversationInfoBody> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TopicOfConversationInfoBody topicOfConversationInfoBody) {
        ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        LinearLayout meLinTopicHead = baseViewHolder.getView(R.id.mLinTopicHead);
        CardView mCardViewHead = baseViewHolder.getView(R.id.mCardViewHead);
        SuperTextView mSTTitle = baseViewHolder.getView(R.id.st_title);
        SuperTextView mStSummary = baseViewHolder.getView(R.id.mStSummary);
        mSTTitle.setText(topicOfConversationInfoBody.name);
        mStSummary.setText(topicOfConversationInfoBody.summary);
        // The listener is replaced on every bind and captures the current item, so a recycled row
        // posts the topic it now shows.
        meLinTopicHead.setOnClickListener(view -> {
            ItemTopicOfEntityModel itemTopicOfEntityModel = new ItemTopicOfEntityModel();
            itemTopicOfEntityModel.topId = topicOfConversationInfoBody.id;
            itemTopicOfEntityModel.topName = topicOfConversationInfoBody.name;
            EventBus.getDefault().post(itemTopicOfEntityModel);
        });
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + topicOfConversationInfoBody.cover, ivImg, 1);
    }
}
