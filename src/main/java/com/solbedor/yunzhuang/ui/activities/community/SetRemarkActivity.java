/*
 * Lets the user edit the remark name shown for another member. initData prefills the text box with
 * the nickName extra and makes the title bar's right-hand text submit the edit. submitRemark sends
 * the current text to the server with the stored token, the stored user_id and the memberId extra.
 * On a 200 reply the activity finishes with result code 10002 and returns the entered text under
 * the nickName key, so the caller can show it without reloading.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.SettingRemarkNameInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SetRemarkActivity extends  BaseNormalTitleActivity{

    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Both come from the launching intent and are null if the caller did not supply them.
     */
    private String  memberId;

    private String nickName;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_set_remark;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must happen before etRemark is used below, because until then the field is still
        // null.
        ButterKnife.bind(this);
        setTitleBold(" 备注",true);
        setRightTextBlack("完成");
        setContentBackground(R.color.theme_gray);
        Intent intent = getIntent();
        memberId = intent.getStringExtra("memberId");
        nickName = intent.getStringExtra("nickName");
        etRemark.setText(nickName);
        findViewById(R.id.st_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRemark();
            }
        });
    }

    private void  submitRemark(){
        // The request runs on an IO thread and its result is delivered on the main thread, so
        // onNext can touch etRemark and finish the activity.
        HttpClient.Builder.createRelease()
                .setRemarkName(SPUtils.getInstance().getString("token"),
                        JsonUtils.remarkNameBody(SPUtils.getInstance().getString("user_id"),memberId,etRemark.getText().toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<SettingRemarkNameInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<SettingRemarkNameInfoBody> info) {
                        // Any other code, or an error, keeps the screen open and shows no message.
                        if (info.getCode() == 200){
                            Intent intent  = new Intent();
                            intent.putExtra("nickName",""+etRemark.getText().toString());
                            setResult(10002,intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
