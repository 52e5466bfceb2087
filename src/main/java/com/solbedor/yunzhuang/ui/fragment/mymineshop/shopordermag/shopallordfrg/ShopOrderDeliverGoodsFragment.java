/*
 * Lists the shop's orders returned by queryPendingShippingOrders with pull-to-refresh and pull-up
 * paging, ten rows per page. createContentView binds the views, initViews wires refresh() and
 * loadMore() to the gestures and builds the ToBeShippedAdapter, and loadData runs the first
 * refresh. refresh and loadMore share the inherited pageNumber and both call requestOrders:
 * refresh sets the page to 1 and replaces the rows, loadMore moves one page ahead and appends. A
 * failed load-more moves the page back. A single EventBus String handler reloads page 1 when the
 * shipped-goods notice is posted.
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
import com.solbedor.yunzhuang.adapter.ToBeShippedAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的商铺-订单管理-待发货
 */
public class ShopOrderDeliverGoodsFragment extends NewBaseFragment {
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built empty in initViews; every row it shows comes from requestOrders.
     */
    private ToBeShippedAdapter adapter;
    /**
     * Held so onDestroyView can release the bound views; the binding throws if it is unbound
     * twice.
     */
    private Unbinder unbinder;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The layout must contain recyclerView and refreshLayout ids for the required bindings to
        // succeed.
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
        // Registers the String subscriber for as long as the fragment lives until onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so unregistering here keeps a later event from
        // reaching refresh() and its refreshLayout call.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // Pull-down goes back to page 1; pull-up fetches the next page.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            loadMore();
        });
        //设置layoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Uses the to_be_shipped item layout for rows and starts with no data.
        adapter = new ToBeShippedAdapter(R.layout.to_be_shipped_item_layout, null);
        //设置adpter给RecyclerView
        recyclerView.setAdapter(adapter);
        //设置加载中
        recyclerView.showLoadingView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void wxPaymentNotice(String event) {
        // Every posted String reaches this method, so only an exact match of the shipped-goods
        // text causes a reload; an order shipped elsewhere then disappears from this list on
        // refresh.
        if (event.equals("商户发货商品成功")) {
            refresh();
        }
    }

    private void loadMore() {
        // Advances before the request; on a non-200 code or a transport error requestOrders
        // subtracts one again. Example: pageNumber 4 becomes 5, the call fails, it returns to 4,
        // and the next pull-up asks for 5 again.
        pageNumber++;
        requestOrders(pageNumber, requestCodeHigh);
    }

    private void refresh() {
        // Page 1 with requestCodeLow makes the response replace the list.
        pageNumber = 1;
        requestOrders(pageNumber, requestCodeLow);
        // The indicator closes 500 ms later on its own, not when the response arrives.
        refreshLayout.finishRefresh(500);
    }


    private void requestOrders(int pageNo, final int refresh_load_more) {
        // Token and shop id come from SPUtils on each call, and the page size is fixed at "10".
        // The work runs on the io scheduler and the observer runs on the main thread, so it may
        // update the adapter directly.
        HttpClient.Builder.createRelease().queryPendingShippingOrders(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdPageBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(pageNo), "10")).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<OrderManagementInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<OrderManagementInfoBody> baseInfo) {
                        // Exceptions thrown while handling the response are printed and swallowed,
                        // leaving the list and the loading state unchanged.
                        try {
                            // A non-200 code counts as failure even though the HTTP request
                            // returned normally.
                            if (baseInfo.getCode() == 200) {
                                //业务请求成功
                                switch (refresh_load_more) {
                                    case requestCodeHigh: {
                                        // Rows are appended only when the page has records; a null
                                        // or empty page ends paging with the no-more-data footer.
                                        if (baseInfo.getData().getRecords() != null && baseInfo.getData().getRecords().size() > 0) {
                                            adapter.addData(baseInfo.getData().getRecords());
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        break;
                                    }
                                    case requestCodeLow: {
                                        //数据为空
                                        if (baseInfo.getData() == null || baseInfo.getData().getRecords() == null || baseInfo.getData().getRecords().size() == 0) {
                                            recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                            recyclerView.showEmptyView();
                                        }
                                        //数据不为空
                                        else {
                                            // Swaps in the fresh page as the entire data set.
                                            adapter.setNewData(baseInfo.getData().getRecords());
                                        }
                                        break;
                                    }
                                }
                            } else {
                                //业务请求失败
                                if (refresh_load_more == requestCodeHigh) {
                                    // Restores the page number that loadMore advanced and marks
                                    // the load as failed, keeping the rows already shown and
                                    // skipping the error view.
                                    pageNumber--;
                                    refreshLayout.finishLoadMore(false);
                                    return;
                                }
                                // A failed refresh replaces the list area with the data-lost error
                                // view.
                                recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                recyclerView.showErrorView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failure: same handling as a non-200 code, with the
                        // network-lost image when it was a refresh.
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
