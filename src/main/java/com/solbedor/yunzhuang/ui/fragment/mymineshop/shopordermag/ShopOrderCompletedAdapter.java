/*
 * Binds each completed-order record into one row of the shop's order list. Each row shows the
 * order number, payment time, goods count and total, with a nested list of the order's items.
 * Tapping an item or the shop area opens SellerOrderDetailsActivity for that order.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CommodityStyleAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.OrderManagementInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.SellerOrderDetailsActivity;

import java.util.List;

/**
 * Each row is one RecordsBean. The row layout is passed in by the caller, and the initial data may
 * be null.
 */
public class ShopOrderCompletedAdapter extends BaseQuickAdapter<OrderManagementInfoBody.RecordsBean, BaseViewHolder> {
    public ShopOrderCompletedAdapter(int layoutResId, List<OrderManagementInfoBody.RecordsBean> data) {
        super(layoutResId, data);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final OrderManagementInfoBody.RecordsBean records) {
        // Any exception while binding is caught and printed, leaving the row only partly filled
        // instead of stopping the list.
        try {
            // Gives the item rows of the nested list. It goes as is to CommodityStyleAdapter,
            // which receives it even if empty.
            List<DeliverOrderItemListEntityModel> ordertemList = records.getOrderItemList();
            LinearLayout linCompleteShop = helper.getView(R.id.mLinCompleted);
            ConstraintLayout mConstraintShop = helper.getView(R.id.mConstraintShop);
            RecyclerView rvCommStyle = helper.getView(R.id.rv_commodityStyle);
            SuperTextView mStvOrderNumber = helper.getView(R.id.st_orderNumber);
            ImageView mImgCompletedPic = helper.getView(R.id.mImgCompletedPic);
            SuperTextView mStvOrderPay = helper.getView(R.id.st_waitPayPrice);
            SuperTextView mStvOrderGoods = helper.getView(R.id.mStvOrderGoodsNumber);
            SuperTextView mStvOrderFreight = helper.getView(R.id.mStvOrderFreight);
            // Set on every bind because rows are recycled. This keeps the completed mark showing
            // on each reused view.
            mImgCompletedPic.setVisibility(View.VISIBLE);
            mStvOrderNumber.setText("订单编号：" + records.getOrderNo());
            mStvOrderPay.setText("支付时间：" + records.getPaymentTime());
            mStvOrderGoods.setText("共" + records.getTotalGoodsQuantity() + "件");
            mStvOrderFreight.setText("合计：" + records.getOrderTotalAmount() + "元");
            rvCommStyle.setLayoutManager(new LinearLayoutManager(mContext));
            // A new layout manager and a new item adapter are made on every bind. The nested
            // list's rows reuse the pending-payment display mode.
            CommodityStyleAdapter commodityStyleAdapter = new CommodityStyleAdapter(R.layout.item_order_dev, ordertemList, Filter.PENDING_PAYMENT);
            rvCommStyle.setAdapter(commodityStyleAdapter);

            // A tap on any item of the nested list opens the same order as the row, whichever
            // position was tapped.
            commodityStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    // The id is sent as a string by joining it to an empty string, while
                    // distributionShopId is passed as returned.
                    intent.putExtra("id", "" + records.getId());
                    intent.putExtra("distributionShopId", records.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                }
            });
            // Gives the shop area the same target as the item taps, so both open the details for
            // this record.
            mConstraintShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    intent.putExtra("id", "" + records.getId());
                    intent.putExtra("distributionShopId", records.getDistributionShopId());
                    ActivityUtils.startActivity(intent);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
