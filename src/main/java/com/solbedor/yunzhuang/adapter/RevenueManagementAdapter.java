/*
 * Binds one shop revenue order per row. The order number, consignee, time and total amount are
 * written after fixed labels. The order's item list is shown in a nested vertical list backed by
 * RevenueManagementInnerAdapter.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.StatsShopRevenueInfoBody;

import java.util.List;

public class RevenueManagementAdapter extends BaseQuickAdapter<StatsShopRevenueInfoBody.OrderPageInfoBean.RecordsBean, BaseViewHolder> {
    /**
     * The raw List is accepted unchecked; its elements must be RecordsBean, or convert fails with
     * a ClassCastException.
     */
    public RevenueManagementAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, StatsShopRevenueInfoBody.OrderPageInfoBean.RecordsBean item) {
        List<StatsShopRevenueInfoBody.OrderPageInfoBean.RecordsBean.OrderItemListBean> itemList = item.getOrderItemList();
        SuperTextView stOrderNumber = helper.getView(R.id.st_orderNumber);
        SuperTextView stReceiveName = helper.getView(R.id.st_receiveName);
        SuperTextView stReceiveTime = helper.getView(R.id.st_receiveTime);
        SuperTextView stTotalMoney = helper.getView(R.id.st_totalMoney);
        RecyclerView mRecyclerView = helper.getView(R.id.rv_commodityStyle);
        stOrderNumber.setText("订单编号：" + item.getOrderNo());
        stReceiveName.setText("收货人：" + item.getConsigneeName());
        stReceiveTime.setText("收货时间：" + item.getPaymentTime());
        stTotalMoney.setText("成交金额：" + item.getOrderTotalAmount());
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // drops the previous order's goods and shows only this record's getOrderItemList().
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(new RevenueManagementInnerAdapter(R.layout.commodity_style_item_layout, itemList));
    }
}
