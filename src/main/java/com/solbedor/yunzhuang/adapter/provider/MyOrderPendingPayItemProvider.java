/*
 * Binds one order record into a card of the order list. It fills in the prices and shop name, and
 * picks a status header from orderStatus and the first payment application. It then shows or hides
 * the action buttons for that status and attaches an inner goods list. For an unpaid order it runs
 * a two-day countdown from creation time and rewrites the status line as it ticks. The buttons
 * open other screens with the record's fields as extras, post an OrderPendingPayEntityModel on the
 * default EventBus for payment, or call the order service to delete or cancel, removing the row
 * from the owning MyOrderAllAdapter on code 200.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyOrderAllAdapter;
import com.solbedor.yunzhuang.adapter.MyOrderInnerGoodsListAdapter;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseStringdataInfo;
import com.solbedor.yunzhuang.model.events.OrderPendingPayEntityModel;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.mall.ReportBusinessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.UserOrderStatusDetailsActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Holders are recycled between records, so convert resets most view text, colors and visibility on
 * every bind instead of relying on the layout defaults.
 */
public class MyOrderPendingPayItemProvider extends BaseItemProvider<MyOrderInfoBody.RecordsBean, BaseViewHolder> {
    /**
     * Replaced on every bind, so after several rows are bound it holds only the inner adapter of
     * the most recently bound row.
     */
    private MyOrderInnerGoodsListAdapter innerGoodsAdapter;
    /**
     * The outer list adapter; the delete and cancel callbacks look up and remove rows in its data.
     */
    final MyOrderAllAdapter orderAdapter;

    /**
     * The adapter passed in here should be the one that displays these rows, since removal indexes
     * are searched in its data.
     */
    public MyOrderPendingPayItemProvider(MyOrderAllAdapter orderAdapter) {
        this.orderAdapter = orderAdapter;
    }

    @Override
    public int viewType() {
        // Records whose item type resolves to 100 are bound by this provider, so the value must
        // not clash with any other provider registered on the same multi-type adapter.
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_myorder_pendingpay_provider;
    }

