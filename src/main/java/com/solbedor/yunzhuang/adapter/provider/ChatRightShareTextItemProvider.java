/*
 * Renders one outgoing shared-content chat message as a list row, registered under view type 900.
 * convert parses the message's JSON content into a share body and formats the send time. It fills
 * both avatars, the title and the nickname, taking the avatar paths and nickname from values in
 * SPUtils storage. It then sets a tap on the card that opens a detail screen chosen by the share
 * type. The parsed body is held in a final local so the click listener uses this row's own
 * message.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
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

public class ChatRightShareTextItemProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        TextView st_time = (SuperTextView) helper.getView(R.id.st_time);

        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        TextView tvShareTitle = (SuperTextView) helper.getView(R.id.st_shareTitle);
        FrameLayout cvMainLayout = (CardView) helper.getView(R.id.cv_mainLayout);
        CircleImageView civ_innerUserHeader = helper.getView(R.id.civ_innerUserHeader);
        TextView st_innerUserName = (SuperTextView) helper.getView(R.id.st_innerUserName);

        // Parsing happens on every bind. The result is captured by the card's click listener
        // below, so each row's tap uses the id and type of the message bound to it.
        final ChatShareDetailInfoBody shareDetailInfoBody = JSON.parseObject(item.getContent(), ChatShareDetailInfoBody.class);
        try {
            // For a 19-character time laid out as yyyy-MM-dd HH:mm:ss, today's messages show the
            // last 8 characters (HH:mm:ss). Older ones show the first 10 (yyyy-MM-dd).
            if (TimeUtils.isToday(item.getSendTime())) {
                st_time.setText(item.getSendTime().substring(item.getSendTime().length() - 8));
            } else {
                st_time.setText(item.getSendTime().substring(0, 10));
            }
        } catch (Exception e){
            st_time.setText("");
        }

        // Each avatar URL is the CDN base plus a stored path. The inner header reads the "avatar"
        // key, while the outer header reads "USER_HEADIMG".
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("avatar"), civ_innerUserHeader, 2);
        // Mention markup is removed from the shared text before it is shown as the title.
        tvShareTitle.setText(AtParseUtil.stripMentions(shareDetailInfoBody.getText()));
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("USER_HEADIMG"), civ_userHeader, 2);
        st_innerUserName.setText(SPUtils.getInstance().getString("chat_nickname"));
        cvMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only types 1, 2, 7 and 8 do anything; a tap on any other type is ignored. Type 1
                // passes the id as a string under "informationlist_id". Type 2 goes through
                // JumpUtil. Types 7 and 8 pass the id as a string under "id".
                switch (shareDetailInfoBody.getType()) {
                    case 1:
                        Intent intent = new Intent(mContext, InformationDetailsActivity.class);
                        intent.putExtra("informationlist_id", String.valueOf(shareDetailInfoBody.getId()));
                        ActivityUtils.startActivity(intent);
                        break;
                    case 2:
                        JumpUtil.openProductDetails(mContext, shareDetailInfoBody.getId() + "");
                        break;
                    case 7:  // 泊车
                        Intent parkDetailsIntent = new Intent(mContext, ParkDetailsActivity.class);
                        parkDetailsIntent.putExtra("id", "" + shareDetailInfoBody.getId());
                        ActivityUtils.startActivity(parkDetailsIntent);
                        break;
                    case 8://充电站详情页
                        Intent openStationIntent = new Intent(mContext, ChargeStationDetailsActivity.class);
                        openStationIntent.putExtra("id", "" + shareDetailInfoBody.getId());
                        ActivityUtils.startActivity(openStationIntent);
                        break;
                }
            }
        });
    }

    @Override
    public int viewType() {
        // The multi-type adapter matches items to this provider by this value, so 900 must not be
        // reused by another provider registered on the same adapter.
        return 900;
    }

    @Override
    public int layout() {
        return R.layout.chat_right_share_text_item;
    }
}
