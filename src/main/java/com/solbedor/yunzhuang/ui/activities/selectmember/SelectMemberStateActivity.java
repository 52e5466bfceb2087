/*
 * Shows the signed-in user's membership. The name and avatar come straight from preferences. One
 * member detail request, sent with the stored token and user_id, then fills in the state, period
 * and payment on the main thread. The views are looked up in initData before anything is set, and
 * nothing here writes preferences or changes the membership.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.MemberDetailInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员状态: the signed-in user's membership as the server holds it (the same member detail query as
 * the select-member page): whether it is open, its period, and how and when it was paid.
 */
public class SelectMemberStateActivity extends BaseNormalTitleActivity {

    /**
     * Found in initData; null before it runs.
     */
    CircleImageView imageHead;
    TextView textName;
    TextView textState;
    TextView textPeriod;
    TextView textPaymentType;
    TextView textPaymentTime;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_member_state;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        imageHead = findViewById(R.id.imageHead);
        textName = findViewById(R.id.textName);
        textState = findViewById(R.id.textState);
        textPeriod = findViewById(R.id.textPeriod);
        textPaymentType = findViewById(R.id.textPaymentType);
        textPaymentTime = findViewById(R.id.textPaymentTime);
        setTitleText("会员状态");

        textName.setText(SPUtils.getInstance().getString("nickname"));
        // The stored head image path is joined to the CDN base to make the URL.
        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("USER_HEADIMG"), imageHead, 2);

        loadMemberDetail();
    }

    private void loadMemberDetail() {
        // Runs on an io thread and delivers to the main thread, so the handler may touch views
        // directly.
        HttpClient.Builder.createJava()
                .queryVipDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object value, String msg) {
                        // The observer hands back an untyped value, so it is turned back into JSON
                        // with Gson and parsed as MemberDetailInfoBody; when that gives null, the
                        // texts keep what the layout shows.
                        MemberDetailInfoBody memberDetail = ParseUtils.parseObject(new Gson().toJson(value), MemberDetailInfoBody.class);
                        if (memberDetail == null) {
                            return;
                        }
                        // Status 0 means not opened, as on the select-member page.
                        if (memberDetail.getStatus() == 0) {
                            textState.setText("尚未开通精选会员");
                            // The three detail rows are blanked rather than hidden.
                            textPeriod.setText("");
                            textPaymentType.setText("");
                            textPaymentTime.setText("");
                        } else {
                            textState.setText("精选会员");
                            // Both ends are shown exactly as the server sends them, joined by 至.
                            textPeriod.setText(memberDetail.getPeriodStartTime() + " 至 " + memberDetail.getPeriodEndTime());
                            textPaymentType.setText(paymentTypeName(memberDetail.getPaymemtType()));
                            textPaymentTime.setText(memberDetail.getPaymentTime());
                        }
                    }
                });
    }

    /**
     * The pay order page sends ALIPAY_MOBILE or WX_APP as the payment type.
     */
    private String paymentTypeName(String paymentType) {
        // equals is called on the constant, so a null paymentType falls through without throwing.
        if ("ALIPAY_MOBILE".equals(paymentType)) {
            return "支付宝支付";
        } else if ("WX_APP".equals(paymentType)) {
            return "微信支付";
        }
        // Any other code is shown unchanged, and null becomes an empty string.
        return paymentType == null ? "" : paymentType;
    }
}