    /**
     * Runs on every bind, so every listener below is set again and captures the current bean and
     * holder rather than those of an earlier record.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder holder, final MyOrderInfoBody.RecordsBean bean, int position) {
        SuperTextView mShopNameTv = holder.getView(R.id.st_shopName);
        LinearLayout mOrderLayout = holder.getView(R.id.mLinOrder);
        ConstraintLayout mConLayoutShop = holder.getView(R.id.mConLayoutShop);
        CountdownView countdownView = holder.getView(R.id.countdownView);
        RecyclerView recyclerViewInner = holder.getView(R.id.recyclerViewInner);
        SuperTextView orderStatusI = holder.getView(R.id.st_orderStatusI);
        SuperTextView orderStatusII = holder.getView(R.id.st_orderStatusII);
        TextView itemI = holder.getView(R.id.st_itemI);
        TextView orderStatusIII = holder.getView(R.id.st_orderStatusIII);
        TextView orderStatusIV = holder.getView(R.id.st_orderStatusIV);
        // A recycled holder may still have a countdown running for a different order; stopping it
        // first keeps that old timer from continuing on this row.
        countdownView.stop();
        // A total of zero or less clears the field. The discount also accepts zero.
        if (bean.getOriginalTotalAmount() > 0) {
            holder.setText(R.id.st_originalPrice, "" + bean.getOriginalTotalAmount());
        } else {
            holder.setText(R.id.st_originalPrice, "");
        }
        // A negative discount skips the update entirely, unlike the two totals, which fall back to
        // an empty string.
        if (bean.getDiscountTotalAmount() >= 0) {
            holder.setText(R.id.st_discountPrice, "" + bean.getDiscountTotalAmount());
        }
        if (bean.getOrderTotalAmount() > 0) {
            holder.setText(R.id.st_orderPrice, "" + bean.getOrderTotalAmount());
        } else {
            holder.setText(R.id.st_orderPrice, "");
        }
        mShopNameTv.setText(bean.getShopName());
        // Only status "0" gets the pending layout; every other value drops into the shared
        // closed-order branch below.
        if (bean.getOrderStatus().equals("0")) {
            // The exception header is chosen only when the first payment application has status 0
            // or 2; an empty or null list, or any other status, gives the normal awaiting-payment
            // layout.
            if (bean.getOrderPaymentApplyList() != null && bean.getOrderPaymentApplyList().size() > 0 && (bean.getOrderPaymentApplyList().get(0).getStatus() == 0 || bean.getOrderPaymentApplyList().get(0).getStatus() == 2)) {
                holder.setText(R.id.textStatus, "订单异常");
                holder.setTextColor(R.id.textStatus, mContext.getResources().getColor(R.color.friend_add_status));
                // In this library setGone(id, true) makes the view visible and false hides it, so
                // this shows the status image and, two lines down, the report button.
                holder.setGone(R.id.imageStatus, true);
                holder.setGone(R.id.textTime, true);
                holder.setGone(R.id.st_orderStatusI, true);
                // Here the second button is relabelled for uploading a payment voucher with grey
                // colors, and the time line shows a fixed rejection message instead of a
                // countdown.
                holder.setText(R.id.st_orderStatusII, "上传凭证");
                holder.setText(R.id.textTime, "商家未收到货款，驳回付款凭证");
                orderStatusII.setStrokeColor(mContext.getResources().getColor(R.color.color_99));
                orderStatusII.setTextColor(mContext.getResources().getColor(R.color.color_66));
            } else {
                // Resets the label and main-color styling, because this holder may last have shown
                // the exception variant.
                holder.setText(R.id.st_orderStatusII, "付款");
                orderStatusII.setStrokeColor(mContext.getResources().getColor(R.color.color_main));
                orderStatusII.setTextColor(mContext.getResources().getColor(R.color.color_main));
                holder.setGone(R.id.imageStatus, false);
                holder.setGone(R.id.st_orderStatusI, false);
                // Pay and cancel buttons are shown and delete is hidden for an unpaid order.
                holder.setGone(R.id.st_orderStatusII, true);
                holder.setGone(R.id.st_orderStatusIII, true);
                holder.setGone(R.id.st_orderStatusIV, false);
                holder.setText(R.id.textStatus, "等待买家付款");
                holder.setTextColor(R.id.textStatus, mContext.getResources().getColor(R.color.friend_add_status));
                holder.setGone(R.id.textTime, true);
                // unpaid orders close 48 hours after creation
                if (TimeUtils.string2Millis(bean.getCreateTime()) + (2 * 24 * 60 * 60 * 1000) - TimeUtils.getNowMills() > 0 && bean.getOrderStatus().equals("0")) {
                    // The same sum is computed again here, so the start value can be a few
                    // milliseconds smaller than the value just tested.
                    countdownView.start(TimeUtils.string2Millis(bean.getCreateTime()) + (2 * 24 * 60 * 60 * 1000) - TimeUtils.getNowMills());
                    itemI.setVisibility(View.GONE);
                    // The countdown widget itself stays hidden; only its remaining time is shown,
                    // rewritten as text into textTime by the interval listener.
                    countdownView.setVisibility(View.GONE);
                    // The listener fires every 500 ms, twice per displayed second, so the text
                    // never lags more than half a second behind the timer.
                    countdownView.setOnCountdownIntervalListener(500, new CountdownView.OnCountdownIntervalListener() {
                        @Override
                        public void onInterval(CountdownView cv, long remainTime) {
                            StringBuilder sb = new StringBuilder();
                            // Zero parts are skipped. With 3,600,000 ms left the day, minute and
                            // second are zero, so only the hour part is appended; once every part
                            // is zero the builder stays empty.
                            if (countdownView.getDay() > 0) {
                                sb.append(countdownView.getDay() + "天");
                            }
                            if (countdownView.getHour() > 0) {
                                sb.append(countdownView.getHour() + "小时");
                            }
                            if (countdownView.getMinute() > 0) {
                                sb.append(countdownView.getMinute() + "分");
                            }
                            if (countdownView.getSecond() > 0) {
                                sb.append(countdownView.getSecond() + "秒");
                            }
                            holder.setText(R.id.textTime, "订单将在" + sb.toString() + "后关闭");
                        }
                    });
                }
            }

        } else {
            // Resets the image and three buttons to hidden before the status checks below turn
            // individual ones back on.
            holder.setGone(R.id.imageStatus, false);
            holder.setGone(R.id.st_orderStatusII, false);
            holder.setGone(R.id.st_orderStatusIII, false);
            holder.setGone(R.id.st_orderStatusIV, false);
            // Status "4" shows the delete button and hides the report button; "3" and any other
            // value keep both hidden and differ only in header text and color.
            if (bean.getOrderStatus().equals("4")) {
                holder.setText(R.id.textStatus, "已完成");
                holder.setGone(R.id.st_orderStatusIV, true);
                holder.setGone(R.id.st_orderStatusI, false);
                holder.setTextColor(R.id.textStatus, mContext.getResources().getColor(R.color.color_main));
            } else if (bean.getOrderStatus().equals("3")) {
                holder.setText(R.id.textStatus, "订单取消");
                holder.setTextColor(R.id.textStatus, mContext.getResources().getColor(R.color.color_99));
                holder.setGone(R.id.st_orderStatusI, false);
            } else {
                holder.setText(R.id.textStatus, "交易关闭");
                holder.setTextColor(R.id.textStatus, mContext.getResources().getColor(R.color.color_99));
                holder.setGone(R.id.st_orderStatusI, false);
            }
            // These colors are applied to the report button even though each closed branch hides
            // it, so it is styled correctly if later shown.
            orderStatusI.setStrokeColor(mContext.getResources().getColor(R.color.color_99));
            orderStatusI.setTextColor(mContext.getResources().getColor(R.color.color_66));
            // The time line is hidden for closed orders, so no leftover countdown text from a
            // pending record shows.
            holder.setGone(R.id.textTime, false);
        }

        // The delete request is sent only after the user confirms in the alert dialog.
        orderStatusIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertView(mContext.getResources().getString(R.string.delete_order),
                        null,
                        mContext.getResources().getString(R.string.cancel),
                        null,
                        new String[]{mContext.getResources().getString(R.string.sure)},
                        mContext,
                        AlertView.Style.Alert, (o, position) -> {
                    // Position 0 is the single entry in the others array, the confirm label; any
                    // other callback position sends nothing.
                    if (position == 0) {
                        // The token and user_id come from the default SPUtils store, so both must
                        // already be saved there, and the order id is passed as a string.
                        HttpClient.Builder.createSubmitOrderService()
                                .deleteOrder(SPUtils.getInstance().getString("token"), JsonUtils.mallIdMemberBody(bean.getId() + "", SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseInfo>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(BaseInfo o) {
                                        // The row is looked up by its bean when the response
                                        // arrives, so it is still found if others moved in the
                                        // meantime. Only code 200 removes the row.
                                        int index = orderAdapter.getData().indexOf(bean);
                                        if (o.getCode() == 200 && index >= 0) {
                                            orderAdapter.remove(index);
                                        }
                                        // The server's message is shown whatever the code, so a
                                        // rejected delete still gives feedback even though the row
                                        // stays.
                                        PushToast.getInstance().show("", o.getMsg());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A network or parsing failure shows a fixed failure text
                                        // and leaves the row in place.
                                        PushToast.getInstance().show("", "删除失败");
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }
                }).setCancelable(true).setMessageTextSize(16)
                        .show();
            }
        });

        // Opens the report screen with the order's ids and amounts. Numbers are sent as strings,
        // and the goods list as a fastjson string, so the receiver must parse them back.
        orderStatusI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(mContext, ReportBusinessActivity.class);
                    intent.putExtra("orderId", bean.getId());
                    intent.putExtra("shopId", bean.getShopId());
                    intent.putExtra("orderItemList", JSON.toJSONString(bean.getOrderItemList()));
                    intent.putExtra("orderTotalAmount", "" + bean.getOrderTotalAmount());
                    intent.putExtra("totalGoodsQuantity", "" + bean.getTotalGoodsQuantity());
                    intent.putExtra("discountTotalAmount", "" + bean.getDiscountTotalAmount());
                    intent.putExtra("originalTotalAmount", "" + bean.getOriginalTotalAmount());
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Integer.parseInt throws on a shop id that is not a plain integer; the catch then only
        // prints the trace, so the tap does nothing.
        mConLayoutShop.setOnClickListener(v -> {
            try {
                JumpUtil.openStoreWholesale(mContext, Integer.parseInt(bean.getShopId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Opens the order details screen with a fixed pending-payment title and the id as a
        // string.
        mOrderLayout.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                intent.putExtra("title", "待付款");
                intent.putExtra("id", "" + bean.getId());
                ActivityUtils.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Payment is not started here; it is delegated to whatever EventBus subscriber handles
        // OrderPendingPayEntityModel.
        orderStatusII.setOnClickListener(v -> {
            try {
                // The report button is disabled before the event is posted, and the button itself
                // travels in the event so the subscriber can reach it.
                orderStatusI.setEnabled(false);
                OrderPendingPayEntityModel commonEventModel = new OrderPendingPayEntityModel();
                commonEventModel.orderId = bean.getId();
                // payType is always 1 from this button.
                commonEventModel.payType = 1;
                commonEventModel.shopId = bean.getShopId();
                commonEventModel.stOrderStatusI = orderStatusI;
                // Read at click time, so it reflects the row's current place even if rows above
                // were removed. RecyclerView returns NO_POSITION (-1) if the holder is no longer
                // bound.
                commonEventModel.position = holder.getAdapterPosition();
                commonEventModel.shopType = bean.getShopType();
                commonEventModel.paymentType = bean.getPaymentType();
                commonEventModel.goodsTotalAmount=String.valueOf(bean.getGoodsTotalAmount());
                // Posting runs inside the try, so an exception thrown by a subscriber on the
                // posting thread is caught and printed here.
                EventBus.getDefault().post(commonEventModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Cancel follows the same confirm-then-request pattern as delete but calls
        // cancelMemberOrder.
        orderStatusIII.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertView(mContext.getResources().getString(R.string.cancel_order),
                        null,
                        mContext.getResources().getString(R.string.cancel),
                        null,
                        new String[]{mContext.getResources().getString(R.string.sure)},
                        mContext,
                        AlertView.Style.Alert, (o, position) -> {
                    // As with delete, only the confirm entry at position 0 triggers the request.
                    if (position == 0) {
                        HttpClient.Builder.createSubmitOrderService()
                                .cancelMemberOrder(SPUtils.getInstance().getString("token"), JsonUtils.mallIdMemberBody(bean.getId(), SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseStringdataInfo>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(BaseStringdataInfo o) {
                                        // The row stays unless the server returns code 200.
                                        if (o.getCode() == 200) {
                                            // The row is looked up by its bean only after success.
                                            // A bean no longer in the data gives -1, so nothing is
                                            // removed.
                                            int index = orderAdapter.getData().indexOf(bean);
                                            if (index >= 0) {
                                                orderAdapter.remove(index);
                                            }
                                        } else {
                                            // A non-200 code shows a fixed failure text instead of
                                            // the server message, and no message is shown on
                                            // success.
                                            PushToast.getInstance().show("", "取消失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A network error gets the same failure text as a rejected
                                        // cancel.
                                        PushToast.getInstance().show("", "取消失败");
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }
                }).setCancelable(true).setMessageTextSize(16)
                        .show();
            }
        });
        // A new layout manager and adapter are made on every bind, so the inner list always
        // matches the current record's goods.
        recyclerViewInner.setLayoutManager(new LinearLayoutManager(mContext));
        // The inner adapter also receives the shop type and a fixed pending-payment label along
        // with the goods list.
        innerGoodsAdapter = new MyOrderInnerGoodsListAdapter(R.layout.item_myorder_inner_goods_list_layout, bean.getOrderItemList(), bean.getShopType(), "待付款");
        recyclerViewInner.setAdapter(innerGoodsAdapter);
        // Any goods item opens the same details screen as the card itself, but without the title
        // extra.
        innerGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Intent intent = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                    intent.putExtra("id", "" + bean.getId());
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
