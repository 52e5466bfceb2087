/*
 * Binds one order row in the pending-shipment state of the order list. convert writes the prices
 * and shop name from the bound RecordsBean and shows or hides the merchant-info button by shop
 * type. It wires the shop, order body, report-problem and merchant-info clicks to that record,
 * then rebuilds the nested goods list labelled "待发货". No network call is made here; every action
 * opens another screen.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.content.Intent;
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
import com.solbedor.yunzhuang.ui.activities.mall.MerchantInfoActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ReportBusinessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.UserOrderStatusDetailsActivity;
import com.solbedor.yunzhuang.util.JumpUtil;

/**
 * 订单管理
 */
public class MyOrderPendingShippingItemProvider extends BaseItemProvider<MyOrderInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it holds only the goods adapter of the row bound last.
     */
    private MyOrderInnerGoodsListAdapter innerGoodsListAdapter;

    /**
     * view type
     */
    @Override
    public int viewType() {
        // View-type key under which the outer multi-type adapter routes pending-shipment records
        // to this provider.
        return 200;
    }

    /**
     * layout id
     */
    @Override
    public int layout() {
        return R.layout.item_myorder_pendingshipping_provider;
    }

    /**
     * Called on every bind and rebind of a recycled view, so each listener and visibility is reset
     * to match this record.
     */
    @Override
    public void convert(BaseViewHolder helper, final MyOrderInfoBody.RecordsBean data, int position) {

        TextView shopName = helper.getView(R.id.st_shopName);
        LinearLayout mLinOrder = helper.getView(R.id.mLinOrder);
        ViewGroup mConLayoutShop = helper.getView(R.id.mConLayoutShop);

        RecyclerView innerRecyclerView = helper.getView(R.id.recyclerViewInner);
        // The id is one step lower than the local name: st_orderStatusI is the report-problem
        // button and st_orderStatusII the merchant-info button.
        TextView st_orderStatusII = helper.getView(R.id.st_orderStatusI);
        TextView st_orderStatusIII = helper.getView(R.id.st_orderStatusII);
        SuperTextView st_itemI = helper.getView(R.id.st_itemI);

        // An amount is written only when it passes its check; otherwise the recycled view keeps
        // its old text. A zero amount is still shown.
        if (data.getOriginalTotalAmount() >= 0) {
            helper.setText(R.id.st_originalPrice, data.getOriginalTotalAmount() + "");
        }

        if (data.getDiscountTotalAmount() >= 0) {
            helper.setText(R.id.st_discountPrice, data.getDiscountTotalAmount() + "");
        }
        if (data.getOrderTotalAmount() >= 0) {
            helper.setText(R.id.st_orderPrice, data.getOrderTotalAmount() + "");
        }
        shopName.setText(data.getShopName());

        //店铺类型为"3"时隐藏商家信息按钮
        String shopType = data.getShopType();
        // Shop type "3" hides the merchant-info button. The else branch shows it again, so a
        // reused view does not stay hidden.
        if (shopType.equals("3")) {
            st_orderStatusIII.setVisibility(View.GONE);
        } else {
            st_orderStatusIII.setVisibility(View.VISIBLE);
        }

        /*
         * 点击进入门店
         * */
        mConLayoutShop.setOnClickListener(v -> {
            try {
                // parseInt on the string shop id throws for non-numeric text. The catch swallows
                // it, so such a tap opens nothing.
                JumpUtil.openStoreWholesale(mContext, Integer.parseInt(data.getShopId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        /*
         * 点击进入订单详情
         * */
        mLinOrder.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                // The detail screen reads the id as a string, so it is built by concatenating with
                // an empty string.
                intent.putExtra("id", "" + data.getId());
                ActivityUtils.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //进入反馈问题界面
        st_orderStatusII.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(mContext, ReportBusinessActivity.class);
                // The report screen gets the id in its own type, the goods list serialized with
                // fastjson, and each amount as a string.
                intent.putExtra("orderId", data.getId());
                intent.putExtra("shopId", data.getShopId());
                intent.putExtra("orderItemList", JSON.toJSONString(data.getOrderItemList()));
                intent.putExtra("orderTotalAmount", "" + data.getOrderTotalAmount());
                intent.putExtra("totalGoodsQuantity", "" + data.getTotalGoodsQuantity());
                intent.putExtra("discountTotalAmount", "" + data.getDiscountTotalAmount());
                intent.putExtra("originalTotalAmount", "" + data.getOriginalTotalAmount());
                ActivityUtils.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        //进入商家信息界面
        st_orderStatusIII.setOnClickListener(v -> {
            try {

                // The merchant screen needs only the order and shop ids.
                Intent intent = new Intent(mContext, MerchantInfoActivity.class);
                intent.putExtra("orderId", data.getId());
                intent.putExtra("shopId", data.getShopId());
                ActivityUtils.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // A new layout manager and adapter on every bind keep the nested list from showing the
        // previous order's goods.
        innerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The "待发货" label and the shop type are passed so the inner adapter can render goods for
        // the pending-shipment state.
        innerGoodsListAdapter = new MyOrderInnerGoodsListAdapter(R.layout.item_myorder_inner_goods_list_layout, data.getOrderItemList(), data.getShopType(), "待发货");
        // Every goods line, at any position, opens the same order detail screen as the order body.
        innerGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Intent intent = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                    intent.putExtra("id", "" + data.getId());
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        innerRecyclerView.setAdapter(innerGoodsListAdapter);
    }
}
