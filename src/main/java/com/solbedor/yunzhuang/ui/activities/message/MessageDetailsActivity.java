/*
 * Displays a single message fetched from the server. initData binds the views, sets the title,
 * reads the message id from the launching intent and then calls loadDetail. loadDetail sends the
 * stored token and user id along with that id and receives the result on the main thread. When the
 * code is 200 it fills in the content and creation time and posts a MineNotificationRefresh event
 * on the default EventBus.
 */
package com.solbedor.yunzhuang.ui.activities.message;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.MineNotificationRefresh;
import com.solbedor.yunzhuang.model.response.MessageDetailBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailsActivity extends BaseNormalTitleActivity {
    @BindView(R.id.st_startNickName)
    SuperTextView stStartNickName;
    @BindView(R.id.st_content)
    SuperTextView stContent;
    @BindView(R.id.tv_createtime)
    SuperTextView tv_createtime;
    private String messageId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleText("消息详情");

        // getStringExtra yields null when the launching intent carries no "id" extra, and the
        // value is passed unchanged into the request body.
        messageId = getIntent().getStringExtra("id");

        initViews();
        loadDetail();
    }

    private void initViews() {
    }

    private void loadDetail() {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // which the view updates in onNext need.
        HttpClient.Builder.createRelease().getMessageDetail(
                SPUtils.getInstance().getString("token"),
                JsonUtils.messageReceiverIdBody(messageId, SPUtils.getInstance().getString("user_id"))
                ).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MessageDetailBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<MessageDetailBody> messageBaseInfo) {
                        // Any other code leaves the screen unfilled and shows nothing, and only
                        // transport failures reach onError.
                        if (messageBaseInfo.getCode() == 200) {
                            stContent.setText("         "+messageBaseInfo.getData().getContent());
                            // String concatenation turns a null creation time into the text "null"
                            // instead of throwing.
                            tv_createtime.setText(""+messageBaseInfo.getData().getCreateTime());

                            // Posted only after a 200 response, so subscribers of this event are
                            // notified only once the detail has been shown.
                            MineNotificationRefresh bean = new MineNotificationRefresh();
                            EventBus.getDefault().post(bean);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(R.string.service_error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_details;
    }


}
