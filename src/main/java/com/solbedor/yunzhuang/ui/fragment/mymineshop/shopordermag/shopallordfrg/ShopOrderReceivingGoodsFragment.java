/*
 * Shows a shop's orders awaiting receipt with pull-to-refresh and paged load-more, filled into a
 * ShippedAdapter. refresh resets pageNumber to 1 and addData advances it. Both call loadOrders,
 * which requests a page of ten on the io scheduler and then updates the list, the footer or the
 * empty and error states on the main thread. The fragment also listens on the default EventBus
 * from onCreate until onDestroyView, and it reloads from page 1 when the exact String event
 * checked in wxPaymentNotice arrives.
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
import com.solbedor.yunzhuang.adapter.ShippedAdapter;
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
 * 待收货
 */
public class ShopOrderReceivingGoodsFragment extends NewBaseFragment {
    /**
     * Set in createContentView and used in onDestroyView; calling unbind a second time throws.
     */
    private Unbinder unbinder;
    /**
     * Rows are replaced by setNewData on refresh and appended by addData on load-more.
     */
    private ShippedAdapter shippedAdapter;


    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    protected void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> addData());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        shippedAdapter = new ShippedAdapter(R.layout.shipped_item_layout, null);
        recyclerView.setAdapter(shippedAdapter);
        recyclerView.showLoadingView();
    }

    private void addData() {
        // Advanced before the request and rolled back by both failure paths in loadOrders. After a
        // failed page 3 it is 2 again, and the next pull-up retries 3.
        pageNumber++;
        loadOrders(pageNumber, requestCodeHigh);
    }


    private void refresh() {
        pageNumber = 1;
        loadOrders(pageNumber, requestCodeLow);
        // Closes the refresh header after a fixed 500 ms delay, independent of when the response
        // arrives.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        // initViews already ran from onCreateView, so refreshLayout and the adapter exist here.
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens once per fragment instance, while unregistering is tied to the view
        // in onDestroyView. Events are therefore received only from onCreate until the first
        // onDestroyView.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because refresh touches views. Priority 1 puts this subscriber
     * ahead of lower-priority ones in the same thread mode, and any other String posted on the bus
     * is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void wxPaymentNotice(String message) {
        if (message.equals("商户发货商品成功")) {
            refresh();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view1 = inflater.inflate(R.layout.activity_business_pending_payment, container, false);
        // Bound here so the @BindView fields are set before initViews reads them. The layout is
        // the same one the pending-pay fragment inflates.
        unbinder = ButterKnife.bind(this, view1);
        return view1;
    }

    private void loadOrders(int pageNumber, final int loadType) {
        // Uses the same body as the pending-pay request, with the shop id, the page number and a
        // page size of 10 sent as text; only the endpoint differs.
        HttpClient.Builder.createJava().queryPendingReceiveOrders(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdPageBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(pageNumber), "10")).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseInfo<OrderManagementInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseInfo<OrderManagementInfoBody> value) {
                        // A null data object on load-more throws in here. The exception is only
                        // printed, so the list keeps whatever state it showed before.
                        try {
                            if (value.getCode() == 200) {
                                switch (loadType) {
                                    case requestCodeLow:
                                        // Unlike the pending-pay fragment, a refresh also checks
                                        // for a null data object. A 200 with no data, null records
                                        // or an empty list all show the no-orders state.
                                        if (value.getData() == null || value.getData().getRecords() == null || value.getData().getRecords().size() == 0) {
                                            recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                            recyclerView.showEmptyView();
                                        } else {
                                            shippedAdapter.setNewData(value.getData().getRecords());
                                        }
                                        break;
                                    case requestCodeHigh:
                                        // An empty or null page switches the footer to no more
                                        // data, and pageNumber stays on that empty page.
                                        if (value.getData().getRecords() != null && value.getData().getRecords().size() > 0) {
                                            shippedAdapter.addData(value.getData().getRecords());
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        break;

                                }
                            } else {
                                if (loadType == requestCodeHigh) {
                                    // Rolls back addData's increment so that a retry asks for the
                                    // same page.
                                    ShopOrderReceivingGoodsFragment.this.pageNumber--;
                                    refreshLayout.finishLoadMore(false);
                                    return;
                                }
                                // Any other code shows the data-lost error state on refresh; a
                                // failed load-more keeps the rows.
                                recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                recyclerView.showErrorView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadType == requestCodeHigh) {
                            ShopOrderReceivingGoodsFragment.this.pageNumber--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        // Transport failures on refresh get the network-lost state instead of the
                        // data-lost one used for non-200 codes.
                        recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerView.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
