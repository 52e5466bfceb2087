/*
 * Binds member rows for six list types through one adapter and handles their follow and friend
 * buttons. Records enter through the constructor, setNewData or addData, and markFollowed sets
 * their attention flag once for the two own follow lists. convert then picks the id, name, avatar
 * and gender fields by listType and draws the buttons from the bean's flags. A tap on a button
 * first checks the login and asks for confirmation before any unfollow, then sends the request on
 * the io scheduler and observes the reply on the main thread. The reply handlers change the bean's
 * flag and redraw the button, so a later rebind of the same bean shows the same state.
 */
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
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MineFollowerListInfoBody;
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
     * The list these rows belong to; the reply handlers (FriendRowUnfollowObserver) read it too.
     */
    final Filter listType;

    /**
     * The context of the rows, copied from BaseQuickAdapter's field at each bind: the reply
     * handlers below (FanUnfollowObserver, FanFollowObserver, UnfollowObserver, FollowObserver,
     * UnfollowConfirmListener, FriendRowUnfollowObserver) read it.
     */
    Context mContext;

    /**
     * listType is assigned before markFollowed runs, because markFollowed switches on it and a
     * switch on a null enum throws NullPointerException.
     */
    public MineAttentionAdapter(int layoutResId, @Nullable List<MineFollowerListInfoBody.RecordsBean> data, Filter listType) {
        super(layoutResId, data);
        this.listType = listType;
        markFollowed(data);
    }

    /**
     * The flags are set before the list reaches the base adapter, so the first bind of each new
     * row already sees them.
     */
    @Override
    public void setNewData(@Nullable List<MineFollowerListInfoBody.RecordsBean> data) {
        markFollowed(data);
        super.setNewData(data);
    }

    /**
     * Only the appended records are marked; rows already in the list keep any state changed by a
     * tap.
     */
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
        // Null lists, which both the constructor and setNewData accept, are skipped.
        if (records == null) {
            return;
        }
        for (MineFollowerListInfoBody.RecordsBean record : records) {
            // For a fan, attention mirrors mutual: mutual 1 gives true, and 0 or any other value
            // gives false.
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
        // The copy is refreshed on every bind, so the dialogs and reply handlers, which read this
        // field through the adapter, use the context of the latest bound row.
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
        // The same bean type carries three sets of member fields, and listType alone decides which
        // set describes the row.
        switch (listType) {
            case MINE_ATTENTION:
                // Appending "" turns the id into the String that JumpUtil and the follow request
                // body take.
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
                // In the remaining lists the row's own id field is the member, and the gender
                // arrives as a string converted with StringUtils.toIntSafe.
                memberId = item.getId();
                nickName = item.getNickName();
                headImg = item.getHeadImg();
                gender = StringUtils.toIntSafe(item.getGender());
                break;
        }

        // The stored avatar path is appended to the CDN base URL.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + headImg, civ_userHeader, 2);
        helper.setText(R.id.st_userName, nickName);
        // Gender 0 selects community_icon_nan_default; any other number selects
        // community_icon_nv_default.
        if (gender == 0) {
            iv_userSex.setImageResource(R.mipmap.community_icon_nan_default);
        } else {
            iv_userSex.setImageResource(R.mipmap.community_icon_nv_default);
        }
        // The avatar and the whole row both open the homepage. The lambdas capture this bind's
        // memberId, and setting them again on each bind replaces the listener left by the item
        // that last used the recycled view.
        civ_userHeader.setOnClickListener(v -> JumpUtil.openAboutHomepage(mContext, memberId));
        helper.itemView.setOnClickListener(v -> JumpUtil.openAboutHomepage(mContext, memberId));

        switch (listType) {
            case MINE_ATTENTION:
                // Followed: "互相关注" when the member follows back, else "已关注"; after an
                // unfollow: "关注".
                if (item.isAttention()) {
                    // For example, mutual 1 passes state 1 and mutual 0 passes state 0.
                    StringUtils.setFollowButtonByState(st_attention, item.getMutual() == 1 ? 1 : 0);
                } else {
                    StringUtils.setUserFollowButton(mContext, st_attention, 0, 1);
                }
                // The click reads item.isAttention() at tap time, not at bind time, so after a
                // successful follow or unfollow the next tap picks the opposite request.
                st_attention.setOnClickListener(v -> {
                    if (!isLoggedIn()) {
                        return;
                    }
                    if (item.isAttention()) {
                        // The request is wrapped in a runnable, so it is built and subscribed only
                        // after confirmation; each confirmation sends a new request.
                        confirmUnfollow(() -> HttpClient.Builder.createRelease()
                                .cancelMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new UnfollowObserver(this, item, st_attention)));
                    } else {
                        // Following needs no confirmation; FollowObserver sets the attention flag
                        // and redraws the button only on reply code 200.
                        HttpClient.Builder.createRelease()
                                .commitMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new FollowObserver(this, item, st_attention));
                    }
                });
                break;
            case MINE_FANS:
                // A fan followed back shows "互相关注", any other fan "关注".
                StringUtils.setUserFollowButton(mContext, st_attention, item.isAttention() ? 1 : 0, 1);
                // This follows the same flow as the own follow list, but FanUnfollowObserver and
                // FanFollowObserver handle the replies; FanUnfollowObserver also shows the network
                // toast when the request fails.
                st_attention.setOnClickListener(v -> {
                    if (!isLoggedIn()) {
                        return;
                    }
                    if (item.isAttention()) {
                        confirmUnfollow(() -> HttpClient.Builder.createRelease()
                                .cancelMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new FanUnfollowObserver(this, item, st_attention)));
                    } else {
                        HttpClient.Builder.createRelease()
                                .commitMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new FanFollowObserver(this, item, st_attention));
                    }
                });
                break;
            case TA_FANS:
                // Whether the current user follows another member's fans is not in the row.
                st_attention.setVisibility(View.GONE);
                break;
            default:
                // Every listType not named above lands here, which covers the add-friend,
                // recommended-member and member-search lists.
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
        // Both buttons are drawn from the string flags the server sent; the handlers below update
        // these flags in place after a successful request.
        StringUtils.setFollowTextByState(mContext, st_attention, item.getMemberFollowFlag());
        StringUtils.setFriendStatusButton(mContext, st_makeFriends, item.getMemberFriendFlag());

        st_attention.setOnClickListener(v -> {
            if (!isLoggedIn()) {
                return;
            }
            // Only a member not yet followed ("-1") is followed directly; "1", "2" or any other
            // value opens the unfollow sheet.
            if ("-1".equals(item.getMemberFollowFlag())) {
                HttpClient.Builder.createRelease()
                        .commitMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(info -> {
                            // On code 200 the bean's flag becomes "1" first, so the next tap on
                            // this row goes to the unfollow branch; any other code only shows the
                            // server's message.
                            if (info.getCode() == 200) {
                                item.setMemberFollowFlag("1");
                                StringUtils.setFollowTextByState(mContext, st_attention, "1");
                            } else {
                                ToastUtils.showShort(info.getMsg());
                            }
                        }, throwable -> {
                            // A failed request leaves the flag and the button as they were.
                            ToastUtils.showShort("网络异常，请稍后重试");
                        });
            } else {
                // This sheet gets its own listener object because the reply must also redraw the
                // friend button, which confirmUnfollow's runnable does not carry.
                new AlertView(mContext.getResources().getString(R.string.sure_no_attention), null,
                        mContext.getResources().getString(R.string.cancel), null,
                        new String[]{mContext.getResources().getString(R.string.sure)},
                        mContext, AlertView.Style.ActionSheet,
                        new UnfollowConfirmListener(this, item, st_attention, st_makeFriends))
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
                    // The friend request screen receives the member id under the extra key
                    // "friendMemberId".
                    intent.putExtra("friendMemberId", memberId);
                    // The screen is started from the context of the latest bind.
                    mContext.startActivity(intent);
                    break;
                case "1":
                    // A friend opens the chat with the id, name and avatar path chosen in convert.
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
            // Any other position sends nothing.
            if (position == 0) {
                unfollow.run();
            }
        }).setCancelable(true).show();
    }

    /**
     * Opens the login screen instead when nobody is signed in.
     */
    private boolean isLoggedIn() {
        // The flag is read from the default SPUtils store under "user_login_status"; a missing key
        // reads as false, so the login screen opens.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            JumpUtil.openLogin();
            return false;
        }
        return true;
    }

    /**
     * Reply handler of an unfollow from the fan list; it differs from UnfollowObserver only in
     * showing a toast when the request fails.
     */
    static class FanUnfollowObserver implements Observer<BaseInfo> {
        final MineAttentionAdapter adapter;
        final MineFollowerListInfoBody.RecordsBean bean;
        final SuperTextView view;

        FanUnfollowObserver(MineAttentionAdapter adapter, MineFollowerListInfoBody.RecordsBean bean, SuperTextView view) {
            this.adapter = adapter;
            this.bean = bean;
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(BaseInfo baseInfo) {
            // Code 200 clears the flag and shows the plain follow button; any other code leaves
            // both unchanged and shows the server's message.
            if (baseInfo.getCode() == 200) {
                bean.setAttention(false);
                StringUtils.setUserFollowButton(adapter.mContext, view, 0, 1);
                return;
            }
            ToastUtils.showShort(baseInfo.getMsg());
        }

        @Override
        public void onError(Throwable th) {
            ToastUtils.showShort("网络异常，请稍后重试");
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Reply handler of a follow from the fan list: on code 200 the fan becomes a mutual follow, so
     * the bean's flag turns true and the button is drawn with state 1.
     */
    static class FanFollowObserver implements Observer<BaseInfo> {
        final MineAttentionAdapter adapter;
        final MineFollowerListInfoBody.RecordsBean bean;
        final SuperTextView view;

        FanFollowObserver(MineAttentionAdapter adapter, MineFollowerListInfoBody.RecordsBean bean, SuperTextView view) {
            this.adapter = adapter;
            this.bean = bean;
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(BaseInfo baseInfo) {
            if (baseInfo.getCode() == 200) {
                bean.setAttention(true);
                StringUtils.setUserFollowButton(adapter.mContext, view, 1, 1);
                return;
            }
            ToastUtils.showShort(baseInfo.getMsg());
        }

        /**
         * A failed request changes neither the bean nor the button.
         */
        @Override
        public void onError(Throwable th) {
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Reply handler of a confirmed unfollow in the own follow list. The row stays in the list with
     * attention false, so a rebind draws it through the not-followed branch of convert.
     */
    static class UnfollowObserver implements Observer<BaseInfo> {
        final MineAttentionAdapter adapter;
        final MineFollowerListInfoBody.RecordsBean bean;
        final SuperTextView view;

        UnfollowObserver(MineAttentionAdapter adapter, MineFollowerListInfoBody.RecordsBean bean, SuperTextView view) {
            this.adapter = adapter;
            this.bean = bean;
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(BaseInfo baseInfo) {
            // The flag is changed before the redraw, so the next tap on the row sends a follow.
            if (baseInfo.getCode() == 200) {
                bean.setAttention(false);
                StringUtils.setUserFollowButton(adapter.mContext, view, 0, 1);
            } else {
                ToastUtils.showShort(baseInfo.getMsg());
            }
        }

        @Override
        public void onError(Throwable th) {
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Reply handler of a follow in the own follow list, reached only after an earlier unfollow of
     * the same row; state 1 gives the followed look in StringUtils.setUserFollowButton.
     */
    static class FollowObserver implements Observer<BaseInfo> {
        final MineAttentionAdapter adapter;
        final MineFollowerListInfoBody.RecordsBean bean;
        final SuperTextView view;

        FollowObserver(MineAttentionAdapter adapter, MineFollowerListInfoBody.RecordsBean bean, SuperTextView view) {
            this.adapter = adapter;
            this.bean = bean;
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(BaseInfo baseInfo) {
            // On success the bean becomes followed again, so the next tap on the row asks to
            // confirm an unfollow.
            if (baseInfo.getCode() == 200) {
                bean.setAttention(true);
                StringUtils.setUserFollowButton(adapter.mContext, view, 1, 1);
            } else {
                ToastUtils.showShort(baseInfo.getMsg());
            }
        }

        @Override
        public void onError(Throwable th) {
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Confirm sheet of an unfollow in the add-friend, recommended-member and member-search rows of
     * MineAttentionAdapter. It keeps the row's bean, its follow button and its friend button; the
     * reply goes to FriendRowUnfollowObserver, which resets the bean's follow flag and redraws the
     * friend button, and the follow button shows "关注" once the reply is code 200.
     */
    static class UnfollowConfirmListener implements com.solbedor.yunzhuang.widgets.alert.OnItemClickListener {
        final MineAttentionAdapter adapter;
        final MineFollowerListInfoBody.RecordsBean bean;
        final SuperTextView followButton;
        final SuperTextView friendButton;

        UnfollowConfirmListener(MineAttentionAdapter adapter, MineFollowerListInfoBody.RecordsBean bean,
                                SuperTextView followButton, SuperTextView friendButton) {
            this.adapter = adapter;
            this.bean = bean;
            this.followButton = followButton;
            this.friendButton = friendButton;
        }

        @Override
        public void onItemClick(Object o, int position) {
            // Only position 0, the single confirm entry, sends the unfollow.
            if (position != 0) {
                return;
            }
            // The member id is read from bean.getId(), the same field convert used as memberId for
            // these lists.
            HttpClient.Builder.createRelease()
                    .cancelMemberFollow(SPUtils.getInstance().getString("token"),
                            JsonUtils.attentionPersonBody(bean.getId(), SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(info -> {
                        // doOnNext runs before the observer's onNext for the same reply, and both
                        // run on the main thread because observeOn comes first, so the follow
                        // button is redrawn before the bean flag and the friend button change.
                        if (info.getCode() == 200) {
                            StringUtils.setFollowTextByState(adapter.mContext, followButton, "-1");
                        }
                    })
                    .subscribe(new FriendRowUnfollowObserver(this, bean, friendButton));
        }
    }

    /**
     * Result handler for a request made from UnfollowConfirmListener. It keeps the row's bean and
     * button so both can be updated on success.
     */
    static class FriendRowUnfollowObserver implements Observer<BaseInfo> {
        /**
         * Holding the confirm listener gives this handler the adapter's listType and context when
         * the reply arrives.
         */
        final UnfollowConfirmListener confirmListener;
        final MineFollowerListInfoBody.RecordsBean bean;
        final SuperTextView view;

        FriendRowUnfollowObserver(UnfollowConfirmListener confirmListener, MineFollowerListInfoBody.RecordsBean bean, SuperTextView view) {
            this.confirmListener = confirmListener;
            this.bean = bean;
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(BaseInfo baseInfo) {
            if (baseInfo.getCode() == 200) {
                // The list type is reached through the confirm listener's adapter; only these
                // three rows create this handler, and for any other type a code 200 changes
                // nothing here.
                switch (confirmListener.adapter.listType) {
                    case MESSAGE_ADD_FRIEND:
                    case SEE_MORE_FRIEND:
                    case SEARCH_COMMUNITY_USER:
                        bean.setMemberFollowFlag("-1");
                        // view is the friend button, redrawn from the friend flag, which the
                        // unfollow does not change.
                        StringUtils.setFriendStatusButton(confirmListener.adapter.mContext, view, bean.getMemberFriendFlag());
                        break;
                }
            } else {
                ToastUtils.showShort(baseInfo.getMsg());
            }
        }

        @Override
        public void onError(Throwable th) {
        }

        @Override
        public void onComplete() {
        }
    }
}
