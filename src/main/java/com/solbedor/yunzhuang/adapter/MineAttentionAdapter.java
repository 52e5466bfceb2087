package com.solbedor.yunzhuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.MineFollowerListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.FriendsValidationActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

/**
 * Member rows of the follow and fan lists (MINE_ATTENTION, MINE_FANS, TA_FANS) and of the
 * add-friend, recommended-member and member-search lists (MESSAGE_ADD_FRIEND, SEE_MORE_FRIEND,
 * SEARCH_COMMUNITY_USER). Every row shows avatar, name and gender icon and opens the member's
 * homepage when tapped. The follow lists keep the follow state in the bean's attention flag;
 * the other three lists read memberFollowFlag and memberFriendFlag and add a friend button.
 */
public class MineAttentionAdapter extends BaseQuickAdapter<MineFollowerListInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * The list these rows belong to; the reply handlers (MineAttentionAdapter$11$2) read it too.
     */
    final Filter listType;

    /**
     * The context of the rows, copied from BaseQuickAdapter's field at each bind: the reply
     * handlers of this package (MineAttentionAdapter$3, $4, $7, $8, $11$2) read it, and the
     * inherited field is protected in another package.
     */
    Context mContext;

    public MineAttentionAdapter(int layoutResId, @Nullable List<MineFollowerListInfoBody.RecordsBean> data, Filter listType) {
        super(layoutResId, data);
        this.listType = listType;
        markFollowed(data);
    }

    @Override
    public void setNewData(@Nullable List<MineFollowerListInfoBody.RecordsBean> data) {
        markFollowed(data);
        super.setNewData(data);
    }

    @Override
    public void addData(@NonNull Collection<? extends MineFollowerListInfoBody.RecordsBean> newData) {
        markFollowed(newData);
        super.addData(newData);
    }

    /**
     * Sets the attention flag of rows as they arrive, once, so a rebind after a tap keeps the
     * tapped state: every member of the own follow list is followed, a fan only when the follow
     * is mutual. The other lists keep their server flags.
     */
    private void markFollowed(@Nullable Collection<? extends MineFollowerListInfoBody.RecordsBean> records) {
        if (records == null) {
            return;
        }
        for (MineFollowerListInfoBody.RecordsBean record : records) {
            switch (listType) {
                case MINE_ATTENTION:
                    record.setAttention(true);
                    break;
                case MINE_FANS:
                    record.setAttention(record.getMutual() == 1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFollowerListInfoBody.RecordsBean item) {
        mContext = super.mContext;
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        ImageView iv_userSex = helper.getView(R.id.iv_userSex);
        SuperTextView st_attention = helper.getView(R.id.st_attention);

        // The own follow list shows the followed member; the fan lists show the follower; the
        // other lists show the member the row is about.
        String memberId;
        String nickName;
        String headImg;
        int gender;
        switch (listType) {
            case MINE_ATTENTION:
                memberId = item.getFollowMemberId() + "";
                nickName = item.getFollowMemberNickName();
                headImg = item.getFollowMemberHeadImg();
                gender = item.getFollowMemberGender();
                break;
            case MINE_FANS:
            case TA_FANS:
                memberId = item.getMemberId() + "";
                nickName = item.getMemberNickName();
                headImg = item.getMemberHeadImg();
                gender = item.getMemberGender();
                break;
            default:
                memberId = item.getId();
                nickName = item.getNickName();
                headImg = item.getHeadImg();
                gender = StringUtils.toIntSafe(item.getGender());
                break;
        }

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + headImg, civ_userHeader, 2);
        helper.setText(R.id.st_userName, nickName);
        // Gender 0 gets the nan icon; 1 and every other value get the nv icon.
        if (gender == 0) {
            iv_userSex.setImageResource(R.mipmap.community_icon_nan_default);
        } else {
            iv_userSex.setImageResource(R.mipmap.community_icon_nv_default);
        }
        civ_userHeader.setOnClickListener(v -> JumpUtil.openAboutHomepage(mContext, memberId));
        helper.itemView.setOnClickListener(v -> JumpUtil.openAboutHomepage(mContext, memberId));

        switch (listType) {
            case MINE_ATTENTION:
                // Followed: "互相关注" when the member follows back, else "已关注"; after an
                // unfollow: "关注".
                if (item.isAttention()) {
                    StringUtils.setFollowButtonByState(st_attention, item.getMutual() == 1 ? 1 : 0);
                } else {
                    StringUtils.setUserFollowButton(mContext, st_attention, 0, 1);
                }
                st_attention.setOnClickListener(v -> {
                    if (!isLoggedIn()) {
                        return;
                    }
                    if (item.isAttention()) {
                        confirmUnfollow(() -> HttpClient.Builder.createRelease()
                                .cancelMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MineAttentionAdapter$7(this, item, st_attention)));
                    } else {
                        HttpClient.Builder.createRelease()
                                .commitMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MineAttentionAdapter$8(this, item, st_attention));
                    }
                });
                break;
            case MINE_FANS:
                // A fan followed back shows "互相关注", any other fan "关注".
                StringUtils.setUserFollowButton(mContext, st_attention, item.isAttention() ? 1 : 0, 1);
                st_attention.setOnClickListener(v -> {
                    if (!isLoggedIn()) {
                        return;
                    }
                    if (item.isAttention()) {
                        confirmUnfollow(() -> HttpClient.Builder.createRelease()
                                .cancelMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MineAttentionAdapter$3(this, item, st_attention)));
                    } else {
                        HttpClient.Builder.createRelease()
                                .commitMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MineAttentionAdapter$4(this, item, st_attention));
                    }
                });
                break;
            case TA_FANS:
                // Whether the current user follows another member's fans is not in the row.
                st_attention.setVisibility(View.GONE);
                break;
            default:
                bindFriendRow(helper, item, st_attention, memberId, nickName, headImg);
                break;
        }
    }

    /**
     * Add-friend, recommended-member and member-search rows: a follow button drawn from
     * memberFollowFlag ("-1" not followed, "1" followed, "2" mutual) and a friend button drawn
     * from memberFriendFlag ("-1" none, "1" friend, "3" applied).
     */
    private void bindFriendRow(BaseViewHolder helper, MineFollowerListInfoBody.RecordsBean item, SuperTextView st_attention,
                               String memberId, String nickName, String headImg) {
        SuperTextView st_makeFriends = helper.getView(R.id.st_makeFriends);
        StringUtils.setFollowTextByState(mContext, st_attention, item.getMemberFollowFlag());
        StringUtils.setFriendStatusButton(mContext, st_makeFriends, item.getMemberFriendFlag());

        st_attention.setOnClickListener(v -> {
            if (!isLoggedIn()) {
                return;
            }
            if ("-1".equals(item.getMemberFollowFlag())) {
                HttpClient.Builder.createRelease()
                        .commitMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(info -> {
                            if (info.getCode() == 200) {
                                item.setMemberFollowFlag("1");
                                StringUtils.setFollowTextByState(mContext, st_attention, "1");
                            } else {
                                ToastUtils.showShort(info.getMsg());
                            }
                        }, throwable -> {
                            ToastUtils.showShort("网络异常，请稍后重试");
                        });
            } else {
                new AlertView(mContext.getResources().getString(R.string.sure_no_attention), null,
                        mContext.getResources().getString(R.string.cancel), null,
                        new String[]{mContext.getResources().getString(R.string.sure)},
                        mContext, AlertView.Style.ActionSheet,
                        new MineAttentionAdapter$11(this, item, st_attention, st_makeFriends))
                        .setCancelable(true)
                        .show();
            }
        });

        st_makeFriends.setOnClickListener(v -> {
            if (!isLoggedIn()) {
                return;
            }
            // "-1" opens the friend request screen, "1" the chat; "3" (applied) does nothing.
            switch (item.getMemberFriendFlag()) {
                case "-1":
                    Intent intent = new Intent(mContext, FriendsValidationActivity.class);
                    intent.putExtra("friendMemberId", memberId);
                    mContext.startActivity(intent);
                    break;
                case "1":
                    JumpUtil.openChat(mContext, memberId, nickName, headImg);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Asks before an unfollow; only the confirm entry (position 0) sends it.
     */
    private void confirmUnfollow(Runnable unfollow) {
        new AlertView(mContext.getResources().getString(R.string.sure_no_attention), null,
                mContext.getResources().getString(R.string.cancel), null,
                new String[]{mContext.getResources().getString(R.string.sure)},
                mContext, AlertView.Style.ActionSheet, (o, position) -> {
            if (position == 0) {
                unfollow.run();
            }
        }).setCancelable(true).show();
    }

    /**
     * Opens the login screen instead when nobody is signed in.
     */
    private boolean isLoggedIn() {
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            JumpUtil.openLogin();
            return false;
        }
        return true;
    }
}
