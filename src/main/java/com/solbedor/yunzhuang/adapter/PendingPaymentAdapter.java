/*
 * Binds order records into rows that show the order number, the payment time, the item count and
 * the total amount. Each row holds a nested list of the order's items, drawn by a
 * CommodityStyleAdapter in PENDING_PAYMENT mode. Tapping any nested item or the shop area opens
 * SellerOrderDetailsActivity with the order id and the distribution shop id. The whole bind runs
 * inside a try block that only prints the stack trace, so a row whose data throws is left partly
 * bound instead of stopping the list.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.OrderManagementInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.SellerOrderDetailsActivity;

import java.util.List;

/**
 * 待支付适配器
 */
public class PendingPaymentAdapter extends BaseQuickAdapter<OrderManagementInfoBody.RecordsBean, BaseViewHolder> {


    /**
     * The raw list is handed to the base as is; its items are expected to be RecordsBean.
     */
    public PendingPaymentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderManagementInfoBody.RecordsBean bean) {
        try {
            // This list feeds the nested adapter as is, so a null or empty list gives an empty
            // nested list.
            List<DeliverOrderItemListEntityModel> list = bean.getOrderItemList();

            ConstraintLayout mConstraintShop = helper.getView(R.id.mConstraintShop);
            RecyclerView mRvCommodityStyle = helper.getView(R.id.rv_commodityStyle);
            SuperTextView mStvOrderNumber = helper.getView(R.id.st_orderNumber);
            SuperTextView mStvWaitPayPrice = helper.getView(R.id.st_waitPayPrice);

            SuperTextView mStvOrderGoodsNumber = helper.getView(R.id.mStvOrderGoodsNumber);
            SuperTextView mStvOrderFreight = helper.getView(R.id.mStvOrderFreight);


            mStvOrderNumber.setText("订单编号：" + bean.getOrderNo());
            // This view shows the payment time under its label.
            mStvWaitPayPrice.setText("支付时间：" + bean.getPaymentTime());

            // Quantity 3 gives "共3件", and an amount of 58.5 gives "合计：58.5元", with values printed
            // exactly as the getters return them.
            mStvOrderGoodsNumber.setText("共" + bean.getTotalGoodsQuantity() + "件");
            mStvOrderFreight.setText("合计：" + bean.getOrderTotalAmount() + "元");

            // A new layout manager and nested adapter are made on every bind, so a recycled row
            // rebuilds its item list for the new order.
            mRvCommodityStyle.setLayoutManager(new LinearLayoutManager(mContext));
            CommodityStyleAdapter styleAdapter = new CommodityStyleAdapter(R.layout.item_order_dev, list, Filter.PENDING_PAYMENT);

            mRvCommodityStyle.setAdapter(styleAdapter);

            // A tap on any nested item ignores which item it was and opens the same order screen
            // as the shop area.
            styleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    // The id is sent as a string, while distributionShopId is put in the intent
                    // with the type the getter returns.
                    intent.putExtra("id", "" + bean.getId());
                    intent.putExtra("distributionShopId", bean.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                }
            });
            mConstraintShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    intent.putExtra("id", "" + bean.getId());
                    intent.putExtra("distributionShopId", bean.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                }
            });

        } catch (Exception e) {
            // Errors while binding are only printed; nothing is shown to the user.
            e.printStackTrace();
        }
    }
}
