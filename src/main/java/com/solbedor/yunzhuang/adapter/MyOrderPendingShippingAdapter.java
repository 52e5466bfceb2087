/*
 * Binds each order row of the pending-shipment list: the shop name, the price texts, a nested
 * goods list, a feedback button and a buy-again button that is hidden for shop type "3". Every
 * bind replaces the listeners so they capture the current item. Taps only open other screens, with
 * the order's ids and totals as extras; no request is sent from here.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.mall.MerchantInfoActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ReportBusinessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.UserOrderStatusDetailsActivity;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

public class MyOrderPendingShippingAdapter extends BaseQuickAdapter<MyOrderInfoBody.RecordsBean, BaseViewHolder> {
    /**
     * Overwritten on every bind, so it holds only the last bound row's inner adapter.
     */
    private MyOrderInnerGoodsListAdapter innerGoodsAdapter;

    public MyOrderPendingShippingAdapter(int layoutResId, @Nullable List<MyOrderInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each bound holder, new or recycled; everything is rebound because a recycled holder
     * still carries the previous order's texts and listeners.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, MyOrderInfoBody.RecordsBean item) {
        try {
            TextView mConShopName = helper.getView(R.id.st_shopName);
            LinearLayout mLinOrder = helper.getView(R.id.mLinOrder);
            ConstraintLayout mConLayoutShop = helper.getView(R.id.mConLayoutShop);
            RecyclerView recyclerViewInner = helper.getView(R.id.recyclerViewInner);
            // In this layout st_orderStatusI is the feedback button and st_orderStatusII the
            // buy-again button.
            TextView mTvOrderBack = helper.getView(R.id.st_orderStatusI);
            TextView mTvByOrderAgain = helper.getView(R.id.st_orderStatusII);

            SuperTextView st_itemI = helper.getView(R.id.st_itemI);
            //原价
            if (item.getOriginalTotalAmount() > 0) {
                // Only positive original and total prices are written, and the discount also when
                // zero. Otherwise the view is cleared.
                helper.setText(R.id.st_originalPrice, "" + item.getOriginalTotalAmount());
            } else {
                helper.setText(R.id.st_originalPrice, "");
            }
            //折扣
            if (item.getDiscountTotalAmount() >= 0) {
                helper.setText(R.id.st_discountPrice, "" + item.getDiscountTotalAmount());
            } else {
                // Unlike the pending-receipt rows, a negative discount clears the text here, so a
                // recycled holder shows no stale amount.
                helper.setText(R.id.st_discountPrice, "");
            }
            //总价
            if (item.getOrderTotalAmount() > 0) {
                helper.setText(R.id.st_orderPrice, "" + item.getOrderTotalAmount());
            } else {
                helper.setText(R.id.st_orderPrice, "");
            }
            mConShopName.setText(item.getShopName());
            // The else branch restores the button on holders that last showed a type "3" shop.
            if ("3".equals(item.getShopType())) {
                mTvByOrderAgain.setVisibility(View.GONE);
            } else {
                mTvByOrderAgain.setVisibility(View.VISIBLE);
            }
            //整个商家布局点击事件
            mConLayoutShop.setOnClickListener(v -> {
                // A null or non-integer shop id makes parseInt throw; it is printed and the tap
                // does nothing.
                try {
                    //跳转到商家
                    JumpUtil.openStoreWholesale(mContext, Integer.parseInt(item.getShopId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            //个人订单点击事件
            mLinOrder.setOnClickListener(v -> {
                try {
                    Intent intent1 = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                    intent1.putExtra("id", "" + item.getId());
                    ActivityUtils.startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            //订单反馈
            mTvOrderBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent12 = new Intent(mContext, ReportBusinessActivity.class);
                    intent12.putExtra("orderId", item.getId());
                    intent12.putExtra("shopId", item.getShopId());
                    // The goods list travels as one fastjson string and the amounts as Strings,
                    // while orderId and shopId keep the getters' own types.
                    intent12.putExtra("orderItemList", JSON.toJSONString(item.getOrderItemList()));
                    intent12.putExtra("orderTotalAmount",""+item.getOrderTotalAmount());
                    intent12.putExtra("totalGoodsQuantity",""+item.getTotalGoodsQuantity());
                    intent12.putExtra("discountTotalAmount",""+item.getDiscountTotalAmount());
                    intent12.putExtra("originalTotalAmount",""+item.getOriginalTotalAmount());
                    ActivityUtils.startActivity(intent12);
                }
            });
            //再来一单
            mTvByOrderAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buy-again opens the merchant screen with only the order and shop ids.
                    Intent intent = new Intent(mContext, MerchantInfoActivity.class);
                    intent.putExtra("orderId", item.getId());
                    intent.putExtra("shopId", item.getShopId());
                    ActivityUtils.startActivity(intent);
                }
            });

            //商品数据
            recyclerViewInner.setLayoutManager(new LinearLayoutManager(mContext));
            // Rebuilt on each bind with this item's goods, its shop type and a fixed status string
            // that differs from the one the pending-receipt adapter passes.
            innerGoodsAdapter = new MyOrderInnerGoodsListAdapter(R.layout.item_myorder_inner_goods_list_layout, item.getOrderItemList(), item.getShopType(), "\u5f85\u53d1\u8d27");
            innerGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                // Any goods row opens this order's detail screen; the position is ignored.
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        Intent intent12 = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                        intent12.putExtra("id", "" + item.getId());
                        ActivityUtils.startActivity(intent12);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            recyclerViewInner.setAdapter(innerGoodsAdapter);
        } catch (Exception e) {
            // Any exception while binding is printed, leaving the row partly bound.
            e.printStackTrace();
        }
    }
}
