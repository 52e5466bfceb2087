/*
 * Binds a shared post with a picture sent by the current user (view type 1000). convert parses the
 * content with fastjson into a share body, formats the send time, fills two avatars and a name
 * from values stored in SPUtils, and shows the share text with mentions stripped. A tap on the
 * card opens a detail screen chosen by the share's type. It then sizes the picture view from the
 * body's width and height, shows or hides a video badge by picture type, and loads the picture.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.model.response.ChatShareDetailInfoBody;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.parking.ParkDetailsActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.relationUtils.AtParseUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ChatRightShareTextImageItemProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return 1000;
    }

    @Override
    public int layout() {
        return R.layout.chat_right_share_text_image_item;
    }

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView st_time = helper.getView(R.id.st_time);
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        SuperTextView st_shareTitle = helper.getView(R.id.st_shareTitle);
        CardView cv_mainLayout = helper.getView(R.id.cv_mainLayout);
        CircleImageView civ_innerUserHeader = helper.getView(R.id.civ_innerUserHeader);
        SuperTextView st_innerUserName = helper.getView(R.id.st_innerUserName);

        RoundedImageView riv_img = helper.getView(R.id.riv_img);
        ImageView iv_videoIcon = helper.getView(R.id.iv_videoIcon);

        // Everything below reads from this body. The card listener captures it, so a tap acts on
        // the record last bound to the row.
        ChatShareDetailInfoBody body = JSON.parseObject(item.getContent(), ChatShareDetailInfoBody.class);
        try {
            // Today's times show their last eight characters and other days their first ten, so a
            // 19-character send time from today is shown from index 11. Any exception, such as
            // from a null or too-short string, clears the label.
            if (TimeUtils.isToday(item.getSendTime())) {
                st_time.setText(item.getSendTime().substring(item.getSendTime().length() - 8));
            } else {
                st_time.setText(item.getSendTime().substring(0, 10));
            }
        } catch (Exception e) {
            st_time.setText("");
        }
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("avatar"), civ_innerUserHeader, 2);
        st_shareTitle.setText(AtParseUtil.stripMentions(body.getText()));
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("USER_HEADIMG"), civ_userHeader, 2);
        st_innerUserName.setText(SPUtils.getInstance().getString("chat_nickname"));

        // Types 1, 2, 7 and 8 open information, product, parking and charging-station details.
        // Type 8 also passes the bind position, and type 9 opens vlog details with that position.
        // Unknown types do nothing.
        cv_mainLayout.setOnClickListener(view -> {
            switch (body.getType()) {
                case 1:
                    Intent intent8 = new Intent(mContext, InformationDetailsActivity.class);
                    intent8.putExtra("informationlist_id", String.valueOf(body.getId()));
                    ActivityUtils.startActivity(intent8);
                    break;
                case 2:
                    JumpUtil.openProductDetails(mContext, body.getId() + "");
                    break;
                case 7:
                    Intent intent7 = new Intent(mContext, ParkDetailsActivity.class);
                    intent7.putExtra("id", "" + body.getId());
                    ActivityUtils.startActivity(intent7);
                    break;
                case 8:
                    Intent intent6 = new Intent(mContext, ChargeStationDetailsActivity.class);
                    intent6.putExtra("id", "" + body.getId());
                    intent6.putExtra("position", position);
                    ActivityUtils.startActivity(intent6);
                    break;
                case 9:
                    JumpUtil.openVlogDetails(mContext, String.valueOf(body.getId()), position);
                    break;
            }
        });

        ViewGroup.LayoutParams layoutParams = riv_img.getLayoutParams();
        // Wide pictures get a fixed width and a height of 0.618 times it; a 300 px width gives 185
        // px after truncation.
        if (body.getWidth() > body.getHeight()) {
            layoutParams.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeSecond);
            layoutParams.height = (int) (layoutParams.width * 0.618);
        } else if (body.getWidth() == body.getHeight()) {
            layoutParams.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeSecond);
            layoutParams.height = UIUtil.dip2px(mContext, CommonConstants.requestCodeSecond);
        } else {
            // Tall pictures use a fixed 1.2 ratio, not their own proportions, so a 300 px width
            // gives 360 px.
            layoutParams.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeSecond);
            layoutParams.height = (int) (layoutParams.width * 1.2);
        }
        riv_img.setLayoutParams(layoutParams);
        // Only picture type 2 shows the video badge. Visibility is set in both branches, so a
        // recycled row drops the badge for non-video shares.
        if(body.getPictureType() == 2){// 视频
            iv_videoIcon.setVisibility(View.VISIBLE);
        }else{
            iv_videoIcon.setVisibility(View.GONE);
        }
        // The picture field holds the path appended to the secure CDN base.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + body.getPicture(), riv_img, 1);
    }
}
