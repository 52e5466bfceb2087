/*
 * Fills one order row in ShopOrderAllAdapter's multi-type list. Order number, payment time, goods
 * count and total go into SuperTextViews, the mImgCompletedPic image is made visible, and the
 * order's items are shown in a nested vertical RecyclerView. Tapping any nested item opens
 * SellerOrderDetailsActivity for the whole order, passing its id and distributionShopId.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CommodityStyleAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.SellerOrderDetailsActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopadapter.ShopOrderAllAdapter;

import java.util.List;

public class ShopOrderPendingCompletedItemProvider extends BaseItemProvider<MyOrderInfoBody.RecordsBean, BaseViewHolder> {

    private final ShopOrderAllAdapter parentAdapter;

    public ShopOrderPendingCompletedItemProvider(ShopOrderAllAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }


    @Override
    public int viewType() {
        // The multi-type parent adapter sends records whose type resolves to 500 to this provider,
        // so this value must stay distinct from the other providers' types.
        return 500;
    }


    @Override
    public int layout() {
        // Reuses the pending-payment row layout, so every view id looked up in convert must exist
        // in pending_payment_item_layout.
        return R.layout.pending_payment_item_layout;
    }


    @Override
    public void convert(BaseViewHolder holder, MyOrderInfoBody.RecordsBean record, int position) {
        // Any exception thrown while binding, such as from a missing view id, is only printed, and
        // the row is left partly filled.
        try {
            List<DeliverOrderItemListEntityModel> data = record.getOrderItemList();
            RecyclerView commodityStyleRecyclerView = holder.getView(R.id.rv_commodityStyle);
            SuperTextView orderNumberView = holder.getView(R.id.st_orderNumber);
            ImageView completedPicView = holder.getView(R.id.mImgCompletedPic);
            SuperTextView paymentTimeView = holder.getView(R.id.st_waitPayPrice);
            SuperTextView goodsNumberView = holder.getView(R.id.mStvOrderGoodsNumber);
            SuperTextView totalAmountView = holder.getView(R.id.mStvOrderFreight);
            completedPicView.setVisibility(View.VISIBLE);
            // Values are joined by string concatenation, so a null reference value shows as the
            // text null after its label.
            orderNumberView.setText("订单编号：" + record.getOrderNo());
            paymentTimeView.setText("支付时间：" + record.getPaymentTime());
            goodsNumberView.setText("共" + record.getTotalGoodsQuantity() + "件");
            totalAmountView.setText("合计：" + record.getOrderTotalAmount() + "元");
            // A new layout manager and CommodityStyleAdapter are created on every bind, so the
            // nested list always reflects the current record's items rather than those of a
            // recycled row.
            commodityStyleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            BaseQuickAdapter<DeliverOrderItemListEntityModel, BaseViewHolder> commodityStyleAdapter =
                    new CommodityStyleAdapter(R.layout.item_order_dev, data, Filter.PENDING_PAYMENT);
            commodityStyleRecyclerView.setAdapter(commodityStyleAdapter);
            // The inner position is ignored: whichever item is tapped, the details screen opens
            // for the enclosing record.
            commodityStyleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    // The id is sent as a String through concatenation, while distributionShopId
                    // goes in with whatever type its getter returns.
                    intent.putExtra("id", record.getId() + "");
                    intent.putExtra("distributionShopId", record.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
