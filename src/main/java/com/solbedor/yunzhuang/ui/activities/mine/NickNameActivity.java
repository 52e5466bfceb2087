/*
 * Lets the user edit their nickname, starting from the "nickName" intent extra. A text watcher
 * shows the clear icon and enables Save only while the trimmed text is non-empty. Save sends the
 * trimmed name through modifyMemberInfo, together with the stored token and mobile. On code 200 it
 * writes the new name into the cached "user_member" JSON and closes the screen.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.response.ModifyMemberInfoBody;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.grantland.widget.AutofitTextView;

public class NickNameActivity extends BaseNormalTitleActivity {

    @BindView(R.id.tv_nickNameKey)
    AutofitTextView tvNickNameKey;
    @BindView(R.id.et_inputCode)
    EditText etInputCode;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cl_inputCode)
    ConstraintLayout clInputCode;
    @BindView(R.id.st_save)
    SuperTextView stSave;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("修改昵称");
        // Binding happens before etInputCode is used just below. Without it the field would still
        // be null.
        ButterKnife.bind(this);
        String nickName = getIntent().getStringExtra("nickName");
        // The text is set before addInputWatcher, so the pre-filled name does not trigger the
        // watcher. Save and the clear icon keep their layout state until the first edit.
        etInputCode.setText(nickName);
        addInputWatcher();
    }

    private void addInputWatcher() {
        etInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check uses the trimmed text, the same value that is sent. A name of only
                // spaces leaves Save disabled.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    ivClose.setVisibility(View.VISIBLE);
                    stSave.setEnabled(true);
                    stSave.setShaderEnable(true);
                    // Start and end colours are the same, so the top-to-bottom shader draws a
                    // solid fill.
                    stSave.setShaderStartColor(Color.parseColor("#1CB3CA"));
                    stSave.setShaderEndColor(Color.parseColor("#1CB3CA"));
                    stSave.setShaderMode(SuperTextView.ShaderMode.TOP_TO_BOTTOM);
                    stSave.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    ivClose.setVisibility(View.GONE);
                    stSave.setEnabled(false);
                    stSave.setShaderEnable(false);
                    stSave.setTextColor(Color.parseColor("#9A9A9A"));
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.st_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Clearing the text fires the watcher, which hides this icon and disables Save.
                etInputCode.setText("");
                break;
            case R.id.st_save:
                // Only the nickname argument is filled and the other profile fields are sent as
                // null. The request runs on the io scheduler and its callbacks run on the main
                // thread, so they can touch views.
                HttpClient.Builder.createRelease()
                        .modifyMemberInfo(
                                SPUtils.getInstance().getString("token"),
                                SPUtils.getInstance().getString("user_mobile"),
                                etInputCode.getText().toString().trim(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseInfo<ModifyMemberInfoBody>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The loading indicator is shown when the request subscribes, and
                                // the subscription is passed to addDisposable.
                                showLoading();
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(BaseInfo<ModifyMemberInfoBody> modifyMemberInfoBodyBaseInfo) {
                                // Any code other than 200 just shows the server message and keeps
                                // the screen open, so the user can try again.
                                if (modifyMemberInfoBodyBaseInfo.getCode() == 200) {
                                    ToastUtils.showLong(modifyMemberInfoBodyBaseInfo.getMsg());
                                    String string = SPUtils.getInstance().getString("user_member");
                                    LoginBody loginBody = JSON.parseObject(string, LoginBody.class);
                                    // The text is read again when the response arrives, so an edit
                                    // made while waiting is what gets cached. For example, "Tom"
                                    // is sent and "Tommy" is typed before the reply: "Tommy" is
                                    // stored.
                                    if (!TextUtils.isEmpty(etInputCode.getText().toString().trim())){
                                        loginBody.setNickName(etInputCode.getText().toString().trim());
                                    }
                                    // Writes the whole user object back under the same key, so
                                    // later reads of "user_member" get the new nickname.
                                    SPUtils.getInstance().put("user_member", JSON.toJSONString(loginBody));
                                    finish();
                                } else {
                                    ToastUtils.showLong(modifyMemberInfoBodyBaseInfo.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // RxJava calls onError or onComplete but never both, so
                                // hideLoading below is not reached on this path.
                                onRequestError();
                            }

                            @Override
                            public void onComplete() {
                                // Runs after onNext whatever code came back, so the loading
                                // indicator is hidden on both success and refusal.
                                hideLoading();
                            }
                        });
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_nick_name;
    }
}
