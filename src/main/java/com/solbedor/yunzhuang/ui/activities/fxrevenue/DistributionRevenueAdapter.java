/*
 * Renders one card per revenue order, showing its order number, amount, consignee, payment time
 * and commission, plus a nested list of its order lines. Each bind creates a new
 * DistributionOrderItemAdapter and LinearLayoutManager for that order's orderItemList. Because
 * setAdapter replaces the old adapter, a recycled card never keeps the previous order's lines.
 */
package com.solbedor.yunzhuang.ui.activities.fxrevenue;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverRecordsEntityModel;

import java.util.List;

public class DistributionRevenueAdapter extends BaseQuickAdapter<DeliverRecordsEntityModel, BaseViewHolder> {
    public DistributionRevenueAdapter(int layoutResId, @Nullable List<DeliverRecordsEntityModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverRecordsEntityModel item) {
        try {
            SuperTextView mStvProfitOrderNo = helper.getView(R.id.mStvProfitOrderNo);
            SuperTextView mStvProfitOrderMoney = helper.getView(R.id.mStvProfitOrderMoney);
            SuperTextView mStvProfitOrderName = helper.getView(R.id.mStvProfitOrderName);
            SuperTextView mStvProfitOrderTime = helper.getView(R.id.mStvProfitOrderTime);
            SuperTextView mStvProfitOrderCommission = helper.getView(R.id.mStvProfitOrderCommission);
            // Fields are concatenated as they are, so a null value shows as the text "null" after
            // its label.
            mStvProfitOrderNo.setText("订单编号：" + item.orderNo);
            mStvProfitOrderMoney.setText("成交金额：" + item.orderTotalAmount);
            mStvProfitOrderName.setText("收货人：" + item.consigneeName);
            mStvProfitOrderTime.setText("支付时间：" + item.paymentTime);
            mStvProfitOrderCommission.setText("分销佣金：" + item.commissionTotalAmount);

            RecyclerView mOrderItemRecyclerView = helper.getView(R.id.mOrderItemRecyclerView);
            // BaseQuickAdapter substitutes an empty list for null data, so an order with no
            // orderItemList shows an empty nested list.
            DistributionOrderItemAdapter adapter = new DistributionOrderItemAdapter(R.layout.item_order_distribution, item.orderItemList);
            mOrderItemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mOrderItemRecyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
