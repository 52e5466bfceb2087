/*
 * Binds friend-request rows and sends accept or reject answers to the server. convert shows the
 * requester's avatar, name and remark, a time label, and buttons chosen by the request status.
 * Agree first asks for confirmation; refuse acts at once, but only while the status is 0. Both
 * buttons go through respondToRequest with operation code "1" or "2". The adapter never changes an
 * item's status itself. After code 200 it posts FriendRequestListRefresh on EventBus, so whoever
 * subscribes must reload the list to show the new state.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.FriendRequestListRefresh;
import com.solbedor.yunzhuang.model.response.FriendRequestListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @module 好友请求列表
 */
public class FriendRequestListAdapter extends BaseQuickAdapter<FriendRequestListInfoBody.RecordsBean, BaseViewHolder> {

    public FriendRequestListAdapter(int layoutResId, List<FriendRequestListInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendRequestListInfoBody.RecordsBean item) {
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        SuperTextView st_userName = helper.getView(R.id.st_userName);
        SuperTextView st_content = helper.getView(R.id.st_content);
        SuperTextView st_time = helper.getView(R.id.st_time);
        SuperTextView st_agree = helper.getView(R.id.st_agree);
        SuperTextView st_refuse = helper.getView(R.id.st_refuse);

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), civ_userHeader, 2);
        st_userName.setText(item.getMemberNickName());

        st_content.setText(item.getRemark());

        // For a "yyyy-MM-dd HH:mm:ss" string, a time from today shows its last 8 characters (the
        // time part) and any other day its first 10 (the date part). A null, short or unparsable
        // value lands in the catch and shows empty text.
        try {
            if (TimeUtils.isToday(item.getCreateTime())) {
                st_time.setText(item.getCreateTime().substring(item.getCreateTime().length() - 8));
            } else {
                st_time.setText(item.getCreateTime().substring(0, 10));
            }
        } catch (Exception e) {
            st_time.setText("");
        }

        // Java matches cases regardless of order, so the leading default only handles statuses
        // other than 1, 2 and 3, such as 0. These statuses show both buttons; 1 to 3 hide agree
        // and turn refuse into a status label.
        switch (item.getStatus()) {
            default:
                st_agree.setVisibility(View.VISIBLE);
                st_agree.setText("同意");
                st_refuse.setText("拒绝");
                break;
            case 1:
                st_agree.setVisibility(View.GONE);
                st_refuse.setText("已同意");
                break;
            case 2:
                st_agree.setVisibility(View.GONE);
                st_refuse.setText("已拒绝");
                break;
            case 3:
                st_agree.setVisibility(View.GONE);
                st_refuse.setText("已过期");
                break;
        }

        st_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertView(mContext.getResources().getString(R.string.sure_friend_title), mContext.getResources().getString(R.string.sure_friend_msg),
                        mContext.getResources().getString(R.string.cancel), null,
                        new String[]{
                                mContext.getResources().getString(R.string.sure)
                        }, mContext,
                        AlertView.Style.Alert, (o, position) -> {
                    // Position 0 is the single "sure" button; any other position closes the alert
                    // without answering.
                    switch (position) {
                        case 0:
                            respondToRequest("1", item);
                            break;
                    }
                }).setCancelable(true)
                        .show();
            }
        });

        st_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuse is also a status label for handled requests, so this check keeps taps on
                // "已同意", "已拒绝" or "已过期" from sending anything.
                if (item.getStatus() == 0) {
                    respondToRequest("2", item);
                }
            }
        });
    }

    /**
     * Sends the answer with the stored token and a body built from the operation code and the
     * request id.
     */
    private void respondToRequest(String operCode, FriendRequestListInfoBody.RecordsBean item) {
        HttpClient.Builder.createRelease().handleFriendRequest(SPUtils.getInstance().getString("token"), JsonUtils.friendsStatusBody(operCode, String.valueOf(item.getId())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo baseInfo) {
                        // Only success posts the refresh event; the server message is toasted on
                        // every response.
                        if (baseInfo.getCode() == 200) {
                            //刷新
                            EventBus.getDefault().post(new FriendRequestListRefresh());
                        }
                        ToastUtils.showShort(baseInfo.getMsg());
                    }

                    // A failed request shows a toast, and the row keeps its buttons.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("操作失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
