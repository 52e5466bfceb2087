/*
 * Shows a paged, vertically scrolling list of the orders returned by queryPendingEvaluateOrders
 * for the user whose token and id are stored in shared preferences. createContentView inflates and
 * binds the views, then loadData wires the pull-down and load-more gestures through setupViews and
 * requests the first page through refresh. Both gestures, and two recognised String events from
 * the default EventBus, lead into requestOrders. That method fetches on an io thread and, on the
 * main thread, replaces the rows, appends a page, or swaps in an empty or error view. The
 * inherited pageNumber counter is the only paging state; it moves forward before a load-more and
 * back when that load-more fails.
 */
package com.solbedor.yunzhuang.ui.fragment.mall.clientorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyOrderPendingEvaluateAdapter;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderPendingEvaluateFragment extends NewBaseFragment {
    /**
     * Set in createContentView and used in onDestroyView, so the view has to be created before it
     * is destroyed.
     */
    private Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    private MyOrderPendingEvaluateAdapter adapter;
    /**
     * Replaced by each successful response, so it holds only the latest page; the adapter keeps
     * the accumulated rows.
     */
    private List<MyOrderInfoBody.RecordsBean> records = new ArrayList<>();

    /**
     * Must run before the first request, because the response callbacks use the adapter and
     * refresh layout set up here; the loading view stays until a response swaps the content.
     */
    private void setupViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with the given item layout and no data; rows arrive only through setNewData or
        // addData in the response handler.
        adapter = new MyOrderPendingEvaluateAdapter(R.layout.item_myorder_pendingevalute_provider,null);
        recyclerView.setAdapter(adapter);
        recyclerView.showLoadingView();


    }

    /**
     * Moves the page forward before asking for it; a failed request steps it back, so a failed
     * load-more from page 1 returns the counter to 1 and the next swipe retries page 2.
     */
    private void loadMore() {
        pageNumber++;
        requestOrders(pageNumber, requestCodeHigh);
    }

    /**
     * Restarts at page 1 with the refresh update type, so the response replaces the rows rather
     * than appending; the event handler reuses this to reload the list.
     */
    private void refresh() {
        pageNumber = 1;
        requestOrders(pageNumber, requestCodeLow);
        // Ends the pull-down animation after 500 ms whether or not the request has answered by
        // then.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        // The order matters: the listeners, adapter and loading view must exist before refresh
        // sends its request.
        setupViews();
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes this fragment to String events so wxPaymentNotice can reload the list; the
        // matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment keeps no references into the destroyed view
        // hierarchy.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives every String posted to the default bus, on the main thread, with priority 1 over
     * lower-priority subscribers. Each of the two recognised messages restarts the list at page 1,
     * and any other string is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void wxPaymentNotice(String message) {
        switch (message){
            case "确认收货成功刷新订单列表":
                refresh();
            break;
            case "商品评价成功":
                refresh();
                break;

        }
    }
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_my_order_pending_evaluate, container, false);
        // Binding here, before the view is returned, fills refreshLayout and recyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    // updateType: 2000 = first load or pull-down refresh, 2001 = load more
    private void requestOrders(final int pageSize, final int updateType) {
        // Token and user id are read again on every call, so a changed login takes effect on the
        // next request. The body carries the fixed string "10", the page number as text and the
        // user id, and callbacks run on the main thread because they touch views.
        HttpClient.Builder.createJava().queryPendingEvaluateOrders(SPUtils.getInstance().getString("token"), JsonUtils.newListMemberPageBody
                ("10", String.valueOf(pageSize), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MyOrderInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(BaseInfo<MyOrderInfoBody> info) {
                        // Any exception while handling the body, such as a null data object or a
                        // null record list, is only printed, leaving the screen as it was.
                        try {
                            // Only code 200 counts as success. Any other code shows the data-lost
                            // error layout, except on load-more, which keeps the rows shown.
                            if (info.getCode() == 200) {
                                records = info.getData().getRecords();
                                switch (updateType) {
                                    case requestCodeLow:
                                        // An empty first page shows the no-orders placeholder
                                        // instead of rows.
                                        if (records.size()==0){
                                            recyclerView.setEmptyView(R.layout.comment_view_seat_layout,R.mipmap.zanwudingdanpic,"哎呀，暂无订单！");
                                            recyclerView.showEmptyView();
                                        }else {
                                            //第一次请求或者下拉刷新
                                            adapter.setNewData(records);
                                        }
                                        break;
                                    case requestCodeHigh:
                                        // A null or empty page during load-more means nothing is
                                        // left to load, so the footer switches to its no-more-data
                                        // state.
                                        if (records != null && records.size() > 0) {
                                            adapter.addData(records);
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }else if (updateType == requestCodeHigh) {
                                // Undoes the increment made in loadMore, so the page that failed
                                // is requested again on the next swipe.
                                pageNumber--;
                                // Passing false finishes the load-more as failed, so the footer
                                // reports failure rather than success.
                                refreshLayout.finishLoadMore(false);
                            }else {
                                recyclerView.setErrorView(R.layout.view_onerror_layout,R.mipmap.shujudiushipic,"哎呀，数据丢失了！");
                                recyclerView.showErrorView();
                            }

                        } catch (Exception d) {
                            d.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures show the network-lost error layout; a failed load-more
                        // keeps the rows shown.
                        if (updateType == requestCodeHigh) {
                            // Same rollback as for a non-200 code: the counter returns to the last
                            // page that loaded.
                            pageNumber--;
                            refreshLayout.finishLoadMore(false);
                        } else {
                            recyclerView.setErrorView(R.layout.view_onerror_layout,R.mipmap.wuwanglpic,"哎呀，网络丢失了！");
                            recyclerView.showErrorView();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
