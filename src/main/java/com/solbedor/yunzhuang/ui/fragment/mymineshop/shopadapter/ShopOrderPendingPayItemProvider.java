/*
 * Binds the rows with view type 100. The list adapter gives that type to status "0" and to every
 * status it does not recognise. Each bind shows the order number, payment time, item count and
 * total. It also fills a nested list of the order's goods, and a tap on any goods row opens the
 * seller order detail screen with the order id and distribution shop id.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopadapter;

import android.content.Intent;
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

import java.util.List;

public class ShopOrderPendingPayItemProvider extends BaseItemProvider<MyOrderInfoBody.RecordsBean,BaseViewHolder> {
    /**
     * The list adapter this provider was registered on. Inside convert, the name adapter refers to
     * the local inner adapter instead of this field.
     */
    private final ShopOrderAllAdapter adapter;
    public ShopOrderPendingPayItemProvider(ShopOrderAllAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.pending_payment_item_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyOrderInfoBody.RecordsBean myOrderInfoModel, int i) {
        // An exception anywhere below is printed and ends the bind early, so later views keep
        // whatever the recycled holder last showed.
        try {
            List<DeliverOrderItemListEntityModel> commodityStyleModelList = myOrderInfoModel.getOrderItemList();
            RecyclerView rv_commodityStyle = baseViewHolder.getView(R.id.rv_commodityStyle);
            TextView st_orderNumber = baseViewHolder.getView(R.id.st_orderNumber);
            TextView st_waitPayPrice = baseViewHolder.getView(R.id.st_waitPayPrice);
            TextView mStvOrderGoodsNumber = baseViewHolder.getView(R.id.mStvOrderGoodsNumber);
            TextView mStvOrderFreight = baseViewHolder.getView(R.id.mStvOrderFreight);

            st_orderNumber.setText("订单编号："+myOrderInfoModel.getOrderNo());
            st_waitPayPrice.setText("支付时间："+myOrderInfoModel.getPaymentTime());
            mStvOrderGoodsNumber.setText("共"+myOrderInfoModel.getTotalGoodsQuantity()+"件");
            mStvOrderFreight.setText("合计：" + myOrderInfoModel.getOrderTotalAmount() + "元");
            // The layout manager and the inner adapter are replaced on every bind, so the nested
            // list always reflects this order's item list.
            rv_commodityStyle.setLayoutManager(new LinearLayoutManager(mContext));

            // The inner adapter is built from this order's item list, with Filter.PENDING_PAYMENT
            // as its third argument.
            CommodityStyleAdapter adapter = new CommodityStyleAdapter(R.layout.item_order_dev
                    ,  commodityStyleModelList,Filter.PENDING_PAYMENT);
            rv_commodityStyle.setAdapter(adapter);
            // The listener is rebuilt on each bind so that it captures this row's order, not the
            // order the holder showed before.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    // String concatenation turns the id into text, so a null id would arrive as
                    // "null".
                    intent.putExtra("id",""+myOrderInfoModel.getId());
                    intent.putExtra("distributionShopId",myOrderInfoModel.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
