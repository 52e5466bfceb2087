/*
 * Binds recommended-user rows and runs follow and unfollow requests from the row's button. convert
 * shows the avatar, nickname, gender icon, follower and post counts, and a button label chosen
 * from the string memberFollowFlag. A tap with flag "-1" sends commitMemberFollow at once. Any
 * other flag first asks for confirmation in an action sheet and then sends cancelMemberFollow.
 * Both requests run on the io scheduler and report on the main thread. On code 200 each request
 * rewrites the item's flag and the label, so the next tap goes the other way. Tapping the rest of
 * the row opens that user's homepage.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.FriendRecommendedListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FriendRecommendedAdapter extends BaseQuickAdapter<FriendRecommendedListInfoBody.RecordsBean, BaseViewHolder> {

    public FriendRecommendedAdapter(int layoutResId, List<FriendRecommendedListInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The follower and post labels are built by string concatenation, which this suppression
     * allows.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, FriendRecommendedListInfoBody.RecordsBean item) {
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        SuperTextView st_userName = helper.getView(R.id.st_userName);
        ImageView iv_userSex = helper.getView(R.id.iv_userSex);
        SuperTextView st_followCount = helper.getView(R.id.st_followCount);
        SuperTextView st_attention = helper.getView(R.id.st_attention);
        SuperTextView st_dynamicsCount = helper.getView(R.id.st_dynamicsCount);
        ConstraintLayout cl_mainLayout = helper.getView(R.id.cl_mainLayout);

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getHeadImg(), civ_userHeader, 2);
        st_userName.setText(item.getNickName());
        // Gender 0 selects the nan icon; 1 and every other value, including unexpected ones, fall
        // to the nv icon.
        switch (item.getGender()) {
            case 0:
                iv_userSex.setImageResource(R.mipmap.community_icon_nan_default);
                break;
            case 1:
                iv_userSex.setImageResource(R.mipmap.community_icon_nv_default);
                break;
            default:
                iv_userSex.setImageResource(R.mipmap.community_icon_nv_default);
                break;
        }

        // Counts are shown with a fixed suffix, for example 12 followers as "12人关注".
        st_followCount.setText(item.getFollowCount() + "人关注");
        st_dynamicsCount.setText(item.getDynamicsCount() + "美瞬");
        // Only "-1", "1" and "2" set a label; any other value leaves the text the recycled view
        // already had, and a null flag makes the String switch throw NullPointerException.
        switch (item.getMemberFollowFlag()) {
            case "-1":
                st_attention.setText("+ 关注");
                break;
            case "1":
                st_attention.setText("已关注");
                break;
            case "2":
                st_attention.setText("互相关注");
                break;
        }
        //关注操作
        st_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "-1" takes the follow path; "1", "2" and any other non-null value go to the
                // unfollow confirmation.
                if (item.getMemberFollowFlag().equals("-1")) {
                    // The request carries the token and current user id stored in SPUtils, and a
                    // body that pairs the target id with the current user id.
                    HttpClient.Builder.createRelease().commitMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(item.getId(), SPUtils.getInstance().getString("user_id")))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(BaseInfo baseInfo) {
                                    // Only code 200 changes state. The flag becomes "1", so the
                                    // next tap takes the unfollow path. The server message is
                                    // toasted in every case.
                                    if (baseInfo.getCode() == 200) {
                                        //关注
                                        item.setMemberFollowFlag("1");
                                        st_attention.setText("已关注");
                                    }
                                    ToastUtils.showShort(baseInfo.getMsg());
                                }

                                // Errors are dropped: no toast appears, and the flag and label
                                // stay as they were.
                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    // Builds an action sheet with a confirmation title, no message, a cancel entry
                    // and a single "sure" button; the callback receives that button as position 0.
                    new AlertView(mContext.getResources().getString(R.string.sure_no_attention), null,
                            mContext.getResources().getString(R.string.cancel), null,
                            new String[]{
                                    mContext.getResources().getString(R.string.sure)
                            }, mContext,
                            AlertView.Style.ActionSheet, (o, position) -> {
                        // Only position 0, the "sure" button, sends the unfollow; other positions
                        // close the sheet without a request.
                        switch (position) {
                            case 0:
                                //取消关注
                                HttpClient.Builder.createRelease().cancelMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(item.getId(), SPUtils.getInstance().getString("user_id")))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<BaseInfo>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onNext(BaseInfo baseInfo) {
                                                // Success resets the flag to "-1", even from mutual
                                                // follow "2", so the button offers follow again.
                                                // Unlike the follow path, the server message is
                                                // toasted only on failure.
                                                if (baseInfo.getCode() == 200) {
                                                    item.setMemberFollowFlag("-1");
                                                    st_attention.setText("+ 关注");
                                                } else {
                                                    ToastUtils.showShort(baseInfo.getMsg());
                                                }

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        });
                                break;
                        }
                    }).setCancelable(true)
                            .show();
                }
            }
        });

        // The tap on the row body opens the homepage for the item's id as a string.
        cl_mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.openAboutHomepage(mContext, item.getId() + "");
            }
        });
    }
}
