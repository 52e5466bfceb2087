/*
 * Loads the member detail for the stored user once, from initData. It writes two labels from the
 * result: whether auto-renewal is on, and either the period end or a notice that the user is not
 * yet a member.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.MemberDetailInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 管理自动续费: shows whether the membership renews by itself (autoRenewalStatus 1) and when the
 * current period ends, from the member detail query.
 */
public class SelectMemberManageAutoRenewActivity extends BaseNormalTitleActivity {

    TextView textAutoRenewState;
    TextView textTime;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_member_auto_renew;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        textAutoRenewState = findViewById(R.id.textAutoRenewState);
        textTime = findViewById(R.id.textTime);
        setTitleText("管理自动续费");
        // Called after both views are found, because the callback writes to them.
        loadMemberDetail();
    }

    private void loadMemberDetail() {
        // The token and user id both come from SPUtils; the body is memberIdBody of user_id.
        HttpClient.Builder.createJava()
                .queryVipDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object value, String msg) {
                        MemberDetailInfoBody memberDetail = ParseUtils.parseObject(new Gson().toJson(value), MemberDetailInfoBody.class);
                        // If the parse fails or is empty, both labels keep their layout text.
                        if (memberDetail == null) {
                            return;
                        }
                        // Only the value 1 counts as on; 0 or any other value shows 未开通自动续费.
                        if (memberDetail.getAutoRenewalStatus() == 1) {
                            textAutoRenewState.setText("已开通自动续费");
                        } else {
                            textAutoRenewState.setText("未开通自动续费");
                        }
                        // status 0 means no membership, so there is no end time to show. Otherwise
                        // periodEndTime is shown exactly as received, with 到期 appended.
                        if (memberDetail.getStatus() == 0) {
                            textTime.setText("尚未开通精选会员");
                        } else {
                            textTime.setText(memberDetail.getPeriodEndTime() + "到期");
                        }
                    }
                });
    }
}
