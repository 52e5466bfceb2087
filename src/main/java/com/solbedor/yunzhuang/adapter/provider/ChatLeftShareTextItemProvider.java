/*
 * Binds a chat row for shared content (view type 400). convert parses the message content JSON
 * into a share body and formats the message time. It fills two avatars and a name from values
 * stored in SPUtils and shows the share text with mentions stripped. A tap on the card opens a
 * detail screen chosen by the share's type.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;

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

public class ChatLeftShareTextItemProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    @Override
    public int viewType() {
        // This number links records to this provider. It must differ from the other providers'
        // values shown here: 600, 700, 800, 1000 and 1200.
        return 400;
    }

    @Override
    public int layout() {
        return R.layout.chat_left_share_text_item;
    }

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView st_time = helper.getView(R.id.st_time);
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        SuperTextView st_shareTitle = helper.getView(R.id.st_shareTitle);
        CardView cv_mainLayout = helper.getView(R.id.cv_mainLayout);
        CircleImageView civ_innerUserHeader = helper.getView(R.id.civ_innerUserHeader);
        SuperTextView st_innerUserName = helper.getView(R.id.st_innerUserName);

        // The body is parsed once per bind and captured by the click listener below, so a tap acts
        // on the payload of the record last bound to this row.
        ChatShareDetailInfoBody body = JSON.parseObject(item.getContent(), ChatShareDetailInfoBody.class);

        try {
            // A time from today keeps only its last eight characters, so a 19-character timestamp
            // is shown from index 11 on. Any other day keeps the first ten characters. A null or
            // shorter string throws, and the label is cleared.
            if(TimeUtils.isToday(item.getCreateTime())){
                st_time.setText(item.getCreateTime().substring(item.getCreateTime().length() - 8));
            }else{
                st_time.setText(item.getCreateTime().substring(0,10));
            }
        } catch (Exception e) {
            st_time.setText("");
        }
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("avatar"), civ_userHeader, 2);
        // AtParseUtil removes the mention markup, so the title shows plain text.
        st_shareTitle.setText(AtParseUtil.stripMentions(body.getText()));
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("USER_HEADIMG"), civ_innerUserHeader, 2);
        st_innerUserName.setText(SPUtils.getInstance().getString("nickname"));

        // A new listener is set on each bind, replacing the one a recycled row carried from an
        // earlier record.
        cv_mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1, 2, 7 and 8 open information, product, parking and charging-station
                // details, each passing the id as a string. Any other type makes the tap do
                // nothing.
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
                        ActivityUtils.startActivity(intent6);
                        break;
                }
            }
        });
    }
}
