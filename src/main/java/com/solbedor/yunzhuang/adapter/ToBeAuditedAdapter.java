/*
 * Shows orders that have a payment application to audit. Each row lists the order number, payment
 * time, goods count and total, and shows the order's items through a nested CommodityStyleAdapter;
 * tapping the header or any item opens SellerOrderDetailsActivity. Two buttons ask for
 * confirmation in an AlertView, then send auditShopOrderPayment with the order id, a status string
 * and the id of the first payment application, and remove the row once the server answers 200. A
 * third button opens ClientPayProveActivity with that application's voucher picture. A countdown
 * on each row shows the time left in a two-day window after the order was created; it starts and
 * stops as the row attaches and detaches.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.OrderManagementInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.SellerOrderDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.ClientPayProveActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ToBeAuditedAdapter extends BaseQuickAdapter<OrderManagementInfoBody.RecordsBean, BaseViewHolder> {

    public ToBeAuditedAdapter(int layoutResId, List<OrderManagementInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderManagementInfoBody.RecordsBean item) {
        // Every binding step sits in one try block, so an exception part way through is only
        // printed, and the later views of that row stay as they were.
        try {
            List<DeliverOrderItemListEntityModel> orderItemList = item.getOrderItemList();
            // Fetched but not set here; the countdown is driven from onViewAttachedToWindow.
            CountdownView countdownView = helper.getView(R.id.countdownView);
            ConstraintLayout mConstraintShop = helper.getView(R.id.mConstraintShop);
            RecyclerView rvCommodityStyle = helper.getView(R.id.rv_commodityStyle);
            SuperTextView stOrderNumber = helper.getView(R.id.st_orderNumber);
            SuperTextView stPayTime = helper.getView(R.id.st_payTime);
            SuperTextView stShowOrderInfo = helper.getView(R.id.st_showOrderInfo);
            SuperTextView stOrderPay = helper.getView(R.id.st_orderPay);
            SuperTextView stOrderNoPay = helper.getView(R.id.st_orderNoPay);
            SuperTextView mStvOrderGoodsNumber = helper.getView(R.id.mStvOrderGoodsNumber);
            SuperTextView mStvOrderFreight = helper.getView(R.id.mStvOrderFreight);

            // Labels show the order number, payment time, total goods quantity and total amount as
            // returned, each behind a fixed Chinese prefix.
            stOrderNumber.setText("订单编号：" + item.getOrderNo());
            stPayTime.setText("支付时间：" + item.getPaymentTime());
            mStvOrderGoodsNumber.setText("共" + item.getTotalGoodsQuantity() + "件");
            mStvOrderFreight.setText("合计：" + item.getOrderTotalAmount() + "元");


            // A new layout manager and nested adapter are created on every bind, so a recycled row
            // shows only the current order's items.
            rvCommodityStyle.setLayoutManager(new LinearLayoutManager(mContext));
            CommodityStyleAdapter commodityStyleAdapter = new CommodityStyleAdapter(R.layout.item_order_dev, orderItemList, Filter.TO_BE_AUDITED);
            rvCommodityStyle.setAdapter(commodityStyleAdapter);
            // Item taps and header taps open the same details screen with the order id as a string
            // and the distribution shop id.
            commodityStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    intent.putExtra("id", item.getId() + "");
                    intent.putExtra("distributionShopId", item.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                }
            });


            // Header taps have their own try, so a failed launch only prints the error.
            mConstraintShop.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    intent.putExtra("id", item.getId() + "");
                    intent.putExtra("distributionShopId", item.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            });

            // After confirmation the no-pay button sends status "2"; apart from that string it
            // matches the pay button below.
            stOrderNoPay.setOnClickListener(v -> new AlertView(mContext.getResources().getString(R.string.order_nopay), null,
                    mContext.getResources().getString(R.string.cancel),
                    null,
                    new String[]{mContext.getResources().getString(R.string.sure)},
                    mContext,
                    AlertView.Style.Alert, (o, position) -> {
                        // Acts only on position 0, and only when the order has at least one
                        // payment application; the first application's id is the one sent. Any
                        // other choice, or an empty or null list, sends nothing.
                        if (position == 0 && item.getOrderPaymentApplyList() != null && !item.getOrderPaymentApplyList().isEmpty()) {

                            // The order id and application id go out as strings, and the token is
                            // read from SPUtils at the moment of confirmation.
                            HttpClient.Builder.createRelease().auditShopOrderPayment(SPUtils.getInstance().getString("token"), JsonUtils.mallOrderStatusBody(item.getId() + "", "2", item.getOrderPaymentApplyList().get(0).getId() + ""))
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BaseInfo>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(BaseInfo baseInfo) {
                                            if (baseInfo.getCode() == 200) {
                                                // The row is found by its item when the response
                                                // arrives, so it follows any shift from earlier
                                                // removals. Other codes and errors leave the
                                                // row in place.
                                                int index = mData.indexOf(item);
                                                if (index >= 0) {
                                                    remove(index);
                                                }

                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed request leaves the row in place and shows a
                                            // retry toast; a non-200 code shows nothing.
                                            PushToast.getInstance().show("", "操作失败，请重试");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });


                        }
                    }).setCancelable(true).setTitleTextSize(15).setMessageTextSize(16).show());

            // The pay button sends status "1", with the same checks, request and removal as the
            // no-pay button.
            stOrderPay.setOnClickListener(v -> new AlertView(mContext.getResources().getString(R.string.order_pay), null,
                    mContext.getResources().getString(R.string.cancel),
                    null,
                    new String[]{mContext.getResources().getString(R.string.sure)},
                    mContext,
                    AlertView.Style.Alert, (o, position) -> {
                        if (position == 0 && item.getOrderPaymentApplyList() != null && !item.getOrderPaymentApplyList().isEmpty()) {

                            HttpClient.Builder.createRelease().auditShopOrderPayment(SPUtils.getInstance().getString("token"), JsonUtils.mallOrderStatusBody(item.getId() + "", "1", item.getOrderPaymentApplyList().get(0).getId() + ""))
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BaseInfo>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(BaseInfo baseInfo) {
                                            if (baseInfo.getCode() == 200) {

                                                // If the order is no longer in mData, nothing is
                                                // removed.
                                                int index = mData.indexOf(item);
                                                if (index >= 0) {
                                                    remove(index);
                                                }


                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            PushToast.getInstance().show("", "操作失败，请重试");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });


                        }
                    }).setCancelable(true).setTitleTextSize(15).setMessageTextSize(16).show());


            stShowOrderInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The voucher comes from the first payment application only. With no
                    // application, a toast reports the voucher as abnormal instead of opening the
                    // viewer.
                    if (item.getOrderPaymentApplyList() != null && item.getOrderPaymentApplyList().size() > 0) {
                        Intent intent = new Intent(mContext, ClientPayProveActivity.class);
                        intent.putExtra("img", item.getOrderPaymentApplyList().get(0).getPaymentVoucherPicture());
                        ActivityUtils.startActivity(intent);

                    } else {
                        PushToast.getInstance().show("", "付款凭证异常");
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Runs each time a row becomes visible, so the countdown is recomputed from the current clock
     * rather than kept from an earlier bind. The holder's adapter position selects the order in
     * mData.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        OrderManagementInfoBody.RecordsBean itemData = mData.get(position);

        CountdownView countdownView = holder.getView(R.id.countdownView);

        //不足两天实现倒计时
        if (TimeUtils.string2Millis(itemData.getCreateTime()) + (2 * 24 * 60 * 60 * 1000) - TimeUtils.getNowMills() > 0) {
            countdownView.start(TimeUtils.string2Millis(itemData.getCreateTime()) + (2 * 24 * 60 * 60 * 1000) - TimeUtils.getNowMills());
            countdownView.setVisibility(View.VISIBLE);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
            countdownView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stops the countdown of a row leaving the screen; it restarts with a fresh value when the row
     * attaches again.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        CountdownView countdownView = holder.getView(R.id.countdownView);
        countdownView.stop();
    }
}
