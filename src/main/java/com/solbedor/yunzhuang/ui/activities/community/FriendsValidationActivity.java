/*
 * Sends a friend request, with the text typed into the edit box as the verification message, to
 * the member whose id arrives in the friendMemberId intent extra. The title bar's right button
 * starts the request and the reply is handled on the main thread, where code 200 closes the screen
 * and the server's message is shown either way.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FriendsValidationActivity extends BaseNormalTitleActivity {
    @BindView(R.id.editText)
    EditText editText;
    private String friendMemberId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_friends_validation;
    }

    @Override
    protected void initData(Bundle bundle) {
        ButterKnife.bind(this);
        setTitleBold("好友验证", true);
        setRightButtonText("发送");
        setRootBackground(R.color.theme_gray);
        // Read here, before the click handler below can run, so the handler sees the id of the
        // member being added.
        friendMemberId = getIntent().getStringExtra("friendMemberId");

        findViewById(R.id.st_rightBtn).setOnClickListener(view -> {
            // Compares the stored user id with the target id, so a user trying to add themselves
            // gets a toast and no request is sent.
            if (SPUtils.getInstance().getString("user_id").equals(friendMemberId)) {
                ToastUtils.showLong("不能添加自己为好友");
                return;
            }
            // The body takes the current user first, then the friend, then the message; an empty
            // edit box sends an empty message.
            HttpClient.Builder.createRelease().commitFriendRequest(SPUtils.getInstance().getString("token"),
                    JsonUtils.friendsRemarkBody(SPUtils.getInstance().getString("user_id"), friendMemberId,
                            editText.getText().toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseInfo baseInfo) {
                            if (baseInfo.getCode() == 200) {
                                finish();
                            }
                            ToastUtils.showShort(baseInfo.getMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error on the stream shows a fixed network hint and leaves the
                            // screen open so the user can tap send again.
                            ToastUtils.showShort("发送失败，请检查网络后重试");

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
    }
}
