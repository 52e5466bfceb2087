/*
 * Shows the bank account details for an offline transfer, taken from the pay channel list passed
 * in the intent. The user can copy those details to the clipboard or go on to the payment-proof
 * page. initData binds the views, reads the list and fills the three text fields. The upload
 * button forwards the order id, pay type and total amount from this activity's intent to
 * ShopSubmitPaidActivity. A payment-success event on the default EventBus closes the activity.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.model.response.ConfirmOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.smallshoporder.ShopSubmitPaidActivity;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmallMallPayBankCardActivity extends BaseNormalTitleActivity {


    @BindView(R.id.st_bankName)
    SuperTextView stBankName;

    @BindView(R.id.st_bankAccountName)
    SuperTextView stBankAccountName;

    @BindView(R.id.st_bankPayNumber)
    SuperTextView stBankPayNumber;

    @BindView(R.id.st_copy)
    SuperTextView stCopy;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    
    /**
     * 银行卡线下转账的支付信息
     */
    private List<ConfirmOrderInfoBody.PayChannelListBean> payChannelList;

    
    /**
     * Scans the channels for the code "BANK_CARD" and writes its bank name, account name and
     * account number; when several match, the last one wins, and with none the fields keep their
     * layout text. A null channel code throws inside equals, and the catch prints it.
     */
    private void fillBankCardInfo() {
        try {
            //填充银行卡信息
            if (payChannelList != null && payChannelList.size() > 0) {
                for (int i = 0; i < payChannelList.size(); i++) {
                    if (payChannelList.get(i).getPayChannelCode().equals("BANK_CARD")) {
                        stBankName.setText(payChannelList.get(i).getBankName());
                        stBankAccountName.setText(payChannelList.get(i).getBankAccountName());
                        stBankPayNumber.setText(payChannelList.get(i).getBankAccountNumber());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_small_mall_pay_bank_card;
    }


    @OnClick({R.id.mStvUpload, R.id.st_copy})

    public void onViewClicked(View view) {
        // Both buttons share one handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.mStvUpload:
                try {
                    Intent intent = new Intent(this, ShopSubmitPaidActivity.class);
                    // Missing int extras fall back to 0.
                    intent.putExtra("orderId", getIntent().getIntExtra("orderId", 0));
                    intent.putExtra("payType", getIntent().getIntExtra("payType", 0));
                    // The amount is read under "mOrderTotalAmount" and passed on under
                    // "mGoodsTotalAmount".
                    intent.putExtra("mGoodsTotalAmount", getIntent().getStringExtra("mOrderTotalAmount"));
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.st_copy:    //Note: 复制银行卡信息

                // Copying is blocked only when the bank name is blank after trimming; the account
                // name and number are not checked.
                if (TextUtils.isEmpty(stBankName.getText().toString().trim())) {
                    PushToast.getInstance().show("", "银行卡信息不能为空");
                    return;
                }

                //Note: 复制银行卡信息
                Utils.copyToClipboard(this, stBankName.getText().toString() + "\n" + stBankAccountName.getText().toString() + "\n" + stBankPayNumber.getText().toString());
                PushToast.getInstance().show("", "");

                break;

            default:
                break;

        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitleBold("", true);
        // Unchecked cast from the Serializable extra; if the extra is absent the list is null and
        // fillBankCardInfo fills nothing.
        payChannelList = (List<ConfirmOrderInfoBody.PayChannelListBean>) getIntent().getSerializableExtra("payChannelListBeans");

        fillBankCardInfo();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so payment-success events reach only a
        // live activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes this page once payment succeeds.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void paySuccessFinishMessage(PaySuccessFinishEvent finishEvent) {
        //支付成功后，就必须finish掉当前Activity
        finish();
    }

}
