/*
 * Shows a mall order awaiting shipment and the actions a shop can take on it. initData reads the
 * order id from the intent, sets up the item list and a copy popup, and starts loadOrderDetail.
 * loadOrderDetail fetches the detail over the network and fills both the screen and the popup from
 * it. The fetched detail is stored in orderDetailInfo, and the click handlers check it before
 * calling the buyer, opening the customer's details, editing the delivery address or sending a
 * refund. An AddressRefreshEvent of type 1 from the event bus reloads the detail, and calling the
 * buyer goes through runtime permission handling for CALL_PHONE.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.OrderDetailsAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.AddressRefreshEvent;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.model.response.QueryOrderDetailInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.pop.MallOrderDetailsMaskPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 待发货订单详情
 */
@RuntimePermissions
public class ToBeShippedOrderDetailsActivity extends BaseNormalTitleActivity {

    @BindView(R.id.cl_mainLayout)
    ConstraintLayout clMainLayout;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.st_name)
    SuperTextView stName;
    @BindView(R.id.st_phone)
    SuperTextView stPhone;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.st_modify)
    SuperTextView stModify;
    @BindView(R.id.rv_orderItemList)
    RecyclerView rvOrderItemList;
    @BindView(R.id.st_goodsTotalAmount)
    SuperTextView stGoodsTotalAmount;
    @BindView(R.id.st_freight)
    SuperTextView stFreight;
    @BindView(R.id.st_orderTotalAmount)
    SuperTextView stOrderTotalAmount;
    @BindView(R.id.st_orderNo)
    SuperTextView stOrderNo;
    @BindView(R.id.st_paymentChannelDesc)
    SuperTextView stPaymentChannelDesc;
    @BindView(R.id.st_createTime)
    SuperTextView stCreateTime;
    @BindView(R.id.st_paymentTime)
    SuperTextView stPaymentTime;
    @BindView(R.id.st_contactBuyers)
    SuperTextView stContactBuyers;
    @BindView(R.id.st_viewInformation)
    SuperTextView stViewInformation;
    @BindView(R.id.st_copy)
    SuperTextView stCopy;
    /**
     * The refund button, shown or hidden on each load by the shop checks in loadOrderDetail.
     */
    @BindView(R.id.st_refund)
    SuperTextView mStvRefund;

    /**
     * Created in setupViews with no data and given the order items by setNewData after each load.
     */
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Created once in setupViews; its text views are kept in the popup fields below.
     */
    private MallOrderDetailsMaskPopup maskPopup;
    /**
     * Set to 1 while the first popup checkbox is ticked and 0 otherwise. It starts at 1, so until
     * the checkbox reports a change the first part counts as ticked.
     */
    private int textIChecked = 1;
    /**
     * The same 1/0 flag for the second checkbox; together with textIChecked it decides which popup
     * lines the copy action takes.
     */
    private int textIIChecked = 1;
    /**
     * Starts null, so the null checks in onViewClicked skip the actions until the detail arrives.
     */
    private QueryOrderDetailInfoBody orderDetailInfo = null;

    /**
     * Taken from the "id" intent extra in initData and sent with every detail request.
     */
    private String orderId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_to_be_shipped_order_details;
    }

    /**
     * Text views inside the copy popup, found once in setupViews and filled by loadOrderDetail.
     * The copy action reads their current text, so it copies whatever the last successful load
     * wrote.
     */
    private SuperTextView popupNameAndPhone;
    private SuperTextView popupAddress;
    private SuperTextView popupOrderNumber;
    private SuperTextView popupOrderTime;
    private SuperTextView popupOrderMsg;
    private SuperTextView popupFreight;
    private SuperTextView popupAmountOfWaybill;

    /**
     * Must run after ButterKnife.bind, because rvOrderItemList is a bound field. It must also run
     * before loadOrderDetail, which writes into the popup views found here.
     */
    private void setupViews() {
        rvOrderItemList.setLayoutManager(new LinearLayoutManager(this));
        orderDetailsAdapter = new OrderDetailsAdapter(R.layout.item_order_details_layout, null);
        rvOrderItemList.setAdapter(orderDetailsAdapter);


        maskPopup = new MallOrderDetailsMaskPopup(this);
        maskPopup.setPopupGravity(Gravity.CENTER);
        CheckBox cbTextI = maskPopup.findViewById(R.id.cb_textI);
        CheckBox cbTextII = maskPopup.findViewById(R.id.cb_textII);
        ConstraintLayout clCopy = maskPopup.findViewById(R.id.cl_copy);
        popupNameAndPhone = maskPopup.findViewById(R.id.st_nameAndPhone);
        popupAddress = maskPopup.findViewById(R.id.st_address);
        popupOrderNumber = maskPopup.findViewById(R.id.st_orderNumber);
        popupOrderTime = maskPopup.findViewById(R.id.st_orderTime);
        popupOrderMsg = maskPopup.findViewById(R.id.st_orderMsg);
        popupFreight = maskPopup.findViewById(R.id.st_freight);
        popupAmountOfWaybill = maskPopup.findViewById(R.id.st_amountOfWaybill);

        // The checkboxes only record their state as 1/0 flags, so the copy click can test both
        // without querying the views.
        cbTextI.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                textIChecked = 1;
            } else {
                textIChecked = 0;
            }
        });
        cbTextII.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                textIIChecked = 1;
            } else {
                textIIChecked = 0;
            }
        });
        // Both flags set copies all seven lines, and only the first copies name/phone and address.
        // Only the second copies the five order lines; with neither, nothing is copied and the
        // user is asked to tick one. Every line ends with a newline, so the first-only case copies
        // two lines plus a trailing newline.
        clCopy.setOnClickListener(view -> {
            if (textIChecked == 1 && textIIChecked == 1) {
                Utils.copyToClipboard(this, popupNameAndPhone.getText().toString() + "\n" +
                        popupAddress.getText().toString() + "\n" +
                        popupOrderNumber.getText().toString() + "\n" +
                        popupOrderTime.getText().toString() + "\n" +
                        popupOrderMsg.getText().toString() + "\n" +
                        popupFreight.getText().toString() + "\n" +
                        popupAmountOfWaybill.getText().toString() + "\n");
                ToastUtils.showLong("复制成功");

            } else if (textIChecked == 1 && textIIChecked == 0) {
                Utils.copyToClipboard(this, popupNameAndPhone.getText().toString() + "\n" +
                        popupAddress.getText().toString() + "\n");
                ToastUtils.showLong("复制成功");

            } else if (textIChecked == 0 && textIIChecked == 1) {
                Utils.copyToClipboard(this, popupOrderNumber.getText().toString() + "\n" +
                        popupOrderTime.getText().toString() + "\n" +
                        popupOrderMsg.getText().toString() + "\n" +
                        popupFreight.getText().toString() + "\n" +
                        popupAmountOfWaybill.getText().toString() + "\n");
                ToastUtils.showLong("复制成功");

            } else {
                ToastUtils.showLong("请勾选一个");
            }
        });
    }

    /**
     * Sends the stored token with the user's shop id, orderId and the distributionShopId intent
     * extra. The request runs on the io scheduler and its result is handled on the main thread,
     * where the views can be changed.
     */
    private void loadOrderDetail() {
        HttpClient
                .Builder
                .createRelease()
                .queryShopOrderDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.mallShopDistributionBody(SPUtils.getInstance().getString("user_shop_id"),
                                orderId, getIntent().getStringExtra("distributionShopId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object o, String extMsg) {
                        // An exception anywhere in this block is only printed, so views set before
                        // the failure keep their new text and later ones keep their old text.
                        try {
                            // Turns the untyped response into JSON with Gson and parses it back as
                            // a typed body. The result replaces orderDetailInfo, so the click
                            // actions use the latest detail.
                            orderDetailInfo = ParseUtils.parseObject(new Gson().toJson(o), QueryOrderDetailInfoBody.class);
                            // Refund shows only when the order's shop id, as text, equals the
                            // stored user shop id and distributionShopId is non-empty and neither
                            // "-1" nor "0". For example, distributionShopId "0" or an order from
                            // another shop hides it.
                            if (SPUtils.getInstance().getString("user_shop_id").equals("" + orderDetailInfo.getShopId())) {
                                if (!TextUtils.isEmpty(orderDetailInfo.distributionShopId) && !orderDetailInfo.distributionShopId.equals("-1") && !orderDetailInfo.distributionShopId.equals("0")) {
                                    mStvRefund.setVisibility(View.VISIBLE);
                                } else {
                                    mStvRefund.setVisibility(View.GONE);
                                }
                            } else {
                                mStvRefund.setVisibility(View.GONE);
                            }

                            // Replaces the whole list, so a reload after an address change does
                            // not duplicate items.
                            List<DeliverOrderItemListEntityModel> orderItemList = orderDetailInfo.getOrderItemList();
                            orderDetailsAdapter.setNewData(orderItemList);

                            // Only the name, address and amount views get label prefixes; stPhone
                            // shows the bare mobile number.
                            stName.setText("收货人:" + orderDetailInfo.getConsigneeName());
                            stPhone.setText(orderDetailInfo.getConsigneeMobile());
                            // Province, city, district and street are joined with no separator
                            // between them.
                            stAddress.setText("收货地址:"
                                    + orderDetailInfo.getConsigneeProvinceName()
                                    + orderDetailInfo.getConsigneeCityName()
                                    + orderDetailInfo.getConsigneeDistrictName()
                                    + orderDetailInfo.getConsigneeAddress());
                            // Amounts are shown as the getters return them, after a ￥ sign, with
                            // no formatting.
                            stGoodsTotalAmount.setText("￥" + orderDetailInfo.getGoodsTotalAmount());
                            stFreight.setText("￥" + orderDetailInfo.getFreight());
                            stOrderTotalAmount.setText("￥" + orderDetailInfo.getOrderTotalAmount());
                            stOrderNo.setText("订单编号：" + orderDetailInfo.getOrderNo());
                            stPaymentChannelDesc.setText("支付方式：" + orderDetailInfo.getPaymentChannelDesc());
                            stCreateTime.setText("下单时间：" + orderDetailInfo.getCreateTime());
                            stPaymentTime.setText("支付时间：" + orderDetailInfo.getPaymentTime());

                            // Fills the popup with the same data in copyable form: name and mobile
                            // on one line, two spaces apart, then the address without the screen's
                            // label.
                            popupNameAndPhone.setText(orderDetailInfo.getConsigneeName() + "  " + orderDetailInfo.getConsigneeMobile());
                            popupAddress.setText(orderDetailInfo.getConsigneeProvinceName()
                                    + orderDetailInfo.getConsigneeCityName()
                                    + orderDetailInfo.getConsigneeDistrictName()
                                    + orderDetailInfo.getConsigneeAddress());
                            popupOrderNumber.setText("订单编号：" + orderDetailInfo.getOrderNo());
                            popupOrderTime.setText("下单时间：" + orderDetailInfo.getCreateTime());
                            // The goods line shows the goods total amount, not the item names.
                            popupOrderMsg.setText("商品信息：￥" + orderDetailInfo.getGoodsTotalAmount());
                            popupFreight.setText("运费：￥" + orderDetailInfo.getFreight());
                            popupAmountOfWaybill.setText("运单金额：￥" + orderDetailInfo.getOrderTotalAmount());

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Only type 1 events reload the detail. Priority 1 delivers this event before subscribers that
     * keep the default priority 0 in the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(AddressRefreshEvent addressRefreshEvent) {
        if (addressRefreshEvent.type == 1)
            loadOrderDetail();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life and unregistered in onDestroy; without the
        // unregister the bus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding comes first because setupViews and loadOrderDetail both use the bound views.
        ButterKnife.bind(this);

        // Read before loadOrderDetail, which sends it in the request.
        orderId = getIntent().getStringExtra("id");

        setTitleBold("订单详情", true);
        setupViews();
        loadOrderDetail();
    }

    @OnClick({R.id.st_contactBuyers, R.id.st_copy, R.id.st_modify, R.id.st_viewInformation, R.id.st_refund})
    public void onViewClicked(View view) {
        // Each case except copy and refund does nothing until a detail has loaded, so taps made
        // before loading finishes are ignored.
        switch (view.getId()) {
            case R.id.st_contactBuyers:
                if (orderDetailInfo != null) {
                    // Without the call permission, only request it; the call itself needs another tap
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ToBeShippedOrderDetailsActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this);
                        return;
                    }
                    PhoneUtils.call(orderDetailInfo.getConsigneeMobile());
                }
                break;
            case R.id.st_viewInformation:
                if (orderDetailInfo != null) {
                    // Ids are passed as strings made by appending to "", together with the
                    // consignee's mobile number.
                    Intent intent = new Intent(this, CustomerDetailsActivity.class);
                    intent.putExtra("shopId", orderDetailInfo.getShopId() + "");
                    intent.putExtra("customerMemberId", orderDetailInfo.getMemberId() + "");
                    intent.putExtra("phone", orderDetailInfo.getConsigneeMobile());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.st_copy:
                // Opens even before a detail has loaded; the popup lines then still hold their
                // text from before any load.
                maskPopup.showPopupWindow();
                break;
            case R.id.st_modify:
                if (orderDetailInfo != null) {
                    // Prefills the address form with the current consignee; its id is set from the
                    // order detail's id.
                    MemberAddressListInfoBody bodyWrite = new MemberAddressListInfoBody();
                    bodyWrite.id = "" + orderDetailInfo.getId();
                    bodyWrite.provinceName = orderDetailInfo.getConsigneeProvinceName();
                    bodyWrite.cityName = orderDetailInfo.getConsigneeCityName();
                    bodyWrite.districtName = orderDetailInfo.getConsigneeDistrictName();
                    bodyWrite.name = orderDetailInfo.getConsigneeName();
                    bodyWrite.mobile = orderDetailInfo.getConsigneeMobile();
                    bodyWrite.address = orderDetailInfo.getConsigneeAddress();
                    JumpUtil.openAddAddress(this, bodyWrite, true, 1);
                }
                break;
            case R.id.st_refund:
                // The dialog opens at once. Only confirming checks that a detail has loaded and,
                // if so, sends a refund request for this order's id. Cancel just closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setMessage("商品缺货，是否退款给用户？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (orderDetailInfo != null) {
                                    HttpClient.Builder.createRelease()
                                            .applyDistributionRefund(SPUtils.getInstance().getString("token"),
                                                    JsonUtils.mallIdOnlyBody(orderDetailInfo.getId() + ""))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new RxObserver(ToBeShippedOrderDetailsActivity.this, "", true) {
                                                @Override
                                                public void onSuccess(Object o, String extMsg) {
                                                    try {
                                                        // On success the activity closes, and the server's
                                                        // extMsg is shown as the notice.
                                                        ToBeShippedOrderDetailsActivity.this.finish();
                                                        PushToast.getInstance().show("", extMsg);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create()
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ToBeShippedOrderDetailsActivityPermissionsDispatcher.onCallPhonePermissionResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void callPhone() {
    }

    /**
     * Goes straight on to the system permission prompt without showing any explanation first.
     */
    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void showRationale(PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void onPermissionDenied() {

    }

    /**
     * Runs when the user has chosen never to be asked again. It offers to open this app's system
     * details screen, where the permission can be granted by hand.
     */
    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void showAutoStartDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.app_user_auto_start);
            builder.setPositiveButton("立即设置", (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI points the settings screen at this app rather than at a list
                // of apps.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            });
            builder.setNegativeButton("暂时不设置", (dialog, which) -> dialog.dismiss());
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.create().show();
        } catch (Exception e) {

        }
    }
}
