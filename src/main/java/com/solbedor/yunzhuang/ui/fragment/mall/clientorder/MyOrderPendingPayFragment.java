/*
 * Shows the member's orders awaiting payment as a paged list and starts payment for a row.
 * createContentView binds the views, then initView wires pull-to-refresh, load-more and the
 * adapter. loadData and both gestures go through requestOrders, and they share pageNumber with it.
 * Pay taps and string notices arrive over EventBus, which stays registered from onCreate to
 * onDestroy, longer than the views exist, so handlers that touch views first check refreshLayout.
 * A successful payment posts the reload notice, and that notice brings this list back to page 1.
 */
package com.solbedor.yunzhuang.ui.fragment.mall.clientorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyOrderPendingPayAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.OrderPendingPayEntityModel;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.OrderPayHelper;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the member's orders awaiting payment, ten per page, with pull-to-refresh and load-more.
 * The pay tap of a row (MyOrderPendingPayAdapter, payType 2) is handled here.
 */
public class MyOrderPendingPayFragment extends NewBaseFragment {

    /**
     * Set by ButterKnife in createContentView and nulled by unbind in onDestroyView, so it is null
     * while the page has no view.
     */
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    /**
     * Null between onDestroyView and the next createContentView; the bus and error handlers test
     * this field for that reason.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Kept across view rebuilds; requestOrders either replaces its rows or appends to them.
     */
    private MyOrderPendingPayAdapter adapter;
    /**
     * Returned by ButterKnife.bind; onDestroyView uses it to null the bound views.
     */
    private Unbinder unbinder;

    private void initView() {
        // Pull-to-refresh restarts at page 1 and load-more asks for the next page; both end in
        // requestOrders.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshOrders());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreOrders());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter outlives the view, so a page the pager rebuilds shows the rows it had.
        if (adapter == null) {
            adapter = new MyOrderPendingPayAdapter(R.layout.item_myorder_pendingpay_provider, null);
        }
        recyclerView.setAdapter(adapter);
        // Content shows at once; requestOrders swaps in the empty or error view when a response
        // arrives.
        recyclerView.showContentView();
    }

    private void loadMoreOrders() {
        // Advanced before the request so requestOrders asks for the new page; a failed page steps
        // it back, e.g. page 3 failing leaves pageNumber at 2, so the next load-more asks for 3
        // again.
        pageNumber++;
        requestOrders(pageNumber, requestCodeHigh);
    }

    private void refreshOrders() {
        // Resetting to 1 makes a later load-more continue from page 2, however far the list had
        // been paged before.
        pageNumber = 1;
        requestOrders(pageNumber, requestCodeLow);
        // Ends the pull spinner after 500 ms without waiting for the response; the rows change
        // whenever onNext runs.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        refreshOrders();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life, not just while the view exists, so notices can
        // arrive while views are unbound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerView and refreshLayout; the binding throws if cleared twice, so each
        // created view is bound exactly once.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus holds no reference once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pay tap of a row of this list. The row disabled its report button before posting; it is
     * enabled again once the payment is handed over.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void payOrder(OrderPendingPayEntityModel order) {
        // Rows of the all-orders list post payType 1.
        if (order.payType != 2) {
            return;
        }
        order.stOrderStatusI.setEnabled(true);
        // The tag "OrderPayTwo" marks the payment as started from this list; the outcome reaches
        // onPayResult through this callback, or through the string notices handled in orderNotice.
        OrderPayHelper.payOrder(getActivity(), order.orderId, order.shopId, order.shopType, order.paymentType,
                order.goodsTotalAmount, "OrderPayTwo", this::onPayResult);
    }

    private void onPayResult(boolean paid) {
        // Success posts the reload notice rather than reloading directly, so every String
        // subscriber sees it; failure only shows a toast and leaves the rows unchanged.
        if (paid) {
            // The order lists reload on this notice, this one included.
            EventBus.getDefault().post("支付成功刷新订单列表");
        } else {
            ToastUtils.showShort("支付失败");
        }
    }

    /**
     * WeChat results of payments started here ("OrderPayTwo"), and payments made elsewhere.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void orderNotice(String info) {
        // Every String posted on the bus reaches this method; strings matching no case fall
        // through and are ignored.
        switch (info) {
            case "微信待付款支付成功":
                onPayResult(true);
                break;
            case "微信待付款支付失败":
                onPayResult(false);
                break;
            case "支付成功刷新订单列表":
                // Only while the page has its views (the pager drops them off screen).
                if (refreshLayout != null) {
                    refreshOrders();
                }
                break;
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated unattached; the returned view is the page root.
        View view = layoutInflater.inflate(R.layout.fragment_my_order_pending_pay, viewGroup, false);
        // Binding must come before initView, which uses both bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * requestType 2000 replaces the list or shows the empty view; 2001 appends the page or marks
     * that no more data is left.
     */
    private void requestOrders(int pageId, int requestType) {
        // Asks for page pageId, size 10, for the stored user with the saved token; the call runs
        // on the io scheduler and its results are handled on the main thread.
        HttpClient.Builder.createRelease()
                .queryMemberPendingPayOrders(SPUtils.getInstance().getString("token"),
                        JsonUtils.collectInformationMemberBody("10", String.valueOf(pageId), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MyOrderInfoBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<MyOrderInfoBody> info) {
                        try {
                            // A code other than 200 counts as failure: a load-more steps
                            // pageNumber back, a refresh shows the error view.
                            if (info.getCode() == 200) {
                                List<MyOrderInfoBody.RecordsBean> orders = info.getData().getRecords();
                                if (requestType == requestCodeLow) {
                                    // Null and empty records both mean no orders; clearing the
                                    // adapter keeps old rows from staying behind the empty view.
                                    if (orders == null || orders.size() == 0) {
                                        adapter.setNewData(null);
                                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                        recyclerView.showEmptyView();
                                    } else {
                                        adapter.setNewData(orders);
                                        recyclerView.showContentView();
                                    }
                                } else if (orders != null && orders.size() > 0) {
                                    // Appended after the rows already shown, e.g. a second page of
                                    // 10 records gives 20 rows.
                                    adapter.addData(orders);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    // A null or empty page marks the end, so load-more stops
                                    // asking.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else if (requestType == requestCodeHigh) {
                                // Undoes the increment from loadMoreOrders so the same page is
                                // asked for again.
                                pageNumber--;
                                refreshLayout.finishLoadMore(false);
                            } else {
                                recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                recyclerView.showErrorView();
                            }
                        } catch (Exception e) {
                            // Any exception while applying the response, such as a null data body
                            // or views already unbound, is only logged and the list stays as it
                            // was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more keeps the rows shown; the views are gone when the
                        // screen closed before the error came.
                        if (requestType == requestCodeHigh) {
                            pageNumber--;
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore(false);
                            }
                        } else if (recyclerView != null) {
                            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                            recyclerView.showErrorView();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
