/*
 * Binds the rows with view type 400, which the list adapter gives to status "2". Each bind fills
 * in the order number, payment time, item count and total, then builds a nested list of the
 * order's goods. It wires three taps: a goods row or the shop block opens the seller order detail
 * screen, and the logistics text opens the logistics screen. This provider is built without an
 * adapter reference, so it never changes the list's data.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopadapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CommodityStyleAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.SellerOrderDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ViewLogisticsActivity;

import java.util.List;

public class ShopOrderPendingEvaluateItemProvider extends BaseItemProvider<MyOrderInfoBody.RecordsBean,BaseViewHolder> {
    @Override
    public int viewType() {
        // Must equal the 400 that ShopOrderAllAdapter.getViewType returns for status "2", or this
        // class will not bind those rows.
        return 400;
    }

    @Override
    public int layout() {
        return R.layout.shipped_item_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder,MyOrderInfoBody.RecordsBean myOrderInfoModel, int i) {
        // An exception anywhere below is printed, and the rest of the bind is skipped. A recycled
        // row can then keep the text and listeners of the order it showed before.
        try {
            List<DeliverOrderItemListEntityModel> commodityStyleModelList = myOrderInfoModel.getOrderItemList();
            TextView st_orderNumber = baseViewHolder.getView(R.id.st_orderNumber);
            TextView st_payTime = baseViewHolder.getView(R.id.st_payTime);
            TextView st_logistics = baseViewHolder.getView(R.id.st_logistics);
            TextView mStvOrderGoodsNumber = baseViewHolder.getView(R.id.mStvOrderGoodsNumber);
            TextView mStvOrderFreight = baseViewHolder.getView(R.id.mStvOrderFreight);
            ConstraintLayout mConstraintShop = baseViewHolder.getView(R.id.mConstraintShop);

            st_orderNumber.setText("订单编号："+myOrderInfoModel.getOrderNo());
            st_payTime.setText("支付时间："+myOrderInfoModel.getPaymentTime());
            mStvOrderGoodsNumber.setText("共"+myOrderInfoModel.getTotalGoodsQuantity()+"件");
            mStvOrderFreight.setText("合计：" + myOrderInfoModel.getOrderTotalAmount() + "元");
            RecyclerView rv_commodityStyle = baseViewHolder.getView(R.id.rv_commodityStyle);
            // A new layout manager and inner adapter are built on every bind, so the nested list
            // shows this order's goods and not those of the holder's previous order.
            rv_commodityStyle.setLayoutManager(new LinearLayoutManager(mContext));
            CommodityStyleAdapter adapter = new CommodityStyleAdapter(R.layout.item_order_dev
                    ,  commodityStyleModelList,Filter.SHIPPED);
            rv_commodityStyle.setAdapter(adapter);
            // Listeners are set again on each bind so that they capture the current
            // myOrderInfoModel. The detail screen gets the id as text and the distribution shop id
            // as the getter returns it.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    intent.putExtra("id",""+myOrderInfoModel.getId());
                    intent.putExtra("distributionShopId",myOrderInfoModel.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                }
            });
            // Tapping the shop block opens the same detail screen, with the same extras, as
            // tapping a goods row.
            mConstraintShop.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                intent.putExtra("id",""+myOrderInfoModel.getId());
                intent.putExtra("distributionShopId",myOrderInfoModel.getDistributionShopId());
                ActivityUtils.startActivity(intent);
            });


            st_logistics.setOnClickListener(new View.OnClickListener() {//查看物流
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
                    // The logistics screen reads the order id under the key "orderId", not under
                    // "id" as the detail screen does.
                    intent.putExtra("orderId", "" + myOrderInfoModel.getId());
                    ActivityUtils.startActivity(intent);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
