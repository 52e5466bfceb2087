/*
 * Binds each recommended-user record to a row showing an avatar, a nickname and a follow button
 * whose text comes from memberFollowFlag. Tapping the avatar opens that user's homepage. Tapping
 * the button first checks the stored login flag, then sends either a follow or an unfollow
 * request, chosen by whether memberFollowFlag is -1. Each request runs on an IO thread and reports
 * back on the main thread. A 200 code posts a NearbyEvent on the default EventBus, and the
 * response message or a network error is shown as a short toast.
 */
package com.solbedor.yunzhuang.adapter.home;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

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
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeRecommendUserAdapter extends BaseQuickAdapter<HomeUserRequestBody.RecordsBeanEntity, BaseViewHolder> {


    /**
     * Hands the row layout and the initial list straight to BaseQuickAdapter; the annotation
     * allows the list to be null.
     */
    public HomeRecommendUserAdapter(int layoutResId, @Nullable List<HomeUserRequestBody.RecordsBeanEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Called by the base adapter for each row it shows. Holders are recycled, so text, image and
     * both listeners are set again here for the current item.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomeUserRequestBody.RecordsBeanEntity item) {
        CircleImageView userImg = helper.getView(R.id.ci_userImg);
        TextView mTvUserName = helper.getView(R.id.mTvUserName);
        final SuperTextView mTvStart = helper.getView(R.id.mTvHomeUserStart);
        mTvUserName.setText(item.nickName);
        // The avatar URL is the CDN prefix joined to the relative headImg path. Type 2 is the
        // value these adapters pass for every circular avatar.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.headImg, userImg, 2);


        // The flag is turned into a string because setFollowTextByState takes a String. The same
        // value decides the click branch below.
        StringUtils.setFollowTextByState(mContext, mTvStart, item.memberFollowFlag + "");

        // Opens the homepage for this row's user; the numeric id is passed as a String.
        userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtil.openAboutHomepage(mContext, item.id + "");
            }
        });


        // The listener captures the final item and button from this bind, so a tap acts on
        // whatever record was bound to the row most recently.
        mTvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断上线情况
                if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                    JumpUtil.openLogin();
                    return;
                }
                // Only -1 takes the follow branch. Any other flag, including 0, takes the unfollow
                // branch below.
                if (item.memberFollowFlag == -1) {
                    mTvStart.setEnabled(true);
                    // The token and the current user's id both come from SPUtils. The body pairs
                    // the target user's id with the current user's id.
                    HttpClient.Builder.createRelease().commitMemberFollow(SPUtils.getInstance().getString("token"),
                            JsonUtils.attentionPersonBody(item.id + "", SPUtils.getInstance().getString("user_id")))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseInfo baseInfo) {

                                    // Only code 200 broadcasts NearbyEvent so that listening
                                    // screens can reload. The toast shows the server message
                                    // whether or not the call succeeded.
                                    if (baseInfo.getCode() == 200) {
                                        EventBus.getDefault().post(new NearbyEvent());
                                    }
                                    ToastUtils.showShort(baseInfo.getMsg());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Any error from the request stream shows a generic retry
                                    // toast. The button text is left as it was.
                                    ToastUtils.showShort("网络异常，请稍后重试");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // Same request shape as the follow branch, but it calls cancelMemberFollow.
                    mTvStart.setEnabled(true);
                    HttpClient.Builder.createRelease().cancelMemberFollow(SPUtils.getInstance().getString("token"),
                            JsonUtils.attentionPersonBody(item.id + "", SPUtils.getInstance().getString("user_id")))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseInfo baseInfo) {

                                    if (baseInfo.getCode() == 200) {
                                        // A successful unfollow posts the same NearbyEvent as a
                                        // successful follow, so subscribers cannot tell the two
                                        // apart.
                                        EventBus.getDefault().post(new NearbyEvent());
                                    }
                                    ToastUtils.showShort(baseInfo.getMsg());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showShort("网络异常，请稍后重试");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }

            }
        });
    }
}
