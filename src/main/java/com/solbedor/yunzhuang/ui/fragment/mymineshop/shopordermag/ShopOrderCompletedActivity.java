/*
 * Lists a shop's completed orders with pull-to-refresh and paging. initData binds the views, sets
 * up the list and calls refreshOrders. Refresh and load-more both call requestOrders, which
 * fetches ten records per page for the stored shop id using the stored token. The request type
 * then decides whether the results replace the list or are appended, and what happens on an empty
 * page or a failure. The pageNum counter is shared by both paths and is rolled back when loading
 * more fails.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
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

public class ShopOrderCompletedActivity extends BaseNormalTitleActivity {

    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Builds the order rows. It starts empty and is filled only from the responses in
     * requestOrders.
     */
    private ShopOrderCompletedAdapter adapter;
    /**
     * Overwritten by each successful response, so it holds only the last page received, not the
     * whole list.
     */
    private List<OrderManagementInfoBody.RecordsBean> records = new ArrayList<>();

    private void initView() {
        // Pulling down reloads from page 1, and pulling up asks for the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshOrders());

        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> loadNextPage());

        recyclerView.setLayoutManager(new LinearLayoutManager(ShopOrderCompletedActivity.this));
        // Starts with no data. The first refresh fills it through setNewData.
        adapter = new ShopOrderCompletedAdapter(R.layout.pending_payment_item_layout, null);

        recyclerView.setAdapter(adapter);
        // Shows the loading state until the first response sets data, an empty view or an error
        // view.
        recyclerView.showLoadingView();
    }


    private void loadNextPage() {
        // Advanced before the request goes out. On failure the response handlers step it back, so
        // a retry asks for the same page.
        pageNum++;
        requestOrders(pageNum, 2001);
    }

    private void refreshOrders() {
        // Resetting to 1 makes the next load-more ask for page 2.
        pageNum = 1;
        requestOrders(pageNum, 2000);
        // Closes the refresh indicator after 500 ms, whatever the request's outcome.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("已完成", true);
        initView();
        refreshOrders();
    }



    // requestType: 2000 = refresh, 2001 = load more
    private void requestOrders(@NonNull int pageNumber, @NonNull int requestType) {

        // Sends the stored shop id, the page number as a string and a page size of "10". The
        // request runs on the io scheduler, and the results are handled on the main thread, where
        // the views can be touched.
        HttpClient.Builder.createJava()
                .getOrderManagementList(SPUtils.getInstance().getString("token"),
                        JsonUtils.mallShopIdPageBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(pageNumber), "10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<OrderManagementInfoBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<OrderManagementInfoBody> orderManagementInfoBodyBaseInfo) {

                        if (orderManagementInfoBodyBaseInfo.getCode() == 200) {
                            // The records are read only after code 200. Any other code goes to the
                            // else branch below.
                            records = orderManagementInfoBodyBaseInfo.getData().getRecords();
                            switch (requestType) {
                                // Refresh with no records shows the "no orders" placeholder.
                                // Otherwise the page replaces all rows in the adapter.
                                case 2000:
                                    if (records == null || records.size() == 0) {
                                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout,
                                                R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                        recyclerView.showEmptyView();

                                    } else {
                                        adapter.setNewData(records);
                                    }
                                    break;
                                // Load-more appends a non-empty page. An empty or null page marks
                                // the end, so the footer stops offering more.
                                case 2001:
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else {
                            // A failed load-more steps pageNum back and ends the footer with
                            // failure, leaving the rows already shown. A failed refresh instead
                            // replaces the list with the data-lost error view.
                            if (requestType == 2001) {
                                pageNum--;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            recyclerView.setErrorView(R.layout.view_onerror_layout,
                                    R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerView.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure follows the same split as a bad response code. The
                        // difference is that the refresh error view shows the network-lost image
                        // and text.
                        if (requestType == 2001) {
                            pageNum--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        recyclerView.setErrorView(R.layout.view_onerror_layout,
                                R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerView.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_business_pending_payment;
    }
}
