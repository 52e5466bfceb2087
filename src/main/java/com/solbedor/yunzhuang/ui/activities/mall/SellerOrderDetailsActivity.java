/*
 * Shows a seller's view of one shop order and lets the seller act on it according to its status.
 * initData reads the order id from the intent, binds views, styles the title bar, builds the goods
 * list and the copy popup in initPopup, then calls loadOrderDetail. The server reply replaces the
 * shared orderInfo, fills both the page and the popup, and ends with updateStatusView, which picks
 * the header text and which action buttons show. onViewClicked reads the same orderInfo status to
 * decide what each button does, so the two switches must stay in step. initPopup has to run before
 * loadOrderDetail, because the reply writes into the adapter and popup views it creates.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.UserOrderStatusGoodsListAdapter;
import com.solbedor.yunzhuang.base.BaseNewNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.model.response.QueryOrderDetailInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.ClientPayProveActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.ToDeliverGoodsActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;
import com.solbedor.yunzhuang.widgets.pop.MallOrderDetailsMaskPopup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 卖家订单详情
 */
public class SellerOrderDetailsActivity extends BaseNewNormalTitleActivity {

    /**
     * Made visible by loadOrderDetail only when the discount total is above zero; otherwise it
     * keeps the visibility set in the layout.
     */
    @BindView(R.id.layoutDiscount)
    LinearLayout layoutDiscount;
    /**
     * Starts as an empty body and is replaced on each successful load. Every click handler reads
     * status, ids, phone and payment entries from it, so a tap before the load finishes sees the
     * empty body's values.
     */
    QueryOrderDetailInfoBody orderInfo = new QueryOrderDetailInfoBody();
    @BindView(R.id.st_viewInformation)
    SuperTextView stViewInformation;
    @BindView(R.id.st_name)
    SuperTextView stName;
    @BindView(R.id.st_phone)
    SuperTextView stPhone;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.st_goodsPrice)
    SuperTextView stGoodsPrice;
    @BindView(R.id.text_discountPrice)
    SuperTextView text_discountPrice;
    @BindView(R.id.stFreight)
    SuperTextView stFreight;
    @BindView(R.id.st_orderTotalPrice)
    SuperTextView st_orderTotalPrice;
    @BindView(R.id.st_orderNo)
    SuperTextView stOrderNo;
    @BindView(R.id.st_paymentChannelDesc)
    SuperTextView stPaymentChannelDesc;
    @BindView(R.id.st_createTime)
    SuperTextView stCreateTime;
    @BindView(R.id.st_paymentTime)
    SuperTextView stPaymentTime;
    @BindView(R.id.st_contactBuyers)
    SuperTextView st_contactBuyers;
    /**
     * Built in initPopup and shown by the st_copy button; it carries the text views below and the
     * two checkboxes that choose what gets copied.
     */
    private MallOrderDetailsMaskPopup maskPopup;
    /**
     * Views inside the popup, looked up in initPopup, filled in loadOrderDetail and read back when
     * the copy area is tapped.
     */
    private SuperTextView nameAndPhoneText, addressText, orderNumberText, orderTimeText, orderMsgText, freightText, amountOfWaybillText;
    /**
     * Copy choices driven by the popup checkboxes: 1 means include that section, 0 means leave it
     * out. Both start at 1, so until a box changes, a copy includes both sections.
     */
    private int showNameAndAddress = 1, showOrderInfo = 1;
    /**
     * Created in initPopup with no data; loadOrderDetail hands it the order's item list.
     */
    private UserOrderStatusGoodsListAdapter orderItemAdapter;
    /**
     * Read from the intent extra "id"; sent in the detail request and passed as "id" to
     * ToDeliverGoodsActivity.
     */
    private String orderId;
    @BindView(R.id.image_status)
    ImageView image_status;
    @BindView(R.id.text_status)
    TextView textStatus;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.rv_orderItemList)
    RecyclerView rvOrderItemList;
    @BindView(R.id.st_modify)
    SuperTextView st_modify;
    @BindView(R.id.st_orderStatusI)
    SuperTextView st_orderStatusI;
    @BindView(R.id.st_orderStatusII)
    SuperTextView st_orderStatusII;
    @BindView(R.id.st_orderStatusIII)
    SuperTextView st_orderStatusIII;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_seller_order_details;
    }

    /**
     * Maps the order status to the header text, icon and the visibility of the three action
     * buttons and the address-modify button. For example, status 7 shows all three buttons
     * labelled 查看凭证, 确认收款 and 未收款, which onViewClicked routes to voucher viewing and the two
     * payment audits.
     */
    @SuppressLint("SetTextI18n")
    private void updateStatusView(int orderStatus) {
        switch (orderStatus) {
            // Status 0 (待付款) hides all action buttons but still lets the seller modify the
            // address.
            case 0:
                st_orderStatusI.setVisibility(View.GONE);
                st_orderStatusII.setVisibility(View.GONE);
                st_orderStatusIII.setVisibility(View.GONE);
                st_modify.setVisibility(View.VISIBLE);
                textStatus.setText("待付款");
                textTime.setText("等待买家付款");
                image_status.setImageResource(R.mipmap.order_pend_pay);
                break;
            // Statuses 8 and 3 both show 交易关闭 with the close icon; only the subtitle tells a
            // seller cancel-and-refund from a buyer cancel.
            case 8:
                st_orderStatusI.setVisibility(View.GONE);
                st_orderStatusII.setVisibility(View.GONE);
                st_orderStatusIII.setVisibility(View.GONE);
                st_modify.setVisibility(View.GONE);
                textStatus.setText("交易关闭");
                textTime.setText("卖家已取消订单并完成退款");
                image_status.setImageResource(R.mipmap.icon_order_close);
                break;
            case 3:
                st_orderStatusI.setVisibility(View.GONE);
                st_orderStatusII.setVisibility(View.GONE);
                st_orderStatusIII.setVisibility(View.GONE);
                st_modify.setVisibility(View.GONE);
                textStatus.setText("交易关闭");
                textTime.setText("买家已取消订单");
                image_status.setImageResource(R.mipmap.icon_order_close);
                break;
            // Statuses 4, 5 and 6 fall through to one shared 已完成 view with no buttons.
            case 6:
            case 5:
            case 4:
                st_orderStatusI.setVisibility(View.GONE);
                st_orderStatusII.setVisibility(View.GONE);
                st_orderStatusIII.setVisibility(View.GONE);
                st_modify.setVisibility(View.GONE);
                textStatus.setText("已完成");
                textTime.setText("订单已完成～");
                image_status.setImageResource(R.mipmap.icon_order_ywc);
                break;
            // Status 2 shows only the left button, relabelled 查看物流; onViewClicked opens
            // ViewLogisticsActivity for this status.
            case 2:
                st_orderStatusI.setVisibility(View.VISIBLE);
                st_orderStatusII.setVisibility(View.GONE);
                st_orderStatusIII.setVisibility(View.GONE);
                st_modify.setVisibility(View.GONE);
                textStatus.setText("待收货");
                textTime.setText("商品已发货");
                image_status.setImageResource(R.mipmap.icon_order_dsh);
                st_orderStatusI.setText("查看物流");
                break;
            // Status 1 shows the left and middle buttons without setting their text here, so they
            // keep the labels from the layout; onViewClicked maps them to delivery and to the
            // refund dialog.
            case 1:
                st_orderStatusI.setVisibility(View.VISIBLE);
                st_orderStatusII.setVisibility(View.VISIBLE);
                st_orderStatusIII.setVisibility(View.GONE);
                st_modify.setVisibility(View.VISIBLE);
                textStatus.setText("待发货");
                textTime.setText("等待卖家发货");
                image_status.setImageResource(R.mipmap.icon_order_dfh);
                break;
            // Status 7 is the only case that shows all three buttons, and it sets their labels
            // because they differ from the layout defaults.
            case 7:
                st_orderStatusI.setVisibility(View.VISIBLE);
                st_orderStatusII.setVisibility(View.VISIBLE);
                st_orderStatusIII.setVisibility(View.VISIBLE);
                st_modify.setVisibility(View.VISIBLE);
                textStatus.setText("待审核");
                textTime.setText("等待卖家审核");
                image_status.setImageResource(R.mipmap.icon_order_dfh);
                st_orderStatusI.setText("查看凭证");
                st_orderStatusII.setText("确认收款");
                st_orderStatusIII.setText("未收款");
                break;
            // Any other status hides every button but leaves the header text and icon as they
            // were.
            default:
                st_orderStatusI.setVisibility(View.GONE);
                st_orderStatusII.setVisibility(View.GONE);
                st_orderStatusIII.setVisibility(View.GONE);
                st_modify.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets up the goods list and the copy popup; must run after ButterKnife.bind and before
     * loadOrderDetail, which fills both.
     */
    private void initPopup() {
        rvOrderItemList.setLayoutManager(new LinearLayoutManager(this));
        orderItemAdapter = new UserOrderStatusGoodsListAdapter(R.layout.item_myorder_inner_goods_list_layout, null);
        rvOrderItemList.setAdapter(orderItemAdapter);
        maskPopup = new MallOrderDetailsMaskPopup(this);
        maskPopup.setPopupGravity(Gravity.CENTER);
        // These views belong to the popup's content, so they are found through maskPopup rather
        // than the activity.
        CheckBox cb_textI = maskPopup.findViewById(R.id.cb_textI);
        CheckBox cb_textII = maskPopup.findViewById(R.id.cb_textII);
        ConstraintLayout cl_copy = maskPopup.findViewById(R.id.cl_copy);
        nameAndPhoneText = maskPopup.findViewById(R.id.st_nameAndPhone);
        addressText = maskPopup.findViewById(R.id.st_address);
        orderNumberText = maskPopup.findViewById(R.id.st_orderNumber);
        orderTimeText = maskPopup.findViewById(R.id.st_orderTime);
        orderMsgText = maskPopup.findViewById(R.id.st_orderMsg);
        freightText = maskPopup.findViewById(R.id.st_freight);
        amountOfWaybillText = maskPopup.findViewById(R.id.st_amountOfWaybill);

        // Each checkbox only flips its flag; nothing is copied until the copy area is tapped.
        cb_textI.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showNameAndAddress = 1;
            } else {
                showNameAndAddress = 0;
            }
        });

        cb_textII.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showOrderInfo = 1;
            } else {
                showOrderInfo = 0;
            }
        });
        // Joins the chosen popup texts, each followed by a newline. With only the name box ticked
        // the clipboard gets "name  phone\naddress\n"; with both unticked nothing is copied and
        // the user is asked to tick one.
        cl_copy.setOnClickListener(v -> {
            if (showNameAndAddress == 1 && showOrderInfo == 1) {
                Utils.copyToClipboard(SellerOrderDetailsActivity.this,
                        nameAndPhoneText.getText().toString() + "\n" +
                                addressText.getText().toString() + "\n" +
                                orderNumberText.getText().toString() + "\n" +
                                orderTimeText.getText().toString() + "\n" +
                                orderMsgText.getText().toString() + "\n" +
                                freightText.getText().toString() + "\n" +
                                amountOfWaybillText.getText().toString() + "\n");
                ToastUtils.showLong("复制成功");
            } else if (showNameAndAddress == 1 && showOrderInfo == 0) {
                Utils.copyToClipboard(SellerOrderDetailsActivity.this,
                        nameAndPhoneText.getText().toString() + "\n" +
                                addressText.getText().toString() + "\n");
                ToastUtils.showLong("复制成功");
            } else if (showNameAndAddress == 0 && showOrderInfo == 1) {
                Utils.copyToClipboard(SellerOrderDetailsActivity.this,
                        orderNumberText.getText().toString() + "\n" +
                                orderTimeText.getText().toString() + "\n" +
                                orderMsgText.getText().toString() + "\n" +
                                freightText.getText().toString() + "\n" +
                                amountOfWaybillText.getText().toString() + "\n");
                ToastUtils.showLong("复制成功");
            } else {
                ToastUtils.showLong("请勾选一个");
            }
        });
    }


    /**
     * 订单详情
     */
    private void loadOrderDetail() {
        // Requests the order with the saved token, the shop id stored under "user_shop_id",
        // orderId and the "distributionShopId" intent extra; runs on the io scheduler and delivers
        // the reply on the main thread.
        HttpClient.Builder.createJava().queryShopOrderDetail(SPUtils.getInstance().getString("token"), JsonUtils.mallShopDistributionBody(SPUtils.getInstance().getString("user_shop_id"), orderId, getIntent().getStringExtra("distributionShopId"))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object baseInfoResult, String errorMessage) {
                        try {
                            // The reply arrives as a plain Object, so it is serialised back to
                            // JSON with Gson and parsed into the typed body.
                            orderInfo = ParseUtils.parseObject(new Gson().toJson(baseInfoResult), QueryOrderDetailInfoBody.class);
                            List<DeliverOrderItemListEntityModel> orderItemList = orderInfo.getOrderItemList();
                            // Replaces the list contents with this order's items.
                            orderItemAdapter.setNewData(orderItemList);


                            stName.setText(orderInfo.getConsigneeName());
                            stPhone.setText(orderInfo.getConsigneeMobile());
                            String province;
                            // When the province and city names are equal, the name appears only
                            // once. For example, province "X", city "X", district "Y", address "Z"
                            // shows as "XYZ".
                            if (TextUtils.equals(orderInfo.getConsigneeProvinceName(), orderInfo.getConsigneeCityName())) {
                                province = orderInfo.getConsigneeCityName();
                            } else {
                                province = orderInfo.getConsigneeProvinceName() + orderInfo.getConsigneeCityName();
                            }
                            // The address line is province part + district + street, using the
                            // merged province string from above.
                            stAddress.setText(province + orderInfo.getConsigneeDistrictName() + orderInfo.getConsigneeAddress());
                            // 商品总计
                            stGoodsPrice.setText("¥" + orderInfo.getGoodsTotalAmount());
                            // 优惠券
                            if (orderInfo.getDiscountTotalAmount() > 0) {
                                layoutDiscount.setVisibility(View.VISIBLE);
                                text_discountPrice.setText("-¥" + orderInfo.getDiscountTotalAmount());
                            }
                            // 运费
                            stFreight.setText("¥" + orderInfo.getFreight());
                            // 订单总价
                            st_orderTotalPrice.setText("¥" + orderInfo.getOrderTotalAmount());
                            // 订单编号
                            stOrderNo.setText("订单编号：" + orderInfo.getOrderNo());
                            // 支付方式
                            stPaymentChannelDesc.setText("支付方式：" + orderInfo.getPaymentChannelDesc());
                            // 下单时间
                            stCreateTime.setText("下单时间：" + orderInfo.getCreateTime());
                            // 支付时间
                            stPaymentTime.setText("支付时间：" + orderInfo.getPaymentTime());
                            // The copy popup repeats the page values, so a copy holds this order.
                            nameAndPhoneText.setText(orderInfo.getConsigneeName() + "  " + orderInfo.getConsigneeMobile());
                            // Reuses the same merged province string, so the copied address
                            // matches the page.
                            addressText.setText(province + orderInfo.getConsigneeDistrictName() + orderInfo.getConsigneeAddress());
                            orderNumberText.setText("订单编号：" + orderInfo.getOrderNo());
                            orderTimeText.setText("下单时间：" + orderInfo.getCreateTime());
                            orderMsgText.setText("商品信息：¥" + orderInfo.getGoodsTotalAmount());
                            freightText.setText("运费：¥" + orderInfo.getFreight());
                            amountOfWaybillText.setText("运单金额：¥" + orderInfo.getOrderTotalAmount());
                            // Runs after all fields are filled, so the buttons reflect the status
                            // of the order just loaded.
                            updateStatusView(orderInfo.getOrderStatus());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * One handler for all buttons. The three status buttons have no fixed meaning: each branch
     * checks orderInfo's status, matching what updateStatusView showed.
     */
    @OnClick({R.id.st_viewInformation, R.id.st_copy, R.id.st_modify, R.id.st_orderStatusI, R.id.st_orderStatusII, R.id.st_contactBuyers, R.id.st_orderStatusIII})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_viewInformation:
                if (orderInfo != null) {
                    Intent intent = new Intent(SellerOrderDetailsActivity.this, CustomerDetailsActivity.class);
                    // Numeric ids are turned into strings by appending an empty string, since the
                    // extras are read as strings.
                    intent.putExtra("shopId", orderInfo.getShopId() + "");
                    intent.putExtra("customerMemberId", orderInfo.getMemberId() + "");
                    intent.putExtra("phone", orderInfo.getConsigneeMobile());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.st_copy:
                // The popup shows whatever the last successful load wrote; before that its views
                // hold their layout text.
                maskPopup.showPopupWindow();
                break;
            // 修改地址
            case R.id.st_modify:
                // Builds an address body from the order's consignee fields, using the order id as
                // its id, and hands it to JumpUtil.openAddAddress with true and 1.
                if (orderInfo != null) {
                    MemberAddressListInfoBody memberAddressListInfoBody = new MemberAddressListInfoBody();
                    memberAddressListInfoBody.id = orderInfo.getId() + "";
                    memberAddressListInfoBody.provinceName = orderInfo.getConsigneeProvinceName();
                    memberAddressListInfoBody.cityName = orderInfo.getConsigneeCityName();
                    memberAddressListInfoBody.districtName = orderInfo.getConsigneeDistrictName();
                    memberAddressListInfoBody.name = orderInfo.getConsigneeName();
                    memberAddressListInfoBody.mobile = orderInfo.getConsigneeMobile();
                    memberAddressListInfoBody.address = orderInfo.getConsigneeAddress();
                    JumpUtil.openAddAddress(this, memberAddressListInfoBody, true, 1);
                }
                break;
            // 最左侧按钮
            case R.id.st_orderStatusI:
                if (orderInfo == null) {
                    return;
                }
                // Status 2 opens the logistics screen with the order id taken from orderInfo.
                if (orderInfo.getOrderStatus() == 2) {//待收货-物流
                    Intent intent1 = new Intent(this, ViewLogisticsActivity.class);
                    intent1.putExtra("orderId", orderInfo.getId() + "");
                    ActivityUtils.startActivity(intent1);
                } else if (orderInfo.getOrderStatus() == 1) {//待发货-发货
                    // Status 1 opens the delivery screen, passing the id from the intent rather
                    // than from orderInfo.
                    Intent intent2 = new Intent(this, ToDeliverGoodsActivity.class);
                    intent2.putExtra("id", orderId);
                    ActivityUtils.startActivity(intent2);
                } else if (orderInfo.getOrderStatus() == 7) {//待审核-查看凭证
                    // Stops before get(0) below when the order has no payment entry;
                    // hasPaymentVoucher shows the toast.
                    if (!hasPaymentVoucher()) {
                        return;
                    }
                    Intent intent = new Intent(this, ClientPayProveActivity.class);
                    // Only the first payment entry's voucher picture is passed on.
                    intent.putExtra("img", orderInfo.getOrderPaymentApplyList().get(0).getPaymentVoucherPicture());
                    ActivityUtils.startActivity(intent);
                }
                break;
            // 中间按钮
            case R.id.st_orderStatusII:
                // Status 1: asks whether to refund the buyer because goods are out of stock; on 确定
                // sends a refund request with the order id.
                if (orderInfo.getOrderStatus() == 1) {//退款
                    new AlertDialog.Builder(this)
                            .setMessage("商品缺货，是否退款给用户？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (orderInfo != null) {
                                HttpClient.Builder.createJava().applyDistributionRefund(
                                        SPUtils.getInstance().getString("token"),
                                        JsonUtils.mallIdOnlyBody(orderInfo.getId() + "")).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new RxObserver(SellerOrderDetailsActivity.this, "", true) {
                                            @Override
                                            public void onSuccess(Object baseInfoResult, String errorMessage) {
                                                try {
                                                    // On success the screen closes and the server's
                                                    // message is shown as a toast.
                                                    SellerOrderDetailsActivity.this.finish();
                                                    PushToast.getInstance().show("", errorMessage);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Cancel does nothing beyond the dialog closing itself.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                } else if (orderInfo.getOrderStatus() == 7) {//确认收款
                    // Status 7 confirm-payment path; needs a payment entry because the request
                    // uses the first entry's id.
                    if (!hasPaymentVoucher()) {
                        return;
                    }
                    new AlertView(getResources().getString(R.string.order_pay), null,
                            getResources().getString(R.string.cancel), null, new String[]{getResources().getString(R.string.sure)},
                            this, AlertView.Style.Alert,
                            (o, position) -> {
                                // The request is sent only for position 0, the single entry in the
                                // button array.
                                if (position == 0) {
                                    // Sends an audit with result "1", the order id and the first
                                    // payment entry's id; the 未收款 button sends the same request
                                    // with "2".
                                    HttpClient.Builder.createJava().auditShopOrderPayment(SPUtils.getInstance().getString("token"), JsonUtils.mallOrderStatusBody(orderInfo.getId() + "", "1", orderInfo.getOrderPaymentApplyList().get(0).getId() + "")).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<BaseInfo>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(BaseInfo baseInfo) {
                                                    // Only code 200 counts as success. On success the
                                                    // event string "待审核订单删除=<order id>" is posted before
                                                    // finishing. Other codes are dropped silently and
                                                    // errors show a message; the screen stays open.
                                                    if (baseInfo.getCode() == 200) {
                                                        EventBus.getDefault().post("待审核订单删除=" + orderInfo.getId());
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // Network or parsing errors only show a retry toast;
                                                    // the dialog is gone and the screen stays.
                                                    PushToast.getInstance().show("", "操作失败，请重试");
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                }
                            }).setCancelable(true).setTitleTextSize(15).setMessageTextSize(16).show();
                }
                break;
            // 最右侧按钮
            case R.id.st_orderStatusIII:
                // Status 7 reject path, guarded like the confirm path because it also reads the
                // first payment entry.
                if (orderInfo.getOrderStatus() == 7) {//未收款
                    if (!hasPaymentVoucher()) {
                        return;
                    }
                    new AlertView(getResources().getString(R.string.order_nopay), null,
                            getResources().getString(R.string.cancel), null, new String[]{getResources().getString(R.string.sure)},
                            this, AlertView.Style.Alert,
                            (o, position) -> {
                                if (position == 0) {
                                    // Same audit request as 确认收款 but with result "2".
                                    HttpClient.Builder.createJava().auditShopOrderPayment(SPUtils.getInstance().getString("token"), JsonUtils.mallOrderStatusBody(orderInfo.getId() + "", "2", orderInfo.getOrderPaymentApplyList().get(0).getId() + "")).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<BaseInfo>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(BaseInfo baseInfo) {
                                                    // As in the confirm path, only code 200 posts the
                                                    // removal event and closes the screen; other codes
                                                    // do nothing visible.
                                                    if (baseInfo.getCode() == 200) {
                                                        EventBus.getDefault().post("待审核订单删除=" + orderInfo.getId());
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // Failure leaves the order as it was and only shows
                                                    // a retry toast.
                                                    PushToast.getInstance().show("", "操作失败，请重试");
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                }
                            }).setCancelable(true).setTitleTextSize(15).setMessageTextSize(16).show();
                }
                break;
            // 联系买家
            case R.id.st_contactBuyers:
                if (orderInfo != null) {
                    // Asks for CALL_PHONE through PermissionX; the first callback shows a reason
                    // dialog when the request can be asked again, the second sends the user to app
                    // settings when it can no longer be asked.
                    PermissionX.init(this).permissions(Manifest.permission.CALL_PHONE).onExplainRequestReason(new ExplainReasonCallback() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> permissions) {
                            scope.showRequestReasonDialog(permissions, "即将重新申请的权限是程序必须依赖的权限", "我已明白", "取消");
                        }
                    }).onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope scope, List<String> permissions) {
                            scope.showForwardToSettingsDialog(permissions, "您需要去应用程序设置当中手动开启权限", "我已明白", "取消");
                        }
                    }).request(new RequestCallback() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            // The call is made only when the permission is granted; a denial ends
                            // the flow silently.
                            if (allGranted) {
                                PhoneUtils.call(orderInfo.getConsigneeMobile());
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * True when the order carries a payment voucher; otherwise shows "付款凭证异常" and returns false.
     */
    private boolean hasPaymentVoucher() {
        // A null or empty payment list counts as missing; three callers rely on this check before
        // reading get(0).
        if (orderInfo.getOrderPaymentApplyList() == null || orderInfo.getOrderPaymentApplyList().size() <= 0) {
            PushToast.getInstance().show("", "付款凭证异常");
            return false;
        }
        return true;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must happen first, because initPopup and the load callback use the bound views.
        ButterKnife.bind(this);
        setTitle("订单详情");
        // The order id for both the detail request and the delivery screen comes only from this
        // extra.
        orderId = getIntent().getStringExtra("id");
        //标题
        AutofitTextView tv_title = findViewById(R.id.tv_title);
        //返回键
        ImageView iv_back = findViewById(R.id.iv_back);
        // White back icon and title text on the main-colour title bar set just below.
        iv_back.setImageResource(R.mipmap.nav_icon_baiback_default);
        tv_title.setTextColor(ContextCompat.getColor(this, R.color.white));
        //标题栏
        setRootBackground(R.color.color_main);
        // Builds the adapter and popup before the request whose reply fills them.
        initPopup();
        loadOrderDetail();
    }
}
