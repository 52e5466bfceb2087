/*
 * Shows a shop's pending-payment orders with pull-to-refresh and paged load-more. initViews wires
 * the SmartRefreshLayout callbacks and an empty PendingPaymentAdapter. loadData and pull-down call
 * refresh, which resets pageNumber to 1, while pull-up calls addData, which advances it. Both go
 * through loadOrders, whose request runs on the io scheduler and whose result is handled on the
 * main thread to update the adapter, the footer or the CustomRecyclerView's empty and error
 * states. pageNumber, requestCodeLow, requestCodeHigh and addDisposable come from NewBaseFragment.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.PendingPaymentAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.OrderManagementInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 待付款
 */
public class ShopOrderPendingPayFragment extends NewBaseFragment {

    /**
     * Set by ButterKnife.bind in createContentView and released in onDestroyView; the binding
     * throws if unbind runs twice.
     */
    private Unbinder unbinder;


    /**
     * Package-private so the generated ShopOrderPendingPayFragment_ViewBinding can assign these
     * fields.
     */
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PendingPaymentAdapter pendingPaymentAdapter;
    /**
     * Reassigned to the latest page on every 200 response. After a load-more it holds only that
     * page rather than the accumulated list, and it may be null.
     */
    private List<OrderManagementInfoBody.RecordsBean> records = new ArrayList<>();

    @Override
    protected void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> addData());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with null data, which BaseQuickAdapter treats as an empty list until the first
        // page arrives.
        pendingPaymentAdapter = new PendingPaymentAdapter(R.layout.pending_payment_item_layout, null);
        recyclerView.setAdapter(pendingPaymentAdapter);
        recyclerView.showLoadingView();


    }

    private void addData() {
        // The page is advanced before the request, and a failed load-more rolls it back. With
        // pages 1 and 2 shown, pageNumber becomes 3; a network error returns it to 2, and the next
        // pull-up asks for 3 again.
        pageNumber++;
        loadOrders(pageNumber, requestCodeHigh);
    }


    private void refresh() {
        pageNumber = 1;
        loadOrders(pageNumber, requestCodeLow);
        // finishRefresh(500) closes the header after a 500 ms delay whether or not the response
        // has arrived, so the spinner is not tied to the request.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        // initViews already ran from onCreateView, so refreshLayout and the adapter exist here.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set in createContentView, so this relies on that method having run for
        // this view.
        unbinder.unbind();
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view1 = inflater.inflate(R.layout.activity_business_pending_payment, container, false);
        // initViews dereferences recyclerView and refreshLayout, so it depends on this bind having
        // already filled them.
        unbinder = ButterKnife.bind(this, view1);
        return view1;
    }

    /**
     * On a 200 response, loadType decides how the page is applied. 2000 replaces the rows or
     * shows the empty state, and 2001 appends or ends paging; any other value leaves the list
     * untouched. Pages hold 10 orders, sent as text.
     */
    private void loadOrders(int pageNumber, final int loadType) {
        // Token and shop id are read from SPUtils on each call, so a change there takes effect on
        // the next request. observeOn the main thread is needed because every callback below
        // touches views.
        HttpClient.Builder.createJava().queryPendingPayOrders(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdPageBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(pageNumber), "10")).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseInfo<OrderManagementInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseInfo<OrderManagementInfoBody> value) {
                        if (value.getCode() == 200) {
                            records = value.getData().getRecords();
                            switch (loadType) {
                                case requestCodeLow:
                                    if (records == null || records.size() == 0) {
                                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                        recyclerView.showEmptyView();
                                    } else {
                                        pendingPaymentAdapter.setNewData(records);
                                    }
                                    break;
                                // An empty or null page ends paging with the no-more-data footer,
                                // and pageNumber is left on that empty page.
                                case requestCodeHigh:
                                    if (records != null && records.size() > 0) {
                                        pendingPaymentAdapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;

                            }
                        } else {
                            if (loadType == requestCodeHigh) {
                                // Rolls back the increment from addData so that a retry requests
                                // the same page again.
                                ShopOrderPendingPayFragment.this.pageNumber--;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            // Any other code shows the data-lost error state on refresh; a failed
                            // load-more keeps the rows.
                            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerView.showErrorView();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadType == requestCodeHigh) {
                            ShopOrderPendingPayFragment.this.pageNumber--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        // A transport failure on refresh shows the network-lost state, distinct
                        // from the data-lost state used for a non-200 code.
                        recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerView.showErrorView();

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


}
