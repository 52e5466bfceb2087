/*
 * Binds a received share message into a left-side card, using a fastjson-parsed share detail that
 * holds text, a picture, its size, a type and an id. The card shows the share text with mentions
 * removed and a picture sized by its aspect ratio, with a video badge for video pictures. An inner
 * header shows the local user's avatar and nickname from SharedPreferences. Tapping the card opens
 * a detail screen chosen by the share type. The send time is shortened to the time of day for
 * today's messages and to the date otherwise.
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

public class ChatLeftShareTextImageItemProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView tvTime = helper.getView(R.id.st_time);
        CircleImageView avatarImg = helper.getView(R.id.civ_userHeader);
        SuperTextView tvtitle = helper.getView(R.id.st_shareTitle);
        CardView mainLayout = helper.getView(R.id.cv_mainLayout);
        CircleImageView innerAvatarImg = helper.getView(R.id.civ_innerUserHeader);
        SuperTextView tvInnerUserName = helper.getView(R.id.st_innerUserName);
        RoundedImageView pictureImg = helper.getView(R.id.riv_img);
        ImageView videoIcon = helper.getView(R.id.iv_videoIcon);


        // Parsed before the try block below; the time formatting is the only step guarded by a
        // catch.
        ChatShareDetailInfoBody detail = JSON.parseObject(item.getContent(), ChatShareDetailInfoBody.class);


        try {
            // TimeUtils.isToday parses the string with the library's default pattern. A value
            // shaped like "yyyy-MM-dd HH:mm:ss" therefore shows its last 8 characters (HH:mm:ss)
            // today and its first 10 (yyyy-MM-dd) on other days. A null or too-short time throws,
            // and the catch blanks the view.
            if (TimeUtils.isToday(item.getCreateTime())) {
                tvTime.setText(item.getCreateTime().substring(item.getCreateTime().length() - 8));
            } else {
                tvTime.setText(item.getCreateTime().substring(0, 10));
            }
        } catch (Exception e) {
            tvTime.setText("");
        }


        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure+ SPUtils.getInstance().getString("avatar"), avatarImg,2);
        // Mentions are stripped before display, so the title shows only the plain text.
        tvtitle.setText(AtParseUtil.stripMentions(detail.getText()));
        // The inner header uses the stored preference keys USER_HEADIMG and nickname, not data
        // from the share detail.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("USER_HEADIMG"), innerAvatarImg,2);
        tvInnerUserName.setText(SPUtils.getInstance().getString("nickname"));

        // The listener captures the parsed detail and the bind-time position; each rebind replaces
        // it.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 opens an information page, 2 goods, 7 a park, 8 a charging station and 9
                // a share detail. Any other type does nothing on tap. Ids are passed as strings,
                // goods included.
                switch (detail.getType()) {
                    case 1:
                        Intent toZxdetail = new Intent(mContext, InformationDetailsActivity.class);
                        toZxdetail.putExtra("informationlist_id", String.valueOf(detail.getId()));
                        ActivityUtils.startActivity(toZxdetail);
                        break;
                    case 2:
                        JumpUtil.openProductDetails(mContext, detail.getId() + "");
                        break;
                    case 7:
                        Intent toParkIntent = new Intent(mContext, ParkDetailsActivity.class);
                        toParkIntent.putExtra("id", detail.getId() + "");
                        ActivityUtils.startActivity(toParkIntent);
                        break;
                    case 8:
                        Intent toChargeIntent = new Intent(mContext, ChargeStationDetailsActivity.class);
                        toChargeIntent.putExtra("id", detail.getId() + "");
                        // Only the charging-station and share-detail cases forward the row
                        // position.
                        toChargeIntent.putExtra("position", position);
                        ActivityUtils.startActivity(toChargeIntent);

                        break;
                    case 9:
                        JumpUtil.openVlogDetails(mContext, detail.getId() + "", position);
                        break;
                }
            }
        });

        // All three cases use the dip size of CommonConstants.requestCodeSecond as the width; only
        // the height changes with the shape. Portrait pictures get a fixed 1.2 ratio rather than
        // their true one, so a 300 px width gives 360 px of height, and a landscape picture at
        // that width gets (int) 185.4 = 185 px.
        ViewGroup.LayoutParams params = pictureImg.getLayoutParams();

        if (detail.getWidth() > detail.getHeight()) {//宽大于高，高取宽的0.618倍
            params.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeSecond);
            params.height = (int) ((double) params.width * 0.618);
        } else if (detail.getWidth() == detail.getHeight()) {//宽等于高，宽高相同
            params.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeSecond);
            params.height = UIUtil.dip2px(mContext, CommonConstants.requestCodeSecond);
        } else {//宽小于高，高取宽的1.2倍
            params.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeSecond);
            params.height = (int) ((double) params.width * 1.2);
        }
        pictureImg.setLayoutParams(params);
        // A pictureType of 2 shows the video badge and any other value hides it, which also resets
        // a badge left on a recycled row.
        if (detail.getPictureType() == 2) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }

        // The picture path is appended to the secure CDN base, the same way as the avatars.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + detail.getPicture(), pictureImg,1);
    }

    @Override
    public int viewType() {
        // Distinct from the other providers' view types so share rows reach this provider.
        return 500;
    }


    @Override
    public int layout() {
        return R.layout.chat_left_share_text_image_item;
    }
}
