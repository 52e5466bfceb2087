/*
 * Order payment confirmation screen for a single shop. initData reads the order JSON, shop id and
 * goods list JSON from the launching intent, parses them, and draws the first shop's logo, name,
 * item list and totals. On every resume it asks the server for fresh confirm-order data, using the
 * token and user_id stored in SPUtils. It replaces confirmOrderInfo with the response and shows
 * either the first address or a placeholder. The sure button serializes the current
 * confirmOrderInfo and starts a payment screen. EventBus events finish the screen after payment or
 * update the shown name when an address changes.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ToPayAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.GoodsBuyListInfo;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.model.response.ConfirmOrderInfoBody;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.ui.activities.addmanag.AddressManagementActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付
 */
public class ToPayActivity extends BaseNormalTitleActivity {
    /**
     * Bound by ToPayActivity_ViewBinding when ButterKnife.bind runs in initData; the fields are
     * only valid after that call.
     */
    @BindView(R.id.cl_bottomMainLayout)
    ConstraintLayout clBottomMainLayout;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.st_name)
    SuperTextView stName;
    @BindView(R.id.st_phone)
    SuperTextView stPhone;
    @BindView(R.id.cv_editAddress)
    CardView cvEditAddress;
    @BindView(R.id.st_sure)
    SuperTextView stSure;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.st_totalCount)
    SuperTextView stTotalCount;
    @BindView(R.id.st_totalPrice)
    SuperTextView stTotalPrice;
    @BindView(R.id.civ_shopImg)
    CircleImageView civShopImg;
    @BindView(R.id.st_shopName)
    SuperTextView stShopName;
    @BindView(R.id.st_userAddress)
    SuperTextView stUserAddress;
    @BindView(R.id.st_defaultAddress)
    SuperTextView stDefaultAddress;

    private ToPayAdapter toPayAdapter;
    /**
     * Empty until initData replaces both lists with the lists from the parsed order;
     * bindOrderViews relies on that having happened.
     */
    private List<ConfirmOrderInfoBody.ShopGoodBuysListBean> shopGoodBuysList = new ArrayList<>();
    private List<ConfirmOrderInfoBody.ShopGoodBuysListBean.GoodsBuyListBean> goodsBuyList = new ArrayList<>();
    /**
     * Parsed from the intent and sent back unchanged in each confirm-order request body.
     */
    private List<GoodsBuyListInfo> goodsBuyListInfos;
    /**
     * First filled from the intent and then replaced by each successful server response, so the
     * sure button sends the latest version.
     */
    private ConfirmOrderInfoBody confirmOrderInfo;
    private String shopId;
    private String goodsBuyListJson;
    private String orderJson;

    @SuppressLint("SetTextI18n")
    private void bindOrderViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        toPayAdapter = new ToPayAdapter(R.layout.item_to_pay_layout, goodsBuyList);
        recyclerView.setAdapter(toPayAdapter);
        // The logo URL is the secure CDN prefix joined to the shop's logo path; 2 is the image
        // type passed to ImageUtils.
        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + shopGoodBuysList.get(0).getShopLogo(), civShopImg, 2);
        stShopName.setText(shopGoodBuysList.get(0).getShopName());
        stTotalCount.setText("共" + confirmOrderInfo.getTotalGoodsQuantity() + "件");
        stTotalPrice.setText("合计：¥" + confirmOrderInfo.getOrderTotalAmount());
    }

    /**
     * The request body is built from the stored user_id, the shop id and the goods list from the
     * intent.
     */
    private void loadConfirmOrderInfo() {
        HttpClient.Builder.createRelease().confirmOrderInfo(SPUtils.getInstance().getString("token"),
                JsonUtils.mallBuyListBody(SPUtils.getInstance().getString("user_id"), shopId + "", goodsBuyListInfos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ConfirmOrderInfoBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Gives the subscription to the base activity's addDisposable so it can be
                        // tied to the activity's lifetime.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<ConfirmOrderInfoBody> bodyBaseInfo) {
                        // Only code 200 is handled; any other code leaves confirmOrderInfo and the
                        // address views as they were.
                        if (bodyBaseInfo.getCode() == 200) {
                            confirmOrderInfo = bodyBaseInfo.getData();
                            // A non-empty list shows name, phone and address from its first entry.
                            // A null or empty list hides these and shows the placeholder view.
                            if (confirmOrderInfo.getMemberAddressList() != null && confirmOrderInfo.getMemberAddressList().size() > 0) {
                                List<ConfirmOrderInfoBody.MemberAddressListBean> memberAddressList = confirmOrderInfo.getMemberAddressList();
                                stDefaultAddress.setVisibility(View.GONE);
                                stName.setVisibility(View.VISIBLE);
                                stPhone.setVisibility(View.VISIBLE);
                                stUserAddress.setVisibility(View.VISIBLE);
                                stName.setText(memberAddressList.get(0).getName());
                                stPhone.setText(memberAddressList.get(0).getMobile());
                                stUserAddress.setText(memberAddressList.get(0).getAddress());
                            } else {
                                stName.setVisibility(View.GONE);
                                stPhone.setVisibility(View.GONE);
                                stUserAddress.setVisibility(View.GONE);
                                stDefaultAddress.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Errors and completion do nothing, so a failed reload keeps the previous
                    // order data on screen.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The steps run in this order because bindOrderViews needs the bound views, the parsed order
     * and both lists assigned first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        orderJson = getIntent().getStringExtra("OrderJson");
        shopId = getIntent().getStringExtra("shopId");
        goodsBuyListJson = getIntent().getStringExtra("goodsBuyListInfos");
        goodsBuyListInfos = JSON.parseArray(goodsBuyListJson, GoodsBuyListInfo.class);
        confirmOrderInfo = JSON.parseObject(orderJson, ConfirmOrderInfoBody.class);
        shopGoodBuysList = confirmOrderInfo.getShopGoodBuysList();
        // Only the first shop's goods feed the adapter; goods of any further shops are not listed.
        goodsBuyList = confirmOrderInfo.getShopGoodBuysList().get(0).getGoodsBuyList();
        setTitleBold("去付款", true);
        bindOrderViews();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_to_pay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy, so events reach this screen
        // for its whole lifetime.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads every time the screen comes back to the front, for example after
     * AddressManagementActivity closes, so a newly chosen address is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadConfirmOrderInfo();
    }

    @OnClick({R.id.cv_editAddress, R.id.st_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_editAddress:
                ActivityUtils.startActivity(AddressManagementActivity.class);
                break;
            case R.id.st_sure:
                // Nothing happens until an order is present; confirmOrderInfo is normally set
                // already by initData.
                if (confirmOrderInfo != null) {
                    // A distributionFlag of 1 skips the address check and always opens
                    // PaymentActivity. Any other value needs at least one address, and then a
                    // shopType of 2 on the first shop selects SmallMallPaymentActivity.
                    if (confirmOrderInfo.distributionFlag == 1) {
                        String str = JSON.toJSONString(confirmOrderInfo);
                        Intent intent = new Intent(ToPayActivity.this, PaymentActivity.class);
                        // Passes payType "1", the shop id and the re-serialized order under the
                        // same "OrderJson" key this screen itself reads.
                        intent.putExtra("payType", "1");
                        intent.putExtra("shopId", shopId);
                        intent.putExtra("OrderJson", str);
                        ActivityUtils.startActivity(intent);
                    } else {
                        if (confirmOrderInfo.getMemberAddressList() != null && confirmOrderInfo.getMemberAddressList().size() > 0) {
                            String str = JSON.toJSONString(confirmOrderInfo);
                            Intent intent;
                            if(confirmOrderInfo.getShopGoodBuysList().get(0).getShopType() == 2){
                                intent = new Intent(ToPayActivity.this, SmallMallPaymentActivity.class);
                            }else{
                                intent = new Intent(ToPayActivity.this, PaymentActivity.class);
                            }
                            intent.putExtra("payType", "1");
                            intent.putExtra("shopId", shopId);
                            intent.putExtra("OrderJson", str);
                            ActivityUtils.startActivity(intent);
                        } else {
                            // With no address, a short toast is shown and no payment screen
                            // starts.
                            ToastUtils.showShort("默认地址不能为空");
                        }
                    }
                }
                break;
        }
    }

    /**
     * 付款成功以后消除当前界面
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void paySuccessFinishMessage(PaySuccessFinishEvent event) {
        // Closes this screen once a payment success event is posted.
        finish();
    }

    /**
     * 地址变化时
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void receivingAddressEvent(MemberAddressListInfoBody infoBody) {
        // Only the name text is updated, and confirmOrderInfo is left unchanged. Phone and address
        // keep their previous texts until the next reload in onResume.
        stDefaultAddress.setVisibility(View.GONE);
        stName.setVisibility(View.VISIBLE);
        stPhone.setVisibility(View.VISIBLE);
        stUserAddress.setVisibility(View.VISIBLE);
        stName.setText(infoBody.name);
    }
}
