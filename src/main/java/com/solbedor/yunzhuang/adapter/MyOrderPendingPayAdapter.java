/*
 * Binds each pending-payment order record to a list row. It fills the three amount fields, picks
 * the status text and which action buttons show, wires the row's click handlers and nests a goods
 * list. Payment is not handled here: the pay button posts an OrderPendingPayEntityModel on the
 * default EventBus for whatever subscribes to it. Cancel asks for confirmation, calls the cancel
 * service with the stored token and user id, and removes the row when the reply code is 200. A
 * 48-hour close countdown is started when a row attaches and stopped when it detaches.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseStringdataInfo;
import com.solbedor.yunzhuang.model.events.OrderPendingPayEntityModel;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.mall.ReportBusinessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.UserOrderStatusDetailsActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Row adapter for orders; the layout id comes from the caller, and the views looked up in convert
 * must exist in that layout.
 */
public class MyOrderPendingPayAdapter extends BaseQuickAdapter<MyOrderInfoBody.RecordsBean, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so it only refers to the inner adapter of the row bound
     * most recently.
     */
    private MyOrderInnerGoodsListAdapter innerGoodsAdapter;

    public MyOrderPendingPayAdapter(int layoutResId, List<MyOrderInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The whole bind runs inside one try, so an exception is printed and the row keeps whatever
     * was set before it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MyOrderInfoBody.RecordsBean item) {
        try {
            SuperTextView st_shopName = helper.getView(R.id.st_shopName) ;
            LinearLayout mLinOrder = helper.getView(R.id.mLinOrder) ;
            ConstraintLayout mConLayoutShop = helper.getView(R.id.mConLayoutShop) ;
            CountdownView countdownView = helper.getView(R.id.countdownView) ;
            RecyclerView recyclerViewInner = helper.getView(R.id.recyclerViewInner) ;
            SuperTextView st_orderStatusI = helper.getView(R.id.st_orderStatusI) ;
            SuperTextView st_orderStatusII = helper.getView(R.id.st_orderStatusII) ;
            SuperTextView st_itemI = helper.getView(R.id.st_itemI) ;
            SuperTextView st_orderStatusIII = helper.getView(R.id.st_orderStatusIII) ;
            SuperTextView st_orderStatusIV = helper.getView(R.id.st_orderStatusIV) ;
            // 设置原价
            if (item.getOriginalTotalAmount() > 0){
                // Reached only for an amount above zero; zero or less clears the text so a
                // recycled row does not keep the previous order's price.
                helper.setText(R.id.st_originalPrice,""+item.getOriginalTotalAmount()) ;
            } else {
                helper.setText(R.id.st_originalPrice, "") ;
            }
            // 设置优惠
            if (item.getDiscountTotalAmount() >=  0) {
                // Unlike the original and paid amounts, a discount of exactly zero is still
                // printed.
                helper.setText(R.id.st_discountPrice,""+item.getDiscountTotalAmount()) ;
            } else {
                helper.setText(R.id.st_discountPrice, "") ;
            }
            // 设置实付
            if (item.getOrderTotalAmount() >  0) {
                // Same rule as the original price: only a paid amount above zero is shown.
                helper.setText(R.id.st_orderPrice,""+item.getOrderTotalAmount()) ;
            } else {
                helper.setText(R.id.st_orderPrice, "") ;
            }
            st_shopName.setText(item.getShopName());
            //订单异常：第一条申请记录状态为0或2时显示异常
            if (item.getOrderPaymentApplyList() != null && item.getOrderPaymentApplyList().size() > 0
                    && (item.getOrderPaymentApplyList().get(0).getStatus() == 0 || item.getOrderPaymentApplyList().get(0).getStatus() == 2)) {
                helper.setText(R.id.textStatus, "订单异常");
                helper.setTextColor(R.id.textStatus, mContext.getResources().getColor(R.color.friend_add_status));
                helper.setGone(R.id.imageStatus, true);
                helper.setGone(R.id.textTime, true);
                helper.setGone(R.id.st_orderStatusI, true);
                helper.setGone(R.id.st_orderStatusII, true);
                helper.setGone(R.id.st_orderStatusIII, true);
                helper.setGone(R.id.st_orderStatusIV, false);
                helper.setText(R.id.st_orderStatusII, "上传凭证");
                helper.setText(R.id.textTime, "商家未收到货款，驳回付款凭证") ;
                st_orderStatusII.setStrokeColor(mContext.getResources().getColor(R.color.color_99));
                st_orderStatusII.setTextColor(mContext.getResources().getColor(R.color.color_66));
            } else {
                // Every visibility and colour is set again here because rows are recycled; without
                // this, a row that once showed the abnormal styling would keep it.
                helper.setGone(R.id.st_orderStatusI, false);
                helper.setGone(R.id.st_orderStatusIV, false);
                helper.setText(R.id.st_orderStatusII, "付款");
                st_orderStatusII.setStrokeColor(mContext.getResources().getColor(R.color.color_main));
                st_orderStatusII.setTextColor(mContext.getResources().getColor(R.color.color_main));
                helper.setGone(R.id.imageStatus, false) ;
                //待付款:只有待付款显示待付款，其他全是完成
                if (item.getOrderStatus().equals("0")) {
                    // Status "0" (waiting for payment) shows the pay and cancel buttons. A null
                    // status would throw here and be caught by the outer catch.
                    helper.setGone(R.id.st_orderStatusII, true) ;
                    helper.setGone(R.id.st_orderStatusIII, true) ;
                    helper.setText(R.id.textStatus, "等待买家付款");
                    helper.setTextColor(R.id.textStatus, mContext.getResources().getColor(R.color.friend_add_status));
                    helper.setGone(R.id.textTime, true);
                } else {
                    // Every status other than "0" is shown as completed, with pay, cancel and the
                    // time line hidden.
                    helper.setGone(R.id.st_orderStatusII, false) ;
                    helper.setGone(R.id.st_orderStatusIII, false) ;
                    st_orderStatusI.setStrokeColor(mContext.getResources().getColor(R.color.color_99));
                    st_orderStatusI.setTextColor(mContext.getResources().getColor(R.color.color_66));
                    helper.setText(R.id.textStatus, "已完成");
                    helper.setTextColor(R.id.textStatus, mContext.getResources().getColor(R.color.color_main));
                    helper.setGone(R.id.textTime, false);
                }
            }

            //跳转店铺
            mConLayoutShop.setOnClickListener((v -> {
                try {
                    // The shop id is held as a string and parsed here; a non-numeric id throws, is
                    // printed, and the click does nothing.
                    JumpUtil.openStoreWholesale(mContext,Integer.parseInt(item.getShopId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }));

            st_orderStatusI.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The report screen gets the order data as string extras: the item list
                        // serialized with fastjson and the amounts turned into text by
                        // concatenation.
                        Intent intent = new Intent(mContext, ReportBusinessActivity.class);
                        intent.putExtra("orderId", item.getId());
                        intent.putExtra("shopId", item.getShopId());
                        intent.putExtra("orderItemList", JSON.toJSONString(item.getOrderItemList()));
                        intent.putExtra("orderTotalAmount", item.getOrderTotalAmount() + "");
                        intent.putExtra("totalGoodsQuantity", item.getTotalGoodsQuantity() + "");
                        intent.putExtra("discountTotalAmount", item.getDiscountTotalAmount() + "");
                        intent.putExtra("originalTotalAmount", item.getOriginalTotalAmount() + "");
                        ActivityUtils.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            mLinOrder.setOnClickListener((v -> {
                try {
                    // The adapter position is read at click time, so it reflects where the row is
                    // now rather than where it was when bound.
                    Intent intent = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                    intent.putExtra("title", "待付款");
                    intent.putExtra("position", helper.getAdapterPosition());
                    intent.putExtra("id", item.getId()+"");
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }));

            // 立刻付款
            st_orderStatusII.setOnClickListener((((v -> {
                try {
                    st_orderStatusI.setEnabled(false);
                    OrderPendingPayEntityModel mOrderPendingPayEntityModel = new OrderPendingPayEntityModel();
                    mOrderPendingPayEntityModel.orderId = item.getId();
                    // The payment type is fixed at 2 for every order posted from this list.
                    mOrderPendingPayEntityModel.payType = 2;
                    mOrderPendingPayEntityModel.shopId = item.getShopId();
                    mOrderPendingPayEntityModel.stOrderStatusI = st_orderStatusI;
                    // Read at click time; during a removal animation RecyclerView can report
                    // NO_POSITION (-1) here.
                    mOrderPendingPayEntityModel.position = helper.getAdapterPosition();
                    mOrderPendingPayEntityModel.shopType = item.getShopType();
                    mOrderPendingPayEntityModel.paymentType = item.getPaymentType();
                    mOrderPendingPayEntityModel.goodsTotalAmount = item.getGoodsTotalAmount()+"";
                    // Dispatch follows the EventBus subscriber's thread mode; nothing in this
                    // adapter waits for the result.
                    EventBus.getDefault().post(mOrderPendingPayEntityModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }))));
            //取消订单
            st_orderStatusIII.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirm dialog's callback acts only when position is 0.
                    new AlertView(mContext.getResources().getString(R.string.cancel_order),
                            null,
                            mContext.getResources().getString(R.string.cancel),
                            null,
                            new String[]{mContext.getResources().getString(R.string.sure)},
                            mContext, AlertView.Style.Alert,
                            (o, position) -> {
                                // The position-0 choice is the only one that sends the cancel
                                // request.
                                if (position == 0) {
                                    // The token and user id are read from the default SPUtils
                                    // store. The request runs on the io scheduler and its result
                                    // is delivered on the main thread, so the removal below
                                    // touches the adapter on the UI thread.
                                    HttpClient.Builder.createSubmitOrderService().cancelMemberOrder(SPUtils.getInstance().getString("token"), JsonUtils.mallIdMemberBody(item.getId(), SPUtils.getInstance().getString("user_id")))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<BaseStringdataInfo>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(BaseStringdataInfo mBaseStringdataInfo) {
                                                    // Only code 200 removes the row; other codes and
                                                    // network errors change nothing on screen.
                                                    if (mBaseStringdataInfo.getCode() == 200){
                                                        // 取消成功后移除该订单
                                                        int index = getData().indexOf(item);
                                                        // The index is looked up by the item rather than the
                                                        // bound position, because earlier removals shift
                                                        // positions. -1 means the order is already gone, so
                                                        // nothing is removed.
                                                        if (index >= 0) {
                                                            MyOrderPendingPayAdapter.this.remove(index) ;
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                }
                            })
                            .setCancelable(true).setContentGravity(16).show();

                }
            });

            /**
             * 内部套用的Adapter
             */
            // 添加数据
            LinearLayoutManager recyclerViewInnerVM = new LinearLayoutManager(mContext);
            // The inner list is reconfigured on every bind, so a recycled row always gets a fresh
            // layout manager and adapter for its own goods.
            recyclerViewInner.setHasFixedSize(true);
            recyclerViewInner.setLayoutManager(recyclerViewInnerVM);
            // The inner adapter receives the row's goods list, its shop type and the
            // pending-payment label.
            innerGoodsAdapter = new MyOrderInnerGoodsListAdapter(R.layout.item_myorder_inner_goods_list_layout, item.getOrderItemList(), item.getShopType(), "待付款");
            recyclerViewInner.setAdapter(innerGoodsAdapter);
            // 点击item事件
            innerGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        // A tap on any goods line opens the same order detail, passing only the
                        // id, without the title and position extras the outer row sends.
                        Intent intent = new Intent(mContext, UserOrderStatusDetailsActivity.class);
                        intent.putExtra("id", item.getId()+"");
                        ActivityUtils.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Failures anywhere in binding end here and are only printed.
            e.printStackTrace();
        }
    }



    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The countdown is set up on attach rather than in convert, so it is recalculated from the
        // creation time each time a row comes on screen.
        int position = holder.getAdapterPosition();
        MyOrderInfoBody.RecordsBean item = getData().get(position);
        // Same test as convert's waiting-for-payment case: not abnormal and order status "0".
        if (!((item.getOrderPaymentApplyList()!=null && item.getOrderPaymentApplyList().size() > 0 && (item.getOrderPaymentApplyList().get(0).getStatus()==0 || item.getOrderPaymentApplyList().get(0).getStatus()==2))) && item.getOrderStatus() .equals("0")) {
            // 倒计时
            CountdownView countdownView = holder.getView(R.id.countdownView);
            // 判断下单后是否已超过两天
            long time = TimeUtils.string2Millis(item.getCreateTime());
            // The deadline is the creation time plus 48 hours, which is 172,800,000 ms. For an
            // order created 23 hours ago, diff is 25 hours, or 90,000,000 ms.
            long timestap = time + (long) 3600 * 1000 * 48;
            long nowMills = TimeUtils.getNowMills();
            long diff = timestap - nowMills;
            // A deadline already passed gives a diff of zero or less, and the countdown is not
            // started.
            if (diff > 0) {
                countdownView.start(diff);// 毫秒
                countdownView.setVisibility(View.GONE);
            } else {
                countdownView.setVisibility(View.GONE);
            }
            // Every 500 ms the text is rebuilt from the remaining units, and units at zero are
            // left out; 1 day, 0 hours, 5 minutes and 3 seconds becomes "1天5分3秒".
            countdownView.setOnCountdownIntervalListener(500, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (countdownView.getDay() > 0) {
                        stringBuilder.append(countdownView.getDay() + "天");
                    }
                    if (countdownView.getHour() > 0) {
                        stringBuilder.append(countdownView.getHour() + "小时");
                    }
                    if (countdownView.getMinute() > 0) {
                        stringBuilder.append(countdownView.getMinute() + "分");
                    }
                    if (countdownView.getSecond() > 0) {
                        stringBuilder.append(countdownView.getSecond() + "秒");
                    }
                    // The countdown view only supplies the numbers; the text the user reads is
                    // written into textTime.
                    holder.setText(R.id.textTime, "订单将在" + stringBuilder.toString() + "后关闭");
                }
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        // Stopping on detach keeps off-screen rows from ticking. When a row reattaches, the
        // countdown restarts from the creation time, so the shown time stays correct.
        CountdownView countdownView = holder.getView(R.id.countdownView);
        countdownView.stop();
    }
}
