/*
 * Shows the payment screen for an order and forwards the chosen payment method to the next screen.
 * The shopId extra decides the mode: above 0, the payment channels are fetched from the server and
 * the amount comes from a string extra. Otherwise both come from a ConfirmOrderInfoBody passed in
 * the intent. Each payment button starts another activity with the order id, a payment type
 * number, the amount and the channel list, and the screen closes itself when a
 * PaySuccessFinishEvent is posted on the default EventBus.
 */
package com.solbedor.yunzhuang.ui.activities.smallshoporder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.model.response.ConfirmOrderInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.mall.SmallMallPayBankCardActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.PayBondQRCodeActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下单
 */
public class ShopSubmitOrderActivity extends BaseNormalTitleActivity {

    @BindView(R.id.st_zfb)
    LinearLayout stZfb;//支付宝按钮
    @BindView(R.id.st_wx)
    LinearLayout stWx;//微信按钮

    @BindView(R.id.mStvViewOrder)
    SuperTextView mStvViewOrder;//查看订单按钮

    @BindView(R.id.st_bankCard)
    LinearLayout stBankCard;//银行卡按钮

    /**
     * Set either from the intent or from the network response; in the server mode it stays null
     * until that response is parsed.
     */
    private List<ConfirmOrderInfoBody.PayChannelListBean> payChannels;//支付方式列表

    @BindView(R.id.mStvOrderTotalAmount)
    SuperTextView mStvOrderTotalAmount;

    /**
     * Only set in the mode without a positive shopId, and read by initOrderAmount in that same
     * mode.
     */
    private ConfirmOrderInfoBody confirmOrderInfo;
    private String orderTotalAmount;//订单金额

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shop_submit_order;

    }

    //初始化订单金额
    private void initOrderAmount() {
        // Must run after initData has chosen the mode, because the else branch reads
        // confirmOrderInfo; any failure here is only logged and leaves the amount unset.
        try{
            if (getIntent().getIntExtra("shopId", 0) > 0) {
                orderTotalAmount=  getIntent().getStringExtra("mOrderTotalAmount");
                mStvOrderTotalAmount.setText("¥" + getIntent().getStringExtra("mOrderTotalAmount"));
            } else {
                orderTotalAmount = confirmOrderInfo.getOrderTotalAmount()+"";
                mStvOrderTotalAmount.setText("¥" + confirmOrderInfo.getOrderTotalAmount());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadPayChannels() {
        // Sends the stored token and a request body built from the shopId. The request runs on an
        // IO thread and the callbacks run on the main thread, so payChannels is written on the UI
        // thread.
        HttpClient.Builder.createRelease().queryPayChannelInfo(SPUtils.getInstance().getString("token"),
                JsonUtils.memberInfoBody(getIntent().getIntExtra("shopId", 0) + ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(ShopSubmitOrderActivity.this, "", true) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            // The response object is serialized back to JSON with Gson and parsed
                            // into a typed channel list; a parse failure is logged and leaves
                            // payChannels unchanged.
                            payChannels = ParseUtils.parseList(new Gson().toJson(data), ConfirmOrderInfoBody.PayChannelListBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showToast(int status, String message) {
                        try {
                            PushToast.getInstance().show("", message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views are bound first because initOrderAmount writes to mStvOrderTotalAmount.
        ButterKnife.bind(this);

        setTitleBold("付款", true);

        if (getIntent().getIntExtra("shopId", 0) > 0) {
            // The channel request is asynchronous, so initOrderAmount below runs before the
            // channels arrive; it does not depend on them.
            loadPayChannels();
        } else {
            confirmOrderInfo = (ConfirmOrderInfoBody) getIntent().getSerializableExtra("mConfirmOrderInfoBody");
            payChannels = confirmOrderInfo.getPayChannelList();
        }
        initOrderAmount();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registration is needed for paySuccessFinishMessage to receive events; onDestroy undoes
        // it so the bus stops referencing this finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.mStvViewOrder, R.id.st_bankCard, R.id.st_zfb, R.id.st_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mStvViewOrder:
                try {
                    // A missing orderId extra is sent as "0".
                    JumpUtil.openOrderStatusDetails(this,
                            "1111", getIntent().getIntExtra("orderId", 0) + "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.st_bankCard:
                try {

                    // The payment buttons all pass the same order id, amount and channel list;
                    // only the target and payType differ. Type 3 opens the bank card screen, while
                    // 1 and 2 open the QR code screen from the Alipay and WeChat buttons.
                    Intent intent = new Intent(this, SmallMallPayBankCardActivity.class);
                    intent.putExtra("orderId", getIntent().getIntExtra("orderId", 0));
                    intent.putExtra("payType", 3);
                    intent.putExtra("mOrderTotalAmount", orderTotalAmount);
                    // The cast selects the Serializable overload of putExtra; if the list's
                    // runtime type is not Serializable the cast throws, the exception is only
                    // logged, and no screen opens.
                    intent.putExtra("payChannelListBeans", (Serializable) payChannels);
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.st_zfb:
                try {
                    Intent intent = new Intent(this, PayBondQRCodeActivity.class);
                    intent.putExtra("payType", 1);
                    intent.putExtra("mOrderTotalAmount", orderTotalAmount);
                    intent.putExtra("orderId", getIntent().getIntExtra("orderId", 0));
                    intent.putExtra("payChannelListBeans", (Serializable) payChannels);
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.st_wx:
                try {

                    Intent intent = new Intent(this, PayBondQRCodeActivity.class);
                    intent.putExtra("payType", 2);
                    intent.putExtra("mOrderTotalAmount", orderTotalAmount);
                    intent.putExtra("orderId", getIntent().getIntExtra("orderId", 0));
                    intent.putExtra("payChannelListBeans", (Serializable) payChannels);
                    ActivityUtils.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //支付成功的回调
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void paySuccessFinishMessage(PaySuccessFinishEvent paySuccessFinishEvent) {

        // Priority 1 lets this subscriber receive the event before lower-priority subscribers on
        // the same delivery thread; the screen closes once payment has succeeded.
        finish();
    }
}
