/*
 * Binds each shipped order row: order number, payment time, goods count and total, plus a nested
 * list of its order items rendered by CommodityStyleAdapter in shipped mode. Tapping any item row
 * or the shop area opens the seller order detail screen for the whole order. The logistics button
 * opens the tracking screen for the same order id. All binding runs inside one try block, so an
 * exception there is printed and the views after the failing step are left as they were.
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
import com.solbedor.yunzhuang.ui.activities.mall.ViewLogisticsActivity;

import java.util.List;

/**
 * 已发货
 */
public class ShippedAdapter extends BaseQuickAdapter<OrderManagementInfoBody.RecordsBean, BaseViewHolder> {

    public ShippedAdapter(int layoutResId, List<OrderManagementInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final OrderManagementInfoBody.RecordsBean data) {

        try {
            List<DeliverOrderItemListEntityModel> orderItemList = data.getOrderItemList();

            /*订单编号*/
            SuperTextView st_orderNumber = helper.getView(R.id.st_orderNumber);
            /*支付时间*/
            SuperTextView st_payTime = helper.getView(R.id.st_payTime);
            /*店铺信息布局*/
            ConstraintLayout mConstraintShop = helper.getView(R.id.mConstraintShop);
            /**
             * 查看物流
             */
            SuperTextView st_logistics = helper.getView(R.id.st_logistics);

            /*商品数量*/
            SuperTextView mStvOrderGoodsNumber = helper.getView(R.id.mStvOrderGoodsNumber);
            /*总计*/
            SuperTextView mStvOrderFreight = helper.getView(R.id.mStvOrderFreight);


            // Each value is joined with a string, so a null field shows as the text "null" rather
            // than failing.
            st_orderNumber.setText("订单编号：" + data.getOrderNo() + "");
            st_payTime.setText("支付时间：" + data.getPaymentTime() + "");
            mStvOrderGoodsNumber.setText("共" + data.getTotalGoodsQuantity() + "件");
            mStvOrderFreight.setText("合计：" + data.getOrderTotalAmount() + "元");

            /*商品列表*/
            RecyclerView rv_commodityStyle = helper.getView(R.id.rv_commodityStyle);
            // A new layout manager and inner adapter are created on every bind, so the inner list
            // always reflects the order item list of the row currently bound.
            rv_commodityStyle.setLayoutManager(new LinearLayoutManager(mContext));
            BaseQuickAdapter commodityStyleAdapter = new CommodityStyleAdapter(R.layout.item_order_dev, orderItemList, Filter.SHIPPED);
            rv_commodityStyle.setAdapter(commodityStyleAdapter);
            // The position argument is ignored. Every item row opens the same order, passing the
            // order id as a string and the distribution shop id unchanged.
            commodityStyleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    intent.putExtra("id", data.getId() + "");
                    intent.putExtra("distributionShopId", data.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                }
            });

            /*跳转订单详情*/
            mConstraintShop.setOnClickListener(v -> {
                // Uses the same extras as the item click, so both entry points open the same
                // detail screen for this order.
                try {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    intent.putExtra("id", data.getId() + "");
                    intent.putExtra("distributionShopId", data.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            /*查看物流*/
            st_logistics.setOnClickListener(v -> {
                try {
                    // The tracking screen receives the order id under the key orderId, not under
                    // id as the detail screen does.
                    Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
                    intent.putExtra("orderId", data.getId() + "");
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
