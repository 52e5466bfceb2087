/*
 * Binds one order row in the pending-receipt state of the order list, and lets the user confirm
 * receipt, track the parcel, report a problem or open the shop and merchant pages. convert fills
 * the prices, shop name and nested goods list from the bound RecordsBean, and wires every click
 * listener to that same record. Confirming receipt sends a request on the io scheduler and hands
 * the reply, on the main thread, to ConfirmReceiptObserver. On success the observer finds the
 * record in the outer adapter shared through allOrderAdapter and removes its row. The popup behind
 * the "more" text offers the same report-problem screen as the fourth status button.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyOrderAllAdapter;
import com.solbedor.yunzhuang.adapter.MyOrderInnerGoodsListAdapter;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseStringdataInfo;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.mall.MerchantInfoActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ReportBusinessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ViewLogisticsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.UserOrderStatusDetailsActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单管理
 */
public class MyOrderPendingReceiveItemProvider extends BaseItemProvider<MyOrderInfoBody.RecordsBean, BaseViewHolder> {
    /**
     * Read by the confirm-receipt observer (ConfirmReceiptObserver) to remove the confirmed order's
     * row from this outer list.
     */
    final MyOrderAllAdapter allOrderAdapter;
    /**
     * Replaced on every convert call, so it only ever refers to the goods adapter of the row bound
     * most recently, not of any given row.
     */
    private MyOrderInnerGoodsListAdapter innerGoodsListAdapter;


    /**
     * 构造方法
     */
    public MyOrderPendingReceiveItemProvider(MyOrderAllAdapter allOrderAdapter) {
        // The outer adapter must be the one whose data holds the bound records, since the
        // confirm-receipt observer removes rows by searching its getData().
        this.allOrderAdapter = allOrderAdapter;
    }


    /**
     * view type
     */
    @Override
    public int viewType() {
        // Key the multi-type outer adapter uses to send records of this kind to this provider and
        // its layout.
        return 300;
    }

    /**
     * layout id
     */
    @Override
    public int layout() {
        return R.layout.item_myorder_pendingreceive_provider;
    }

