/*
 * Binds one recommended-user row: the avatar from the CDN, nickname, fan count, a gender icon, and
 * follow and friend buttons whose look comes from the item's memberFollowFlag and
 * memberFriendFlag. The follow button first checks the stored login flag. It then either sends a
 * follow request or, after a confirmation sheet, an unfollow request, with the network call on an
 * IO thread and the result handled on the main thread. On success it updates the item's flag in
 * place so a later rebind or tap sees the new state, and it posts a NearbyEvent on the default
 * EventBus. The friend button and the avatar open other screens based on the item's id.
 */
package com.solbedor.yunzhuang.adapter.home.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.NearbyEvent;
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
import com.solbedor.yunzhuang.ui.activities.community.FriendsValidationActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotUserAdapter extends BaseQuickAdapter<HomeUserRequestBody.RecordsBeanEntity, BaseViewHolder> {
    private HotUserAdapter slef;
    private String selectedUserId = "";
    private final Filter filter;

    public HotUserAdapter(int layoutResId, List data, Filter filter) {
        super(layoutResId, data);
        this.filter = filter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeUserRequestBody.RecordsBeanEntity item) {
        slef=this;
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        final SuperTextView tvAttent = helper.getView(R.id.st_attention);
        final SuperTextView makeFriends = helper.getView(R.id.st_makeFriends);
        ImageView ivSex = helper.getView(R.id.iv_userSex);
        // The stored headImg is appended to the secure CDN base to form the full image address.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure +item.headImg, civ_userHeader, 2);//加载图片
        helper.setText(R.id.st_userName, item.nickName);
        // The count is shown as a number followed by a space and the label, e.g. 12 gives "12 粉丝".
        helper.setText(R.id.st_fans, item.fansCount + " " + "粉丝");
        // Only gender 0 gets the man icon; 1, 2 and any other value all get the woman icon.
        switch (item.gender) {
            case 0:
                ivSex.setImageResource(R.mipmap.man);
                break;
            case 1:
                ivSex.setImageResource(R.mipmap.woman);
                break;
            case 2:
                ivSex.setImageResource(R.mipmap.woman);
                break;
            default:
                ivSex.setImageResource(R.mipmap.woman);
                break;
        }

        /**
         *添加关注好友状态处理
         */
        StringUtils.setFollowTextByState(mContext, tvAttent, item.memberFollowFlag + "");
        // Both flags are ints and are turned into strings with + "", because the StringUtils
        // helpers take them as text.
        StringUtils.setFriendStatusButton(mContext, makeFriends, item.memberFriendFlag + "");

        tvAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen, and the return keeps
                // any follow or unfollow request from being sent.
                if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                    JumpUtil.openLogin();
                    return;
                }
                // Only -1 counts as not following; every other flag value, including 2 set after a
                // follow, takes the unfollow branch below.
                if (-1 == item.memberFollowFlag) {//当前无关注
                    // The request carries the saved token, and a body built from the target
                    // member's id and the current user's saved user_id.
                    HttpClient.Builder.createRelease().commitMemberFollow(SPUtils.getInstance().getString("token"),
                            JsonUtils.attentionPersonBody(item.getId() + "", SPUtils.getInstance().getString("user_id")))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseInfo info) {
                                    // Only code 200 changes state: the flag becomes 2 so the next
                                    // tap takes the unfollow branch, and the button is restyled
                                    // directly instead of waiting for a rebind.
                                    if (info.getCode() == 200) {
                                        item.setMemberFollowFlag(2);
                                        tvAttent.setTextColor(ColorUtils.getColor(R.color.friend_applied_status));
                                        tvAttent.setStrokeColor(ColorUtils.getColor(R.color.friend_applied_status));
                                        tvAttent.setText("已关注");
                                        // The event lets other EventBus subscribers react to the
                                        // changed follow relation.
                                        EventBus.getDefault().post(new NearbyEvent());
                                    }
                                    // The server message is shown whether the follow succeeded or
                                    // not.
                                    ToastUtils.showShort(info.getMsg());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On a network error only a toast appears; the item's flag and
                                    // the button stay as they were.
                                    ToastUtils.showShort("网络异常，请稍后重试");
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {//取消关注
                    // The sheet has a single confirm entry, so position 0 is the only choice that
                    // sends the unfollow request; any other position does nothing.
                    new AlertView(mContext.getResources().getString(R.string.sure_no_attention), null, mContext.getResources().getString(R.string.cancel), null,
                            new String[]{mContext.getResources().getString(R.string.sure)},
                            mContext, AlertView.Style.ActionSheet, (object, position) -> {
                        switch (position) {
                            case 0:
                                HttpClient.Builder.createRelease().cancelMemberFollow(SPUtils.getInstance().getString("token"),
                                        JsonUtils.attentionPersonBody(item.getId() + "", SPUtils.getInstance().getString("user_id")))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<BaseInfo>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onNext(BaseInfo info) {
                                                if (info.getCode() == 200) {
                                                    // The flag is reset to -1 so the next tap follows
                                                    // again, and the button returns to its not-following
                                                    // text and colour.
                                                    item.setMemberFollowFlag(-1);
                                                    tvAttent.setText("加关注");
                                                    tvAttent.setTextColor(ColorUtils.getColor(R.color.color_1CB3CA));
                                                    tvAttent.setStrokeColor(ColorUtils.getColor(R.color.color_1CB3CA));
                                                    EventBus.getDefault().post(new NearbyEvent());
                                                } else {
                                                    // Unlike the follow path, the server message is
                                                    // shown only when the request fails.
                                                    ToastUtils.showShort(info.getMsg());
                                                }

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // On error the follow state is left unchanged.
                                                ToastUtils.showShort("网络异常，请稍后重试");
                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        });
                                break;
                        }
                    }).setCancelable(true).show();
                }

            }
        });
        makeFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                    JumpUtil.openLogin();
                    return;
                }
                // A flag of -1 opens the friend-request screen with this member's id as the
                // friendMemberId extra, and 1 opens a chat. Any other value does nothing.
                switch (item.getMemberFriendFlag()) {
                    case -1://未有好友关系
                        Intent intent = new Intent(mContext, FriendsValidationActivity.class);
                        intent.putExtra("friendMemberId", item.getId() + "");
                        mContext.startActivity(intent);
                        break;
                    case 1:
                        JumpUtil.openChat(mContext, item.getId() + "", item.getNickName(),item.getHeadImg());
                        break;
                }

            }
        });
        civ_userHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is overwritten on each avatar tap, so it holds the id of the last user
                // opened from this adapter.
                selectedUserId = item.getId() + "";
                JumpUtil.openAboutHomepage(mContext, selectedUserId + "");
            }
        });
    }

}
