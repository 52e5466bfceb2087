/*
 * Binds each nearby member row: the avatar, name, age, distance and gender icon, plus follow and
 * friend buttons whose texts StringUtils derives from the item's flags. The follow button flips
 * the item's follow flag in place and calls BusinessUtils to follow or unfollow. The friend button
 * opens a validation screen or a chat, depending on the friend flag.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.NearbyMemberListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.FriendsValidationActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NearbyAdapter extends BaseQuickAdapter<NearbyMemberListInfoBody.RecordsBean, BaseViewHolder> {

    private final Filter filter;

    private NearbyAdapter selfAdapter;

    public NearbyAdapter(int layoutResId, @Nullable List<NearbyMemberListInfoBody.RecordsBean> data, Filter filter) {
        super(layoutResId, data);
        this.filter = filter;
    }


    @Override
    protected void convert(BaseViewHolder holder, NearbyMemberListInfoBody.RecordsBean item) {
        selfAdapter = this;
        CircleImageView civUserHeader = holder.getView(R.id.civ_userHeader);
        SuperTextView stAttention = holder.getView(R.id.st_attention);
        SuperTextView stMakeFriends = holder.getView(R.id.st_makeFriends);
        SuperTextView stUserName = holder.getView(R.id.st_userName);
        SuperTextView stUserAge = holder.getView(R.id.st_userAge);
        SuperTextView stNearKm = holder.getView(R.id.st_nearKm);
        ImageView ivUserSex = holder.getView(R.id.iv_userSex);

        // The avatar URL is the CDN prefix followed by the item's head image path.
        ImageUtils.loadImageByType(mContext,UrlContants.cdnUrlSecure+item.getHeadImg(),civUserHeader,2);
        stUserName.setText(item.getNickName());
        // Age and distance are shown exactly as the getters return them, wrapped in 岁 and 附近…km;
        // the distance is not rounded.
        stUserAge.setText(item.getAge() + "岁");
        stNearKm.setText("附近" + item.getDistance() + "km");
        // Only "0" selects the male icon. "1", "2" and every other value get the female icon, and
        // a null gender makes the switch throw NullPointerException.
        switch (item.getGender()) {
            case "0":
                ivUserSex.setImageResource(R.mipmap.community_icon_man_default);
                break;
            case "1":
                ivUserSex.setImageResource(R.mipmap.community_icon_woman_default);
                break;
            case "2":
                ivUserSex.setImageResource(R.mipmap.community_icon_woman_default);
                break;
            default:
                ivUserSex.setImageResource(R.mipmap.community_icon_woman_default);
                break;
        }
        StringUtils.setFollowTextByState(mContext, stAttention, item.getMemberFollowFlag());
        StringUtils.setFriendStatusButton(mContext, stMakeFriends, item.getMemberFriendFlag());
        stAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "-1" counts as not followed: the flag is set to "1" before followUser is called,
                // otherwise to "-1" before unfollowUser, so successive taps alternate without a
                // rebind; a null flag makes equals throw.
                if (item.getMemberFollowFlag().equals("-1")) {
                    item.setMemberFollowFlag("1");
                    BusinessUtils.followUser(String.valueOf(item.getMemberId()), stAttention);
                } else {
                    item.setMemberFollowFlag("-1");
                    BusinessUtils.unfollowUser(String.valueOf(item.getMemberId()), stAttention);
                }
            }
        });
        stMakeFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Friend flag "-1" opens the friend validation screen with the member id as a
                // String, "1" opens a chat with this member, and any other value does nothing.
                switch (item.getMemberFriendFlag()) {
                    case "-1":
                        Intent intent = new Intent(mContext, FriendsValidationActivity.class);
                        intent.putExtra("friendMemberId", item.getMemberId() + "");
                        mContext.startActivity(intent);
                        break;
                    case "1":
                        JumpUtil.openChat(mContext, item.getMemberId(), item.getNickName(), item.getHeadImg());
                        break;
                }
            }
        });
    }
}