    /**
     * Runs on every bind, including rebinding a recycled view, so it resets visibility and
     * listeners each time. The lambdas capture this call's data, so a click always acts on the
     * order shown at that moment.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void convert(BaseViewHolder helper, final MyOrderInfoBody.RecordsBean data, int position) {

        TextView shopName = helper.getView(R.id.st_shopName);
        LinearLayout mLinOrder = helper.getView(R.id.mLinOrder);
        ViewGroup mConLayoutShop = helper.getView(R.id.mConLayoutShop);

        RecyclerView innerRecyclerView = helper.getView(R.id.recyclerViewInner);
        // Each local points to the id one step lower than its name: st_orderStatusI is the
        // confirm-receipt button, st_orderStatusII logistics, st_orderStatusIII report problem and
        // st_orderStatusIV merchant info.
        TextView st_orderStatusII = helper.getView(R.id.st_orderStatusI);
        TextView st_orderStatusIII = helper.getView(R.id.st_orderStatusII);
        TextView st_orderStatusIV = helper.getView(R.id.st_orderStatusIII);
        TextView st_orderStatusV = helper.getView(R.id.st_orderStatusIV);
        TextView text_more = helper.getView(R.id.text_more);

        //店铺类型为"3"时隐藏商家信息按钮
        String shopType = data.getShopType();
        // Both branches set visibility, so a recycled row that hid the button for a type "3" shop
        // shows it again for any other type.
        if (shopType.equals("3")) {
            st_orderStatusV.setVisibility(View.GONE);
        } else {
            st_orderStatusV.setVisibility(View.VISIBLE);
        }

        /*
         * 点击进入门店
         * */
        mConLayoutShop.setOnClickListener(v -> {
            try {
                // The shop id arrives as a string. A non-numeric value makes parseInt throw, the
                // catch prints it, and the tap does nothing.
                JumpUtil.openStoreWholesale(mContext, Integer.parseInt(data.getShopId()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Tapping the order body opens the detail screen with the order id as a string extra; the
        // goods items below open the same screen.
        mLinOrder.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                intent.putExtra("id", "" + data.getId());
                ActivityUtils.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //确认收货
        st_orderStatusII.setOnClickListener(v -> HttpClient.Builder.createRelease().confirmReceipt(SPUtils.getInstance().getString("token"), JsonUtils.mallIdMemberBody(data.getId() + "", SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmReceiptObserver(this, data)));

        //进入物流界面
        st_orderStatusIII.setOnClickListener(v -> {
            try {
                // The logistics screen gets the order id under "orderId" as a string built by
                // concatenation.
                Intent intent = new Intent(mContext, ViewLogisticsActivity.class);
                intent.putExtra("orderId", data.getId() + "");
                ActivityUtils.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        //进入反馈问题界面
        st_orderStatusIV.setOnClickListener(v -> {

            try {
                // Here "orderId" keeps the id's own type, whereas the detail and logistics screens
                // get it as a string. The goods list is sent as fastjson text, and each amount as
                // a string.
                Intent intent = new Intent(mContext, ReportBusinessActivity.class);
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
        st_orderStatusV.setOnClickListener(v -> {
            try {
                // The merchant screen gets the same "orderId" and "shopId" extras as the report
                // screen, but no goods or amounts.
                Intent intent = new Intent(mContext, MerchantInfoActivity.class);
                intent.putExtra("orderId", data.getId());
                intent.putExtra("shopId", data.getShopId());
                ActivityUtils.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // A new popup and TextView are built on each tap, using the top activity as context, so
        // nothing from an earlier tap is reused.
        text_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final QMUIPopup mNormalPopup = new QMUIPopup(ActivityUtils.getTopActivity(), QMUIPopup.DIRECTION_NONE);
                TextView textView = new TextView(ActivityUtils.getTopActivity());
                // The single menu entry is sized to 86 by 30 dp, each converted to pixels for the
                // current screen density.
                textView.setLayoutParams(mNormalPopup.generateLayoutParam(QMUIDisplayHelper.dp2px(mContext, 86), QMUIDisplayHelper.dp2px(mContext, 30)));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //进入反馈问题界面
                        Intent intent = new Intent(mContext, ReportBusinessActivity.class);
                        intent.putExtra("orderId", data.getId());
                        intent.putExtra("shopId", data.getShopId());
                        intent.putExtra("orderItemList", JSON.toJSONString(data.getOrderItemList()));
                        intent.putExtra("orderTotalAmount", "" + data.getOrderTotalAmount());
                        intent.putExtra("totalGoodsQuantity", "" + data.getTotalGoodsQuantity());
                        intent.putExtra("discountTotalAmount", "" + data.getDiscountTotalAmount());
                        intent.putExtra("originalTotalAmount", "" + data.getOriginalTotalAmount());
                        ActivityUtils.startActivity(intent);
                        // The popup closes only after the report screen has been started. Unlike
                        // the status-button path, this launch is not inside a try/catch.
                        mNormalPopup.dismiss();
                    }
                });
                textView.setGravity(Gravity.CENTER);
                textView.setText("反馈问题");
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_66));
                mNormalPopup.setContentView(textView);
                // The negative offset lifts the popup by 5 dp toward its anchor.
                mNormalPopup.setOffsetY(-QMUIDisplayHelper.dp2px(mContext, 5));
                mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
                mNormalPopup.setAnimStyle(3);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                // Anchored to the "more" text; it opens below it when there is room, as the
                // preferred direction is bottom.
                mNormalPopup.show(text_more);
            }
        });


        // An amount is written only when it passes its check; otherwise the recycled view keeps
        // its previous text. All three checks are >= 0, so a zero amount is shown.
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
        // A fresh layout manager and goods adapter are set on every bind, so the nested list
        // always shows this order's items and never the recycled row's.
        innerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the shop type and the status label "待收货", which it can use to render
        // goods for this state.
        innerGoodsListAdapter = new MyOrderInnerGoodsListAdapter(R.layout.item_myorder_inner_goods_list_layout, data.getOrderItemList(), data.getShopType(), "待收货");
        // Tapping any goods line opens the order detail screen, whatever its position, with the
        // same string id as the order body.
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

    /**
     * Observer for the confirm-receipt request. It keeps the order so its row is looked up when the
     * response arrives, not when the row was bound.
     */
    static class ConfirmReceiptObserver implements Observer<BaseStringdataInfo> {
        /**
         * The provider is held for its allOrderAdapter; the record is the one bound when the
         * button was tapped.
         */
        final MyOrderPendingReceiveItemProvider provider;
        final MyOrderInfoBody.RecordsBean data;

        ConfirmReceiptObserver(MyOrderPendingReceiveItemProvider provider, MyOrderInfoBody.RecordsBean data) {
            this.provider = provider;
            this.data = data;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            // Falls back to toString when the throwable has no message, so the toast never shows a
            // null message.
            PushToast.getInstance().show("", e.getMessage() != null ? e.getMessage() : e.toString());
        }

        @Override
        public void onNext(BaseStringdataInfo info) {
            // Only code 200 removes the row. Any other code leaves the list as it is, and the
            // server message is still shown below.
            if (info.getCode() == 200) {
                // The order is looked up in the current data, since its row may have been rebound or
                // removed before the reply arrives.
                int index = this.provider.allOrderAdapter.getData().indexOf(this.data);
                if (index >= 0) {
                    this.provider.allOrderAdapter.remove(index);
                }
            }

            // Runs for success and failure alike, so the user always sees the message the server
            // returned.
            PushToast.getInstance().show("", info.getMsg());
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }
    }
}
