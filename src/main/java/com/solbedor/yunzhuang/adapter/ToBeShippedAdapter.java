/*
 * Binds order records for a list of orders to ship. Each row shows the order number, payment time,
 * goods count and total, plus the order's items through a nested CommodityStyleAdapter built with
 * the TO_BE_SHIPPED filter. Tapping an item or the shop header opens SellerOrderDetailsActivity
 * for the order. A deliver button opens ToDeliverGoodsActivity and is shown only when the order's
 * shop id matches the one stored under user_shop_id.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.OrderManagementInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.SellerOrderDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.ToDeliverGoodsActivity;

import java.util.List;

public class ToBeShippedAdapter extends BaseQuickAdapter<OrderManagementInfoBody.RecordsBean,BaseViewHolder> {

    public ToBeShippedAdapter(int layoutResId, List<OrderManagementInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderManagementInfoBody.RecordsBean item) {
        // Any exception during binding is only printed, and the rest of the row is left as it was.
        try {
            List<DeliverOrderItemListEntityModel> orderItemList = item.getOrderItemList();

            SuperTextView stDeliverGoods = helper.getView(R.id.st_deliverGoods);
            RecyclerView rvCommodityStyle = helper.getView(R.id.rv_commodityStyle);
            SuperTextView mStvOrderGoodsNumber = helper.getView(R.id.mStvOrderGoodsNumber);
            SuperTextView mStvOrderFreight = helper.getView(R.id.mStvOrderFreight);
            ConstraintLayout mConstraintShop = helper.getView(R.id.mConstraintShop);
            SuperTextView stOrderNumber = helper.getView(R.id.st_orderNumber);
            SuperTextView stPayTime = helper.getView(R.id.st_payTime);

            mStvOrderGoodsNumber.setText("共"+item.getTotalGoodsQuantity()+"件");
            mStvOrderFreight.setText("合计："+item.getOrderTotalAmount()+"元");
            stOrderNumber.setText("订单编号："+item.getOrderNo());
            stPayTime.setText("支付时间："+item.getPaymentTime());



            // The stored shop id is compared as a string with the order's shop id; a stored "15"
            // and a shopId of 15 both give "15", so the button shows. Visibility is set in both
            // branches, so a recycled row never keeps the previous order's button state.
            if (SPUtils.getInstance().getString("user_shop_id").equals(item.getShopId() + "")) {
                stDeliverGoods.setVisibility(View.VISIBLE);
            } else {
                stDeliverGoods.setVisibility(View.GONE);
            }

            // The nested list is rebuilt on each bind, so it always reflects this order's items.
            rvCommodityStyle.setLayoutManager(new LinearLayoutManager(mContext));
            CommodityStyleAdapter commodityStyleAdapter = new CommodityStyleAdapter(R.layout.item_order_dev, orderItemList, Filter.TO_BE_SHIPPED);
            rvCommodityStyle.setAdapter(commodityStyleAdapter);
            // Any item tap opens details for the whole order, whichever item position was tapped.
            commodityStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    intent.putExtra("id",item.getId()+"");
                    intent.putExtra("distributionShopId",item.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                }
            });

            // The switch is on the constant TO_BE_SHIPPED. Both of its cases open the same details
            // screen with the order id as a string and the distribution shop id.
            mConstraintShop.setOnClickListener(v -> {
                switch (Filter.TO_BE_SHIPPED) {
                    case TO_BE_SHIPPED:
                        Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                        intent.putExtra("id",item.getId()+"");
                        intent.putExtra("distributionShopId",item.getDistributionShopId());
                        ActivityUtils.startActivity(intent);
                        break;
                    case SHIPPED:
                        Intent intent1 = new Intent(mContext, SellerOrderDetailsActivity.class);
                        intent1.putExtra("id",item.getId()+"");
                        intent1.putExtra("distributionShopId",item.getDistributionShopId());
                        ActivityUtils.startActivity(intent1);
                        break;
                }
            });

            // Only the order id is passed to the delivery screen.
            stDeliverGoods.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ToDeliverGoodsActivity.class);
                intent.putExtra("id",item.getId()+"");
                ActivityUtils.startActivity(intent);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
