/*
 * Binds each online member to a list row and wires that row's buttons. convert fills in the
 * avatar, name, follower count and gender icon, then styles the follow and friend buttons from
 * memberFollowFlag and memberFriendFlag. Tapping follow on a member who is not yet followed sends
 * a follow request; on success it posts NearbyEvent, which OnLIneUserActivity's onRefresh catches
 * to reload page 1 so the new flag is drawn. Tapping the avatar area opens the member's homepage,
 * and the friend button opens either a friend request or a chat, depending on the flag.
 */
package com.solbedor.yunzhuang.ui.activities.lineuser;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.NearbyEvent;
import com.solbedor.yunzhuang.model.response.OnLineUserInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.FriendsValidationActivity;
import com.solbedor.yunzhuang.ui.activities.message.ChatActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnLineNumberUserAdapter extends BaseQuickAdapter<OnLineUserInfoBody.MemberListEntityModel, BaseViewHolder> {


    public OnLineNumberUserAdapter(int layoutResId, List<OnLineUserInfoBody.MemberListEntityModel> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each visible row, including recycled ones, so any view state not set here carries
     * over from the member the row showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, OnLineUserInfoBody.MemberListEntityModel data) {
        CircleImageView head = helper.getView(R.id.civ_userHeader);
        SuperTextView attention = helper.getView(R.id.st_attention);
        SuperTextView makeFriends = helper.getView(R.id.st_makeFriends);
        LinearLayout mLinUserHead = helper.getView(R.id.mLinUserHead);
        TextView mTvName = helper.getView(R.id.st_userName);
        SuperTextView mTvKm = helper.getView(R.id.st_nearKm);
        ImageView mIvUserSex = helper.getView(R.id.iv_userSex);

        // headImg is a path appended to the CDN base URL from UrlContants.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure+data.headImg,head,2);

        mTvName.setText(data.nickName);
        // Follower count text, e.g. memberFansCount 12 gives 12人关注, shown in the st_nearKm view.
        StringBuilder builder=new StringBuilder();
        builder.append(data.memberFansCount).append("人关注");
        mTvKm.setText(builder.toString());
        // 0 picks the man icon; any other value picks the woman icon.
        mIvUserSex.setImageResource(data.gender==0?R.mipmap.man:R.mipmap.woman);
        // Going by the labels, 1 is followed, 2 is mutual and -1 is not followed; any other value
        // leaves the button styled as the recycled row last had it.
        switch (data.memberFollowFlag) {
            case 1:
                attention.setTextColor(ColorUtils.getColor(R.color.absolute_black));
                attention.setStrokeColor(ColorUtils.getColor(R.color.personality_topics_tag_press));
                attention.setSolid(ColorUtils.getColor(R.color.white));
                attention.setText("已关注");
                break;
            case 2:
                attention.setTextColor(ColorUtils.getColor(R.color.absolute_black));
                attention.setStrokeColor(ColorUtils.getColor(R.color.color_F3F3F5));
                attention.setSolid(ColorUtils.getColor(R.color.color_F3F3F5));
                attention.setText("互相关注");
                break;
            case -1:
                attention.setText("加关注");
                attention.setTextColor(ColorUtils.getColor(R.color.absolute_black));
                attention.setStrokeColor(ColorUtils.getColor(R.color.colorTheme_green));
                attention.setSolid(ColorUtils.getColor(R.color.white));
                break;
        }

        // 1 shows the chat label, 3 shows applied and -1 shows add-friend; other values get no
        // styling here.
        switch (data.memberFriendFlag) {
            case 1:
                makeFriends.setTextColor(ColorUtils.getColor(R.color.absolute_black));
                makeFriends.setStrokeColor(ColorUtils.getColor(R.color.personality_topics_tag_press));
                makeFriends.setSolid(ColorUtils.getColor(R.color.white));
                makeFriends.setText("聊一聊");
                break;
            case 3:
                makeFriends.setTextColor(ColorUtils.getColor(R.color.absolute_black));
                makeFriends.setStrokeColor(ColorUtils.getColor(R.color.personality_topics_tag_press));
                makeFriends.setSolid(ColorUtils.getColor(R.color.white));
                makeFriends.setText("已申请");
                break;
            case -1:
                makeFriends.setText("加好友");
                makeFriends.setTextColor(ColorUtils.getColor(R.color.absolute_black));
                makeFriends.setStrokeColor(ColorUtils.getColor(R.color.colorTheme_green));
                makeFriends.setSolid(ColorUtils.getColor(R.color.white));
                break;
        }

        // Re-enabled on every bind because a recycled row may have been disabled by an earlier tap
        // on a different member.
        attention.setEnabled(true);
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a member who is not followed triggers a request; the body carries that
                // member's id and the logged-in user_id from SPUtils.
                if (data.memberFollowFlag==-1){
                    attention.setEnabled(true);
                    HttpClient.Builder.createJava().commitMemberFollow(SPUtils.getInstance().getString("token"),
                            JsonUtils.attentionPersonBody(""+data.memberId,SPUtils.getInstance().getString("user_id")))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseInfo bean) {
                                    if (bean.getCode() == 200) {
                                        // Triggers the activity's reload, after which this row is
                                        // rebound with the server's new memberFollowFlag.
                                        EventBus.getDefault().post(new NearbyEvent());

                                    }
                                    // The server message is toasted for success and failure codes
                                    // alike.
                                    ToastUtils.showShort(bean.getMsg());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Transport errors show a fixed retry message and leave the
                                    // row unchanged.
                                    ToastUtils.showShort("网络异常，请稍后重试");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                }else {
                    // For followed or mutual members the tap only disables the button, so later
                    // taps do nothing until the row is rebound.
                    attention.setEnabled(false);
                }
            }
        });
        mLinUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member id is passed as a String.
                JumpUtil.openAboutHomepage(mContext,""+data.memberId);
            }
        });
        makeFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only -1 and 1 act, so a tap on an applied request (3) does nothing.
                switch (data.memberFriendFlag) {
                    case -1:
                                // -1 opens the friend request screen, with the member id as a
                                // String extra under friendMemberId.
                                Intent intent = new Intent(mContext, FriendsValidationActivity.class);
                                intent.putExtra("friendMemberId",""+data.memberId);
                                mContext.startActivity(intent);
                        break;
                    case 1:
                        // 1 opens the chat, passing the member id and nickname as String extras.
                        Intent intent1 = new Intent(mContext, ChatActivity.class);
                        intent1.putExtra("memberId",""+data.memberId);
                        intent1.putExtra("nickName",""+data.nickName);
                        ActivityUtils.startActivity(intent1);
                        break;
                }

            }
        });
    }


}
