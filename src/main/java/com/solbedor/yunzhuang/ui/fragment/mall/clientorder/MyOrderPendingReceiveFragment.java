/*
 * Shows the member's orders awaiting receipt as a paged list and reloads it when receipt is
 * confirmed elsewhere. createContentView binds the views, and initView wires pull-to-refresh,
 * load-more and the adapter. loadData and both gestures go through requestOrders, and they share
 * pageNumber with it. The bus registration lasts from onCreate to onDestroy, while the views exist
 * only from createContentView to onDestroyView, so the notice handler checks refreshLayout before
 * reloading.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyOrderPendingReceiveAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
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
 * Lists the member's shipped orders awaiting receipt, ten per page, with pull-to-refresh and
 * load-more. Confirming receipt on a row removes it (MyOrderPendingReceiveAdapter).
 */
public class MyOrderPendingReceiveFragment extends NewBaseFragment {

    /**
     * Bound in createContentView, nulled in onDestroyView.
     */
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    /**
     * Null while the page has no view; orderNotice and onError test this field.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created once and reused when the view is rebuilt; requestOrders replaces or appends its
     * rows.
     */
    private MyOrderPendingReceiveAdapter adapter;
    /**
     * Kept from createContentView so onDestroyView can null the bound views.
     */
    private Unbinder unbinder;

    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshOrders());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreOrders());
        // Each rebuilt view needs a fresh layout manager, since a RecyclerView takes its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter outlives the view, so a page the pager rebuilds shows the rows it had.
        if (adapter == null) {
            adapter = new MyOrderPendingReceiveAdapter(R.layout.item_myorder_pendingreceive_provider, null);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.showContentView();
    }

    private void loadMoreOrders() {
        // Stepped forward before the request and stepped back on failure, e.g. page 2 failing
        // leaves 1, so the next load-more asks for 2 again.
        pageNumber++;
        requestOrders(pageNumber, requestCodeHigh);
    }

    private void refreshOrders() {
        // Back to 1 so load-more continues from page 2 after a reload.
        pageNumber = 1;
        requestOrders(pageNumber, requestCodeLow);
        // The spinner stops after 500 ms whether or not the response has come.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        refreshOrders();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so notices can arrive while the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both bound fields; a second unbind would throw, so one bind per view is required.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receipt confirmed from the order details reloads page 1.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void orderNotice(String info) {
        // Every String on the bus arrives here; strings matching no case are ignored.
        switch (info) {
            case "确认收货成功刷新订单列表":
                // Only while the page has its views (the pager drops them off screen).
                if (refreshLayout != null) {
                    refreshOrders();
                }
                break;
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_my_order_pending_receive, viewGroup, false);
        // Must precede initView, which uses both bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * requestType 2000 replaces the list or shows the empty view; 2001 appends the page or marks
     * that no more data is left.
     */
    private void requestOrders(int pageId, int requestType) {
        // Page pageId, size 10, for the stored user and token; the network call runs on io, its
        // results on the main thread.
        HttpClient.Builder.createRelease()
                .queryMemberPendingReceiveOrders(SPUtils.getInstance().getString("token"),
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
                            // Any code other than 200 is a failure; load-more steps pageNumber
                            // back, a refresh shows the error view.
                            if (info.getCode() == 200) {
                                List<MyOrderInfoBody.RecordsBean> orders = info.getData().getRecords();
                                if (requestType == requestCodeLow) {
                                    // Null and empty both mean no orders; clearing the adapter
                                    // leaves no stale rows behind the empty view.
                                    if (orders == null || orders.size() == 0) {
                                        adapter.setNewData(null);
                                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                        recyclerView.showEmptyView();
                                    } else {
                                        adapter.setNewData(orders);
                                        recyclerView.showContentView();
                                    }
                                } else if (orders != null && orders.size() > 0) {
                                    // New rows follow the current ones, e.g. 10 plus a second page
                                    // of 7 gives 17.
                                    adapter.addData(orders);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    // An empty page ends paging; load-more reports no more data.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else if (requestType == requestCodeHigh) {
                                // Restores the page number that loadMoreOrders advanced.
                                pageNumber--;
                                refreshLayout.finishLoadMore(false);
                            } else {
                                recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                recyclerView.showErrorView();
                            }
                        } catch (Exception e) {
                            // Exceptions while applying a response, such as a null data body or
                            // unbound views, are only logged.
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
