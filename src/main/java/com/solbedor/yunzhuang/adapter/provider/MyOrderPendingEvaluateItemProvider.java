/*
 * Binds one order row in the pending-evaluation state, registered under view type 400. It shows
 * the shop name and the price totals. It sets taps that open the shop, the order detail, an
 * evaluation flow or a report screen. It also builds a nested list of the order's goods.
 * Everything runs inside one try, so an exception is printed and the row is left only partly
 * bound.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyOrderInnerGoodsListAdapter;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.mall.ReportBusinessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.UserOrderStatusDetailsActivity;
import com.solbedor.yunzhuang.util.JumpUtil;

/**
 * 待评价状态 item
 */

public class MyOrderPendingEvaluateItemProvider extends BaseItemProvider<MyOrderInfoBody.RecordsBean, BaseViewHolder> {
    /**
     * This field is reassigned on every convert, so it only refers to the adapter of the row bound
     * most recently. Each row's inner RecyclerView keeps its own adapter.
     */
    private MyOrderInnerGoodsListAdapter innerGoodsListAdapter;

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, MyOrderInfoBody.RecordsBean item, int position) {
        try {
            TextView tvShop = (SuperTextView) helper.getView(R.id.st_shopName);
            LinearLayout mLinOrder = helper.getView(R.id.mLinOrder);
            ViewGroup mConLayoutShop = (ConstraintLayout) helper.getView(R.id.mConLayoutShop);

            RecyclerView recyclerViewInner = helper.getView(R.id.recyclerViewInner);
            TextView tvOrderStatusI = (SuperTextView) helper.getView(R.id.st_orderStatusI);
            TextView tvOrderStatusII = (SuperTextView) helper.getView(R.id.st_orderStatusII);

            // The order and original prices are shown only when above zero; a zero discount is
            // still shown. Otherwise the order and original price text is cleared, while a
            // negative discount leaves the view's existing text, which may come from a recycled row.
            if (item.getOriginalTotalAmount()> 0){
                helper.setText(R.id.st_originalPrice,"" + item.getOriginalTotalAmount());
            } else {
                helper.setText(R.id.st_originalPrice, "");
            }
            if (item.getDiscountTotalAmount() >= 0){
                helper.setText(R.id.st_discountPrice,"" + item.getDiscountTotalAmount());
            }
            if (item.getOrderTotalAmount()> 0){
                helper.setText(R.id.st_orderPrice,"" + item.getOrderTotalAmount());
            } else {
                helper.setText(R.id.st_orderPrice, "");
            }

            tvShop.setText(item.getShopName());

            // shopId is held as a string and parsed to int when tapped. A null or non-numeric id
            // throws NumberFormatException, which is caught and printed, so the tap then does
            // nothing.
            mConLayoutShop.setOnClickListener(v -> {
                try{
                    JumpUtil.openStoreWholesale(mContext, Integer.parseInt(item.getShopId()));
                }catch(Exception e){
                    e.printStackTrace();
                }
            });
            mLinOrder.setOnClickListener(v -> {
                try{
                    Intent intent = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                    intent.putExtra("id", "" + item.getId());
                    ActivityUtils.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
            // The choice depends on the item count. Exactly one item opens the comment screen for
            // that item directly, and more than one opens the evaluation list for the whole order.
            // A null or empty list does nothing, and the two size checks never both match.
            tvOrderStatusI.setOnClickListener(v -> {
                if (item.getOrderItemList() == null) return;
                if (item.getOrderItemList().size() == 1){
                    JumpUtil.openPublishComments(mContext, item.getOrderItemList().get(0));
                }
                if (item.getOrderItemList().size() > 1){
                    JumpUtil.openUserEvaluateList(mContext,item.getId(),item.getShopName(),item.getOrderItemList());
                }
            });
            // The report screen gets the order and shop ids as they are. The goods list is
            // serialized to a JSON string, and the totals and quantity are turned into strings.
            tvOrderStatusII.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ReportBusinessActivity.class);
                    intent.putExtra("orderId", item.getId());
                    intent.putExtra("shopId", item.getShopId());
                    intent.putExtra("orderItemList", JSON.toJSONString(item.getOrderItemList()));
                    intent.putExtra("orderTotalAmount", ""+item.getOrderTotalAmount());
                    intent.putExtra("totalGoodsQuantity", ""+item.getTotalGoodsQuantity());
                    intent.putExtra("discountTotalAmount", ""+item.getDiscountTotalAmount());
                    intent.putExtra("originalTotalAmount", ""+item.getOriginalTotalAmount());
                    ActivityUtils.startActivity(intent);
                }
            });

            // A new layout manager and adapter are created on every bind. This replaces whatever
            // goods a recycled row was showing, and the inner adapter also receives the shop type
            // and a fixed status label.
            recyclerViewInner.setLayoutManager(new LinearLayoutManager(mContext));
            innerGoodsListAdapter = new MyOrderInnerGoodsListAdapter(R.layout.item_myorder_inner_goods_list_layout, item.getOrderItemList(), item.getShopType(), "待评价");
            // A tap on any goods line opens the same order detail as tapping the order itself. The
            // tapped position is ignored.
            innerGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        Intent intent = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                        intent.putExtra("id", "" + item.getId());
                        ActivityUtils.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            recyclerViewInner.setAdapter(innerGoodsListAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public int viewType() {
        // The adapter routes items to this provider by this value, so 400 must stay unique among
        // the providers registered with it.
        return 400;
    }

    @Override
    public int layout() {
        return R.layout.item_myorder_pendingevalute_provider;
    }
}
