/*
 * Binds each nearby member record to a row: avatar, name, distance, gender icon, and follow and
 * friend buttons whose look comes from the record's flags. A click on follow flips
 * memberFollowFlag on the record and calls the follow or unfollow helper. The avatar area opens
 * the member's homepage. The friend button opens either a friend request screen or a chat,
 * depending on memberFriendFlag.
 */
package com.solbedor.yunzhuang.ui.activities.nearby;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.NearbyMemberListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.FriendsValidationActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NearbyPeopleAdapter extends BaseQuickAdapter<NearbyMemberListInfoBody.RecordsBean, BaseViewHolder> {

    public NearbyPeopleAdapter(int layoutResId, List<NearbyMemberListInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NearbyMemberListInfoBody.RecordsBean item) {
        CircleImageView circleImageView = helper.getView(R.id.civ_userHeader);
        final SuperTextView attentionButton = helper.getView(R.id.st_attention);
        final SuperTextView makeFriensButton = helper.getView(R.id.st_makeFriends);
        LinearLayout mLinUserHead = helper.getView(R.id.mLinUserHead);
        TextView userName = helper.getView(R.id.st_userName);
        TextView textView = (SuperTextView) helper.getView(R.id.st_nearKm);
        ImageView userSex = helper.getView(R.id.iv_userSex);

        // The avatar URL is the CDN base with the record's head image path appended.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getHeadImg(), circleImageView, 2);

        userName.setText(item.getNickName());
        textView.setText("附近"+item.getDistance()+"km");
        // Gender "0" selects the man icon; every other value selects the woman icon.
        userSex.setImageResource(item.getGender().equals("0") ? R.mipmap.man : R.mipmap.woman);
        StringUtils.setFollowTextByState(mContext,attentionButton,item.getMemberFollowFlag());
        StringUtils.setFriendStatusButton(mContext,makeFriensButton,item.getMemberFriendFlag());

        //点击进入关注
        attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // A memberFollowFlag of "-1" makes a click follow; any other value makes it
                // unfollow. The flag changes on the record before the request, so the next click
                // goes the other way and a rebind after scrolling shows the new state.
                if(item.getMemberFollowFlag().equals("-1"))
                {
                    item.setMemberFollowFlag("1");
                    BusinessUtils.followUser(String.valueOf(item.getMemberId()), attentionButton);
                }else{
                    item.setMemberFollowFlag("-1");
                    BusinessUtils.unfollowUser(String.valueOf(item.getMemberId()), attentionButton);
                }

            }
        });
        mLinUserHead.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                JumpUtil.openAboutHomepage(mContext,item.getMemberId());
            }
        });
        //添加好友
        makeFriensButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // A flag of "-1" opens the friend request screen with the member id as a string
                // extra, "1" opens a chat, and any other value does nothing. The ""+
                // concatenations turn a null nickname or image into the text "null".
                switch (item.getMemberFriendFlag()) {
                    case "-1":
                        Intent intent = new Intent(mContext, FriendsValidationActivity.class);
                        intent.putExtra("friendMemberId", ""+item.getMemberId());
                        mContext.startActivity(intent);
                        break;
                    case "1":
                        JumpUtil.openChat(mContext, ""+item.getMemberId(), ""+item.getNickName(), ""+item.getHeadImg());
                        break;
                }
            }
        });
    }

}
