/*
 * Binds topic ranking rows showing a cover, a rank badge, a name, a summary and a join button
 * driven by joinStatus. The first three positions show medal images with no text, and later
 * positions show a number on a white background. Tapping the button asks BusinessUtils to join or
 * leave the topic. Its callback then updates joinStatus on the item and redraws the whole list.
 * Tapping the row opens LabelDetailsActivity for that topic.
 */
package com.solbedor.yunzhuang.adapter.home.circle;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.TopicOfConversationInfoBody;
import com.solbedor.yunzhuang.ui.activities.labeldet.LabelDetailsActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeCircleRankAdapter extends BaseQuickAdapter<TopicOfConversationInfoBody, BaseViewHolder> {
    public HomeCircleRankAdapter(int layoutResId, @Nullable List<TopicOfConversationInfoBody> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final TopicOfConversationInfoBody item) {
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.cover, civ_userHeader, 2);

        // Positions 0 to 2 get medal backgrounds. The text is cleared so no number is drawn over
        // the image.
        if (helper.getLayoutPosition() < 3) {
            switch (helper.getLayoutPosition()) {

                case 0:
                    helper.setBackgroundRes(R.id.st_No, R.mipmap.img_circle_no1);
                    break;
                case 1:
                    helper.setBackgroundRes(R.id.st_No, R.mipmap.img_circle_no2);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.st_No, R.mipmap.img_circle_no3);
                    break;

            }
            helper.setText(R.id.st_No, "");

        } else {
            // Both the background and the text are reset, so a recycled row that showed a medal
            // loses it further down. Position 3 shows "4", and position 9 shows "10".
            helper.setBackgroundRes(R.id.st_No, R.color.white);
            helper.setText(R.id.st_No, (helper.getLayoutPosition() + 1) + "");
        }

        helper.setText(R.id.st_name, "" + item.name);
        helper.setText(R.id.st_fans, "" + item.summary);
        final SuperTextView tv_attention = helper.getView(R.id.tv_attention);
        // The button's look comes from joinStatus passed as a string.
        StringUtils.setGroupJoinButton(tv_attention, "" + item.getJoinStatus());
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only statuses 0 and 1 are handled. Any other value makes the tap do nothing.
                switch (item.getJoinStatus()) {
                    case 0:
                        BusinessUtils.followCallback(mContext, "" + item.id, tv_attention, new BusinessUtils.reqCallBack() {
                            @Override
                            public void onResult(int success) {
                                // Marks the item as joined and rebinds every row, so the button is
                                // redrawn from the new joinStatus.
                                item.setJoinStatus(1);
                                notifyDataSetChanged();

                            }
                        });
                        break;
                    case 1:
                        BusinessUtils.unfollowCallback(mContext, "" + item.id, tv_attention, new BusinessUtils.reqCallBack() {
                            @Override
                            public void onResult(int success) {
                                // Marks the item as not joined and rebinds every row, so the
                                // button switches back to the join state.
                                item.setJoinStatus(0);
                                notifyDataSetChanged();
                            }
                        });
                        break;

                }
            }
        });
        helper.getView(R.id.cl_fxmainLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the topic id and name as extras under the keys "topicId" and
                // "categoryName".
                ActivityUtils.startActivity(new Intent(mContext, LabelDetailsActivity.class).putExtra("topicId", item.id).putExtra("categoryName", item.name));
            }
        });

    }
}
