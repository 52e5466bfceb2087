/*
 * Shows one order's details. initData binds the views, reads the order id from the "id" intent
 * extra, sets the title, prepares the item list and then requests the order from the server. The
 * request sends the stored "token", plus a body built from the stored "user_shop_id", the order id
 * and the "distributionShopId" extra. The reply fills the item adapter and the consignee, amount,
 * number, payment and time texts. initOrderItemList must run before loadOrderDetail because the
 * response handler writes into the adapter it creates.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.OrderDetailsAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.QueryOrderDetailInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Describe: 已发订单详情.
 */
public class ShippedOrderDetailsActivity extends BaseNormalTitleActivity {
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.st_name)
    SuperTextView stName;
    @BindView(R.id.st_phone)
    SuperTextView stPhone;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.cl_mainLayout)
    ConstraintLayout clMainLayout;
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
    /**
     * Created in initOrderItemList and null before that. The response handler replaces its data.
     */
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Set from the "id" intent extra in initData and sent in the request body, so it is null if
     * the extra is absent.
     */
    private String orderId;

    private void initOrderItemList() {
        rvOrderItemList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the list is empty until the response arrives.
        orderDetailsAdapter = new OrderDetailsAdapter(R.layout.item_order_details_layout, null);
        rvOrderItemList.setAdapter(orderDetailsAdapter);
    }

    /**
     * The call runs on an io thread, and results are observed on the main thread, where onSuccess
     * can touch views.
     */
    private void loadOrderDetail() {
        HttpClient.Builder.createJava()
                .queryShopOrderDetail(SPUtils.getInstance()
                                .getString("token"),
                        JsonUtils.mallShopDistributionBody(SPUtils.getInstance().getString("user_shop_id"), orderId, getIntent().getStringExtra("distributionShopId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object data, String responseBody) {
                        try {
                            // The untyped data object is serialized back to JSON with Gson and
                            // then parsed by ParseUtils into QueryOrderDetailInfoBody.
                            QueryOrderDetailInfoBody body = ParseUtils.parseObject(new Gson().toJson(data), QueryOrderDetailInfoBody.class);
                            List<DeliverOrderItemListEntityModel> list = body.getOrderItemList();
                            orderDetailsAdapter.setNewData(list);

                            // The label and value are joined by string concatenation, so a null
                            // getter result shows as the text "null".
                            stName.setText("收货人:" + body.getConsigneeName());
                            stPhone.setText(body.getConsigneeMobile());
                            // The four address parts are joined with no separator, as province,
                            // city, district and street in that order.
                            stAddress.setText("收货地址:" + body.getConsigneeProvinceName() + body.getConsigneeCityName()
                                    + body.getConsigneeDistrictName() + body.getConsigneeAddress());

                            // The amounts are shown as the getter returns them, prefixed with the
                            // yuan sign, with no formatting or rounding here.
                            stGoodsTotalAmount.setText("￥" + body.getGoodsTotalAmount());
                            stFreight.setText("￥" + body.getFreight());
                            stOrderTotalAmount.setText("￥" + body.getOrderTotalAmount());
                            stOrderNo.setText("订单编号：" + body.getOrderNo());
                            stPaymentChannelDesc.setText("支付方式：" + body.getPaymentChannelDesc());
                            stCreateTime.setText("下单时间：" + body.getCreateTime());
                            stPaymentTime.setText("支付时间：" + body.getPaymentTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come first because initOrderItemList uses rvOrderItemList.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("id");
        setTitleBold("订单详情", true);
        initOrderItemList();
        // The request is started last, after the adapter exists.
        loadOrderDetail();
    }

    @Override
    protected int getContentLayoutId() {
        // The ids used by the @BindView fields above must all exist in this layout, or binding
        // throws.
        return R.layout.activity_shipped_order_details;
    }
}
