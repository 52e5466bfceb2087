/*
 * Binds each order awaiting review to a card showing the shop name, the original, discount and
 * order totals, and a nested list of order lines drawn by MyOrderInnerGoodsListAdapter. Tapping
 * the shop opens the shop page. Tapping the order area or any nested goods row opens the order
 * detail screen with the order id. The first status button starts writing reviews, and the second
 * opens the report screen with the order's data as string extras. The whole bind is wrapped so any
 * exception is printed and the row is left partly filled.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.mall.ReportBusinessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.UserOrderStatusDetailsActivity;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

public class MyOrderPendingEvaluateAdapter extends BaseQuickAdapter<MyOrderInfoBody.RecordsBean, BaseViewHolder> {
    
    /**
     * Replaced on every convert call, so it only refers to the inner adapter of the row bound most
     * recently.
     */
    private MyOrderInnerGoodsListAdapter innerGoodsAdapter;


    public MyOrderPendingEvaluateAdapter(int layoutResId, List<MyOrderInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MyOrderInfoBody.RecordsBean item) {
        try{
            SuperTextView st_shopName = helper.getView(R.id.st_shopName);
            LinearLayout mLinOrder = helper.getView(R.id.mLinOrder);
            ConstraintLayout mConLayoutShop = helper.getView(R.id.mConLayoutShop);
            RecyclerView recyclerViewInner = helper.getView(R.id.recyclerViewInner);
            SuperTextView st_orderStatusI = helper.getView(R.id.st_orderStatusI);
            SuperTextView st_orderStatusII = helper.getView(R.id.st_orderStatusII);
            // Totals are written only when positive (discount also when zero); otherwise the view
            // is cleared.
            if (item.getOriginalTotalAmount() > 0) {
                helper.setText(R.id.st_originalPrice, "" + item.getOriginalTotalAmount());
            } else {
                helper.setText(R.id.st_originalPrice, "");
            }
            // Unlike the other two totals, a discount of exactly zero is still written, so a zero
            // discount shows as a number instead of blank.
            if (item.getDiscountTotalAmount() >= 0) {
                helper.setText(R.id.st_discountPrice, "" + item.getDiscountTotalAmount());
            } else {
                helper.setText(R.id.st_discountPrice, "");
            }
            if (item.getOrderTotalAmount() > 0) {
                helper.setText(R.id.st_orderPrice, "" + item.getOrderTotalAmount());
            } else {
                helper.setText(R.id.st_orderPrice, "");
            }
            st_shopName.setText(item.getShopName());
            mConLayoutShop.setOnClickListener((v)-> {
                try {
                    //跳转到店铺主页
                    JumpUtil.openStoreWholesale(mContext, Integer.parseInt(item.getShopId()));
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            });

            mLinOrder.setOnClickListener((v)-> {
                try {
                    Intent intent = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                    // The order id is turned into a string by concatenation before it goes into
                    // the "id" extra.
                    intent.putExtra("id", "" + item.getId());
                    ActivityUtils.startActivity(intent);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            });

            recyclerViewInner.setLayoutManager(new LinearLayoutManager(mContext));
            // The order lines go in with the shop type and this status's fixed label. Clicks stay
            // disabled, so the inner rows do not open the product page; the item click set below
            // opens the order detail instead.
            innerGoodsAdapter = new MyOrderInnerGoodsListAdapter(R.layout.item_myorder_inner_goods_list_layout,
                    item.getOrderItemList(), item.getShopType(), "待评价");
            innerGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        Intent intent = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                        intent.putExtra("id", "" + item.getId());
                        ActivityUtils.startActivity(intent);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            recyclerViewInner.setAdapter(innerGoodsAdapter);
            st_orderStatusI.setOnClickListener((v)-> {
                // With no order-line list the button does nothing. An empty list also does
                // nothing, because neither size check below matches.
                if (item.getOrderItemList() == null) {
                    return;
                }
                // Exactly one line opens the review form for that line directly.
                if (item.getOrderItemList().size() == 1) {
                    JumpUtil.openPublishComments(mContext, item.getOrderItemList().get(0));
                }
                // More than one line opens a list where each line can be reviewed, along with the
                // order id and shop name.
                if (item.getOrderItemList().size() > 1) {
                    JumpUtil.openUserEvaluateList(mContext, item.getId(), item.getShopName(), item.getOrderItemList());
                }
            });
            st_orderStatusII.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ReportBusinessActivity.class);
                    intent.putExtra("orderId", item.getId());
                    intent.putExtra("shopId", item.getShopId());
                    // The order lines are sent as a fastjson JSON string. The amounts and quantity
                    // are turned into strings by concatenation, while orderId keeps getId's own
                    // type, unlike the string "id" extra used for the detail screen.
                    String jsonString = JSON.toJSONString(item.getOrderItemList());
                    intent.putExtra("orderItemList", jsonString);
                    String orderTotalAmount = item.getOrderTotalAmount()+"";
                    intent.putExtra("orderTotalAmount", orderTotalAmount);
                    String totalGoodsQuantity = item.getTotalGoodsQuantity()+"";
                    intent.putExtra("totalGoodsQuantity", totalGoodsQuantity);
                    String discountTotalAmount = item.getDiscountTotalAmount()+"";
                    intent.putExtra("discountTotalAmount", discountTotalAmount);
                    String originalTotalAmount = item.getOriginalTotalAmount()+"";
                    intent.putExtra("originalTotalAmount", originalTotalAmount);
                    ActivityUtils.startActivity(intent);
                }
            });
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }
}
