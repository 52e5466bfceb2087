/*
 * Lets the user write a text review for the item whose id arrives in the "id" extra and posts it
 * to the server. The commit button calls submitComment, which rejects blank text and sends the
 * saved token, user_id, target id, the text and a fixed "5". When the server returns code 200, a
 * UserEvaluationRefresh event is posted on the default EventBus and the screen closes.
 */
package com.solbedor.yunzhuang.ui.activities.charging;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.UserEvaluationRefresh;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ChargeStationWriteCommentActivity extends BaseNormalTitleActivity {
    @BindView(R.id.et_inputComment)
    EditText etInputComment;

    /**
     * Read from the "id" extra in initData and sent as the comment's target.
     */
    private String targetId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_charge_station_write_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        targetId = getIntent().getStringExtra("id");
        setTitleBold("评价", true);
        setRightCommitText("提交");
        findViewById(R.id.st_rightCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });
    }

    private void submitComment() {
        // Whitespace-only input is rejected; the text that is sent is not trimmed.
        if (TextUtils.isEmpty(etInputComment.getText().toString().trim())) {
            ToastUtils.showLong("评价内容不可以为空");
            return;
        }

        // Request failures are reported to the user, and the screen stays open.
        HttpClient.Builder.createRelease().commitChargingStationComment(SPUtils.getInstance().getString("token"), SPUtils.getInstance().getString("user_id"), targetId, etInputComment.getText().toString(), "5").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseInfo baseInfo) {
                // Other codes show nothing and leave the screen open.
                if (baseInfo.getCode() == 200) {
                    // Posted before finish so any EventBus subscriber to UserEvaluationRefresh
                    // gets the event even though this screen closes.
                    EventBus.getDefault().post(new UserEvaluationRefresh());
                    ToastUtils.showLong(baseInfo.getMsg());
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showLong("提交失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
