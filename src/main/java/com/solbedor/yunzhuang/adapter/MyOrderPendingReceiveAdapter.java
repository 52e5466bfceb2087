/*
 * Binds each order row of the pending-receipt list: the shop name, the price texts, a nested goods
 * list and the action buttons. Every bind installs a fresh set of click listeners, so each one
 * captures the row's current item. Most taps open another screen with the order's id, shop id or
 * totals as intent extras. The confirm-receipt button sends a request on an IO thread. Back on the
 * main thread, it drops the order from this adapter's data on code 200, posts a fixed string on
 * the default EventBus and toasts the server's message.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.solbedor.yunzhuang.R;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MyOrderPendingReceiveAdapter extends BaseQuickAdapter<MyOrderInfoBody.RecordsBean, BaseViewHolder> {
    /**
     * Reassigned on every convert, so it only refers to the inner adapter of the row bound last;
     * each nested RecyclerView keeps its own adapter through setAdapter.
     */
    private MyOrderInnerGoodsListAdapter innerGoodsAdapter;

    public MyOrderPendingReceiveAdapter(int layoutResId, @Nullable List<MyOrderInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter for each row it binds, recycled holders included, which is why
     * every visibility, text and listener below is set again rather than once.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, MyOrderInfoBody.RecordsBean item) {
        // A failure anywhere below is logged. The row is then left
        // partly bound instead of the list crashing.
        try {
            TextView mConShopName = helper.getView(R.id.st_shopName);
            LinearLayout mLinOrder = helper.getView(R.id.mLinOrder);
            ConstraintLayout mConLayoutShop = helper.getView(R.id.mConLayoutShop);
            RecyclerView recyclerViewInner = helper.getView(R.id.recyclerViewInner);
            TextView mTvComfrimReceipt = helper.getView(R.id.st_orderStatusI);
            TextView mTvOrderInfo = helper.getView(R.id.st_orderStatusII);
            TextView mTvOrderBack = helper.getView(R.id.st_orderStatusIII);
            TextView mTvByOrderAgain = helper.getView(R.id.st_orderStatusIV);
            TextView textMore = helper.getView(R.id.text_more);
            // Shop type "3" hides the buy-again button; the else branch is needed because a
            // recycled holder that last showed such a shop would otherwise keep the button hidden.
            if ("3".equals(item.getShopType())) {
                mTvByOrderAgain.setVisibility(View.GONE);
            } else {
                mTvByOrderAgain.setVisibility(View.VISIBLE);
            }
            //整个商家布局点击事件
            mConLayoutShop.setOnClickListener(v -> {
                // A shop id that is null or not a decimal integer makes parseInt throw; the
                // exception is printed and the tap opens nothing.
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
                    // The detail screen gets the id as a String extra built by concatenation, so
                    // an id of 42 arrives as "42".
                    intent1.putExtra("id", "" + item.getId());
                    ActivityUtils.startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            //确认收货
            mTvComfrimReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Token and user id are read from SPUtils at tap time, not at bind time, so
                    // the request uses whatever is stored when the button is pressed.
                    Observable<BaseStringdataInfo> observable = HttpClient.Builder.createRelease().confirmReceipt(SPUtils.getInstance().getString("token"), JsonUtils.mallIdMemberBody("" + item.getId(),SPUtils.getInstance().getString("user_id")));
                    // The request runs on an IO thread and the callbacks run on the main thread,
                    // where remove() and the toasts must run because they touch views.
                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseStringdataInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseStringdataInfo info) {
                                    // Removal looks this order up in the current data rather than
                                    // using a row position, since the row may have been rebound or
                                    // removed before the reply arrives.
                                    if (info.getCode() == 200) {
                                        //从本地移除，更新界面
                                        int index = getData().indexOf(item);
                                        if (index >= 0) {
                                            remove(index);
                                        }
                                    }
                                    // The event and the toast are sent for every reply, including
                                    // codes other than 200 where the row stays; any subscriber
                                    // matching this exact string receives it, and the toast shows
                                    // the server's own message.
                                    EventBus.getDefault().post("\u786e\u8ba4\u6536\u8d27\u6210\u529f\u5237\u65b0\u8ba2\u5355\u5217\u8868");
                                    PushToast.getInstance().show("", info.getMsg());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    PushToast.getInstance().show("", "确认收货失败，请稍后重试");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });

            //查看物流
            mTvOrderInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent123 = new Intent(mContext, ViewLogisticsActivity.class);
                    // Logistics receives the id as a String under "orderId", while the feedback
                    // and buy-again screens below receive getId() with its own type under the same
                    // key, so each receiver must read it with the matching getter.
                    intent123.putExtra("orderId", "" + item.getId());
                    ActivityUtils.startActivity(intent123);
                }
            });

            //订单反馈
            mTvOrderBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent12 = new Intent(mContext, ReportBusinessActivity.class);
                    intent12.putExtra("orderId", item.getId());
                    intent12.putExtra("shopId", item.getShopId());
                    // fastjson turns the goods list into one JSON string so it fits in a single
                    // extra; the four amounts are also sent as Strings built by concatenation.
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
                    Intent intent12 = new Intent(mContext, MerchantInfoActivity.class);
                    // Buy-again only opens the merchant screen with the order and shop ids; no
                    // goods or amounts are passed.
                    intent12.putExtra("orderId", item.getId());
                    intent12.putExtra("shopId", item.getShopId());
                    ActivityUtils.startActivity(intent12);
                }
            });
            textMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is built on every tap, using the activity currently on top as
                    // its context rather than mContext.
                    final QMUIPopup mNormalPopup = new QMUIPopup(ActivityUtils.getTopActivity(), QMUIPopup.DIRECTION_NONE);
                    TextView textView = new TextView(ActivityUtils.getTopActivity());
                    // The single menu entry is 86 by 30 dp, converted to pixels for the current
                    // screen density.
                    textView.setLayoutParams(mNormalPopup.generateLayoutParam(QMUIDisplayHelper.dp2px(mContext, 86), QMUIDisplayHelper.dp2px(mContext, 30))
                    );
                    // Tapping the entry starts the feedback screen with the same extras as the
                    // feedback button, then dismisses the popup.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent12 = new Intent(mContext, ReportBusinessActivity.class);
                            intent12.putExtra("orderId", item.getId());
                            intent12.putExtra("shopId", item.getShopId());
                            intent12.putExtra("orderItemList", JSON.toJSONString(item.getOrderItemList()));
                            intent12.putExtra("orderTotalAmount",""+item.getOrderTotalAmount());
                            intent12.putExtra("totalGoodsQuantity",""+item.getTotalGoodsQuantity());
                            intent12.putExtra("discountTotalAmount",""+item.getDiscountTotalAmount());
                            intent12.putExtra("originalTotalAmount",""+item.getOriginalTotalAmount());
                            ActivityUtils.startActivity(intent12);
                            mNormalPopup.dismiss();
                        }
                    });
                    textView.setGravity(Gravity.CENTER);
                    textView.setText("\u53cd\u9988\u95ee\u9898");
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_66));
                    mNormalPopup.setContentView(textView);
                    // The popup is shifted vertically by minus 5 dp and preferred below the
                    // text_more view it is shown from.
                    mNormalPopup.setOffsetY(-QMUIDisplayHelper.dp2px(mContext, 5));
                    mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
                    mNormalPopup.setAnimStyle(3);
                    mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                    mNormalPopup.show(textMore);
                }
            });

            //原价
            if (item.getOriginalTotalAmount() > 0) {
                // Original and total prices are written only when positive and cleared otherwise.
                // The discount is written when zero or more, else its text view keeps what it held.
                helper.setText(R.id.st_originalPrice, "" + item.getOriginalTotalAmount());
            } else {
                helper.setText(R.id.st_originalPrice, "");
            }
            //折扣
            if (item.getDiscountTotalAmount() >= 0) {
                // Because the negative case has no else, a recycled holder keeps the earlier
                // order's discount text when this order's discount is below zero.
                helper.setText(R.id.st_discountPrice, "" + item.getDiscountTotalAmount());
            }
            //总价
            if (item.getOrderTotalAmount() > 0) {
                // Amounts appear in Java's default string form for their type, with no rounding,
                // fixed decimals or currency sign added.
                helper.setText(R.id.st_orderPrice, "" + item.getOrderTotalAmount());
            } else {
                helper.setText(R.id.st_orderPrice, "");
            }
            mConShopName.setText(item.getShopName());
            //商品数据
            recyclerViewInner.setLayoutManager(new LinearLayoutManager(mContext));
            innerGoodsAdapter = new MyOrderInnerGoodsListAdapter(R.layout.item_myorder_inner_goods_list_layout, item.getOrderItemList(), item.getShopType(), "\u5f85\u6536\u8d27");
            // Any goods row opens the same order detail screen as the order area above; the tapped
            // position is not used.
            innerGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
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
            e.printStackTrace();
        }
    }
}
