/*
 * Binds the rows with view type 300, which the list adapter gives to status "1". Along with the
 * order number, payment time, count, total and nested goods list, it shows a delivery button. That
 * button appears only when the shop id saved in SPUtils under "user_shop_id" matches the order's
 * shop id. A tap on a goods row or on the shop block opens the seller order detail screen, and the
 * delivery button opens ToDeliverGoodsActivity with the order id.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopadapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CommodityStyleAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.SellerOrderDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.ToDeliverGoodsActivity;

import java.util.List;

public class ShopOrderPendingReceiveItemProvider extends BaseItemProvider<MyOrderInfoBody.RecordsBean,BaseViewHolder> {
    /**
     * The list adapter this provider was registered on. Inside convert, a local variable of the
     * same name hides it.
     */
    private final ShopOrderAllAdapter adapter;
    public ShopOrderPendingReceiveItemProvider(ShopOrderAllAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.to_be_shipped_item_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyOrderInfoBody.RecordsBean myOrderInfoModel, int i) {
        // An exception anywhere below is printed and stops the bind, leaving the later views as
        // the recycled holder had them.
        try {
            List<DeliverOrderItemListEntityModel> commodityStyleModelList = myOrderInfoModel.getOrderItemList();
            TextView st_deliverGoods = baseViewHolder.getView(R.id.st_deliverGoods);
            RecyclerView rv_commodityStyle = baseViewHolder.getView(R.id.rv_commodityStyle);
            TextView mStvOrderGoodsNumber = baseViewHolder.getView(R.id.mStvOrderGoodsNumber);
            TextView mStvOrderFreight = baseViewHolder.getView(R.id.mStvOrderFreight);
            ConstraintLayout mConstraintShop = baseViewHolder.getView(R.id.mConstraintShop);
            TextView st_orderNumber = baseViewHolder.getView(R.id.st_orderNumber);
            TextView st_payTime = baseViewHolder.getView(R.id.st_payTime);
            mStvOrderGoodsNumber.setText("共"+myOrderInfoModel.getTotalGoodsQuantity()+"件");
            mStvOrderFreight.setText("合计：" + myOrderInfoModel.getOrderTotalAmount() + "元");
            st_orderNumber.setText("订单编号："+myOrderInfoModel.getOrderNo());
            st_payTime.setText("支付时间："+myOrderInfoModel.getPaymentTime());
            // The order's shop id is turned into text before the comparison. Example: a stored
            // "15" matches a shop id of 15, and any other stored value hides the button.
            if(SPUtils.getInstance().getString("user_shop_id").equals(""+myOrderInfoModel.getShopId())){
                st_deliverGoods.setVisibility(View.VISIBLE);
            }else{
                // Both branches set visibility because holders are reused. Without the else, a row
                // could keep the button visible for another shop's order.
                st_deliverGoods.setVisibility(View.GONE);
            }
            // A fresh layout manager on each bind keeps the nested list from carrying state over
            // from the holder's previous order.
            rv_commodityStyle.setLayoutManager(new LinearLayoutManager(mContext));

            // From here on, adapter means this local inner adapter, built with
            // Filter.TO_BE_SHIPPED and this order's items.
            CommodityStyleAdapter adapter = new CommodityStyleAdapter(R.layout.item_order_dev
                    ,  commodityStyleModelList,Filter.TO_BE_SHIPPED);
            rv_commodityStyle.setAdapter(adapter);
            // All listeners are reassigned on every bind so that each one captures the current
            // myOrderInfoModel.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    intent.putExtra("id",""+myOrderInfoModel.getId());
                    intent.putExtra("distributionShopId",myOrderInfoModel.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                }
            });
            // The shop block opens the same detail screen, with the same id and distribution shop
            // id extras, as a goods row.
            mConstraintShop.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                intent.putExtra("id",""+myOrderInfoModel.getId());
                intent.putExtra("distributionShopId",myOrderInfoModel.getDistributionShopId());
                ActivityUtils.startActivity(intent);
            });

            // The listener is set even when the button is hidden. A hidden view takes no taps, so
            // only a matching shop can start delivery.
            st_deliverGoods.setOnClickListener(v -> {//去发货
                Intent intent = new Intent(mContext, ToDeliverGoodsActivity.class);
                // The delivery screen gets only the order id as text, without the distribution
                // shop id.
                intent.putExtra("id",""+myOrderInfoModel.getId());
                ActivityUtils.startActivity(intent);
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
