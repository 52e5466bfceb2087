/*
 * Shows the outcome of a payment, read from intent extras, and offers to view the order or leave.
 * initData binds the views and picks one of three states from isSuccess and paymentType. It shows
 * or hides the amount, then posts events so the earlier order and payment screens close and, on
 * success, the order lists reload. onViewClicked opens the order detail when a positive order id
 * was passed and the order list otherwise; both buttons finish this screen.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.util.JumpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果. Opened through JumpUtil.openPaySuccess: "paymentType" 1 is an online payment, 2 a
 * submitted offline payment voucher; "isSuccess", "paymentAmount" and "orderId" describe the
 * outcome. A failed payment leaves the order unpaid in the buyer's order list.
 */
public class PaySuccessActivity extends BaseNormalTitleActivity {

    @BindView(R.id.iv_payStatus)
    ImageView ivPayStatus;
    @BindView(R.id.st_payStatus)
    SuperTextView stPayStatus;
    @BindView(R.id.st_payAmount)
    SuperTextView stPayAmount;
    @BindView(R.id.st_payHint)
    SuperTextView stPayHint;

    /**
     * Kept from initData for onViewClicked; it is 0 when the extra is missing, which sends the
     * view button to the order list.
     */
    private int orderId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_success;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come before any use of the four views below.
        ButterKnife.bind(this);
        // A missing paymentType counts as online (1); a missing isSuccess counts as a failure.
        int paymentType = getIntent().getIntExtra("paymentType", 1);
        boolean isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        String paymentAmount = getIntent().getStringExtra("paymentAmount");
        orderId = getIntent().getIntExtra("orderId", 0);

        // A failure is checked before paymentType, so a failed offline voucher (type 2, isSuccess
        // false) shows 支付失败, not 提交成功.
        if (!isSuccess) {
            setTitleBold("支付失败", true);
            ivPayStatus.setImageResource(R.mipmap.icon_order_close);
            stPayStatus.setText("支付失败");
            stPayHint.setText("订单已保存，可在我的订单中继续付款");
        } else if (paymentType == 2) {
            setTitleBold("提交成功", true);
            ivPayStatus.setImageResource(R.mipmap.icon_order_ywc);
            stPayStatus.setText("付款凭证已提交");
            stPayHint.setText("等待商家确认收款");
        } else {
            setTitleBold("支付成功", true);
            ivPayStatus.setImageResource(R.mipmap.icon_order_ywc);
            stPayStatus.setText("支付成功");
            stPayHint.setText("等待商家发货");
        }
        // A null or empty amount hides the row; otherwise "99.00", for example, shows as ¥99.00.
        if (TextUtils.isEmpty(paymentAmount)) {
            stPayAmount.setVisibility(View.GONE);
        } else {
            stPayAmount.setText("¥" + paymentAmount);
        }

        // The order exists either way, so the order and payment screens that led here close
        // (PaySuccessFinishEvent); the order lists reload when the order changed.
        EventBus.getDefault().post(new PaySuccessFinishEvent());
        if (isSuccess) {
            // The reload signal is a plain String event, so receivers must match this exact text.
            EventBus.getDefault().post("支付成功刷新订单列表");
        }
    }

    @OnClick({R.id.st_viewOrder, R.id.st_backHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_viewOrder:
                if (orderId > 0) {
                    // The id goes as a string, for example 42 becomes "42", with an empty first
                    // argument.
                    JumpUtil.openOrderStatusDetails(this, "", orderId + "");
                } else {
                    // Without an order id, this opens the order list at index 0.
                    JumpUtil.openMyOrder(this, 0);
                }
                finish();
                break;
            case R.id.st_backHome:
                finish();
                break;
        }
    }
}
