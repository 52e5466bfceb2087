/*
 * Lists the shop's orders from queryPendingPaymentAuditOrders, ten per page, with pull-to-refresh
 * and pull-up load-more. createContentView binds the views, initViews hooks the gestures to
 * refresh() and loadMore() and builds the ToBeAuditedAdapter, and loadData starts with a refresh.
 * Both paths call requestOrders, sharing the inherited pageNumber: refresh resets it to 1 and
 * replaces the rows, loadMore advances it and appends, and a failure moves it back. Unlike a
 * reload, the EventBus handler deleteOrder removes a single row whose id is carried in the posted
 * String.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ToBeAuditedAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的商铺-订单管理-待审核
 */
public class ShopOrderExamineFragment extends NewBaseFragment {
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts empty; requestOrders fills it and deleteOrder removes rows from it.
     */
    private ToBeAuditedAdapter adapter;
    /**
     * Needed in onDestroyView; a second unbind on the binding throws.
     */
    private Unbinder unbinder;
    /**
     * Holds only the records of the latest successful response, not the accumulated list; each 200
     * response reassigns it, possibly to null.
     */
    private List<OrderManagementInfoBody.RecordsBean> orders = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The layout must provide recyclerView and refreshLayout ids for the required bindings.
        View rootView = inflater.inflate(R.layout.activity_business_pending_payment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void loadData() {
        // initViews already ran from onCreateView, so refreshLayout and the adapter exist here.
        //加载网络数据
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts delivery of posted Strings to deleteOrder until onDestroyView unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handler uses the adapter, and the fields become null here, so unregistering at the
        // same point stops later posts from reaching a fragment without views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // Pull-down goes back to page 1 and pull-up fetches the next page.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            loadMore();
        });
        //设置layoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The audit item layout is used for rows; the list starts empty.
        adapter = new ToBeAuditedAdapter(R.layout.to_be_audited_item_layout, null);
        //设置adpter给RecyclerView
        recyclerView.setAdapter(adapter);
        //设置加载中
        recyclerView.showLoadingView();
    }

    private void loadMore() {
        // Incremented before the call and decremented by requestOrders on failure. Example:
        // pageNumber 1 becomes 2, the call errors, it returns to 1, and the next pull-up retries
        // page 2.
        pageNumber++;
        requestOrders(pageNumber, requestCodeHigh);
    }

    private void refresh() {
        // Resets to page 1 and uses requestCodeLow so the result replaces the list.
        pageNumber = 1;
        requestOrders(pageNumber, requestCodeLow);
        // Ends the refresh animation after 500 ms, not when the data arrives.
        refreshLayout.finishRefresh(500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void deleteOrder(String event) {
        // Expects text followed by "=" and an id; the split below takes the piece between the
        // first and second "=", so a post with nothing after "=" gives a one-element array.
        // Example: the suffix "=42" gives id "42".
        if (event.contains("待审核订单删除=")) {
            String id = event.split("=")[1];
            // Compares each row's id as a string and removes only the first match, then stops;
            // with no match the list is left unchanged.
            for (int i = 0; i < adapter.getData().size(); i++) {

                if ((adapter.getData().get(i).getId() + "").equals(id)) {
                    adapter.remove(i);
                    break;
                }
            }
        }
    }

    private void requestOrders(int pageNo, final int refresh_load_more) {
        // Token and shop id are read from SPUtils on each call, and the page size is fixed at 10.
        // The request runs on io and results arrive on the main thread.
        HttpClient.Builder.createRelease().queryPendingPaymentAuditOrders(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdPageBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(pageNo), "10")).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<OrderManagementInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<OrderManagementInfoBody> orderManagementInfoBodyBaseInfo) {
                        // Only code 200 is treated as success; this observer has no try/catch,
                        // unlike the other order lists.
                        if (orderManagementInfoBodyBaseInfo.getCode() == 200) {
                            //业务请求成功
                            orders = orderManagementInfoBodyBaseInfo.getData().getRecords();
                            switch (refresh_load_more) {
                                // Load-more: a non-empty page is appended, while a null or empty
                                // one sets the footer to no-more-data.
                                case requestCodeHigh: {
                                    if (orders != null && orders.size() > 0) {
                                        adapter.addData(orders);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                                }
                                case requestCodeLow: {
                                    //数据为空
                                    if (orders == null || orders.size() == 0) {
                                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                        recyclerView.showEmptyView();
                                    }
                                    //数据不为空
                                    else {
                                        // The adapter is given the response's own list object,
                                        // which the orders field also refers to.
                                        adapter.setNewData(orders);
                                    }
                                    break;
                                }
                            }
                        } else {
                            //业务请求失败
                            if (refresh_load_more == requestCodeHigh) {
                                // Moves pageNumber back to the page before loadMore and reports a
                                // failed load, so the visible rows stay and no error view is
                                // shown.
                                pageNumber--;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            // A failed refresh shows the data-lost error view.
                            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerView.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors mirror a non-200 code, except that a failed refresh
                        // shows the network-lost image.
                        if (refresh_load_more == requestCodeHigh) {
                            pageNumber--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerView.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
