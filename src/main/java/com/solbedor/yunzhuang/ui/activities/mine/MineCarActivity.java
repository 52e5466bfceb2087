/*
 * Lets the user edit the vehicle type name stored on their member profile. The input is prefilled
 * from the myCar extra. commitVehicleType sends the trimmed text through modifyMemberInfo with
 * every other profile argument null. On code 200 it writes the new name into the cached
 * user_member JSON and closes the screen; otherwise it shows the server's message. The commit
 * button and the back icon both commit, while the hardware back key closes without saving.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

public class MineCarActivity extends BaseNormalTitleActivity {


    @BindView(R.id.tv_nickNameKey)
    AutofitTextView tvNickNameKey;
    @BindView(R.id.et_inputCode)
    EditText etInputCode;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cl_inputCode)
    ConstraintLayout clInputCode;
    @BindView(R.id.st_content)
    AutofitTextView stContent;
    @BindView(R.id.st_commit)
    SuperTextView stCommit;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_car;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title is set before ButterKnife.bind, since setting it does not use the bound
        // fields.
        setTitleText("添加车型");
        ButterKnife.bind(this);
        // A missing extra yields null, which setText shows as an empty field.
        String myCar = getIntent().getStringExtra("myCar");
        etInputCode.setText(myCar);
        // The back icon starts the commit and then finishes at once, without waiting for the
        // response; blank input sends nothing and simply closes.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            commitVehicleType();
            finish();
        });
        // The watcher is attached after the prefill, so the initial text does not toggle the clear
        // icon.
        bindInputWatcher();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void commitVehicleType() {
        // Whitespace-only input is not sent at all.
        if (!TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
            // Arguments are positional: token and stored mobile first, then the trimmed text in
            // the sixth position, with nulls for the fields left unchanged.
            HttpClient.Builder.createRelease().
                    modifyMemberInfo(SPUtils.getInstance().getString("token"),
                            SPUtils.getInstance().getString("user_mobile"),
                            null, null, null,
                            etInputCode.getText().toString().trim(),
                            null, null, null, null,
                            null).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<BaseInfo<ModifyMemberInfoBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading indicator starts as soon as the request is subscribed;
                            // onError and onComplete hand off to onRequestError and
                            // onRequestComplete.
                            showLoading();
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(BaseInfo<ModifyMemberInfoBody> info) {
                            if (info.getCode() == 200) {
                                // Reads the cached member JSON and rereads the field text, since
                                // the input may have changed while the request was running.
                                LoginBody loginBody = JSON.parseObject(SPUtils.getInstance().getString("user_member"), LoginBody.class);
                                if (!TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
                                    loginBody.setVehicleTypeName(etInputCode.getText().toString().trim());
                                }
                                // Writes the updated member back under the same key, so later
                                // reads of user_member see the new vehicle type name.
                                SPUtils.getInstance().put("user_member", JSON.toJSONString(loginBody));
                                finish();
                            } else {
                                ToastUtils.showLong(info.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onRequestError();
                        }

                        @Override
                        public void onComplete() {
                            onRequestComplete();

                        }
                    });
        }
    }

    private void bindInputWatcher() {
        etInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) ivClose.setVisibility(View.VISIBLE);
                else ivClose.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.st_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Clearing the text fires afterTextChanged, which hides this icon.
                etInputCode.setText("");
                break;
            case R.id.st_commit:
                commitVehicleType();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on its down action and closes without calling commitVehicleType,
        // unlike the back icon.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
