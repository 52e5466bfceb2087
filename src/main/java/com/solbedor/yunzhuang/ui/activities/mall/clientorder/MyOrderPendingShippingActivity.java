/*
 * Shows the member's orders that are waiting to ship as a paged list with pull-to-refresh and
 * load-more. initData binds the views, wires the refresh callbacks and loads page 1. Both gestures
 * then go through loadOrders, which fetches ten orders per page on an IO thread and handles the
 * reply on the main thread. A type flag tells it whether to replace the list (2000) or append to
 * it (2001). The currentPage counter is moved forward before each load-more request and moved back
 * by rollBackPage when that request fails.
 */
package com.solbedor.yunzhuang.ui.activities.mall.clientorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyOrderPendingShippingAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 待发货
 */
public class MyOrderPendingShippingActivity extends BaseNormalTitleActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyOrderPendingShippingAdapter adapter;
    /**
     * Overwritten with the records of each successful reply, so it holds only the most recent page
     * and never the whole list shown by the adapter.
     */
    private List<MyOrderInfoBody.RecordsBean> orders = new ArrayList<>();

    private void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshOrders());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; the first refreshOrders call fills it through
        // setNewData.
        adapter = new MyOrderPendingShippingAdapter(R.layout.item_myorder_pendingshipping_provider, null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The page number is advanced before the request is sent, so a failed request must undo it
     * (see rollBackPage), or the next pull would skip a page.
     */
    private void loadNextPage() {
        currentPage++;
        loadOrders(currentPage, 2001);
    }

    private void refreshOrders() {
        currentPage = 1;
        loadOrders(currentPage, 2000);
        // The refresh indicator closes after a 500 ms delay whether or not the request has
        // answered yet; only load-more waits for the reply.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding has to come first, because initViews and refreshOrders use the bound
        // refreshLayout and recyclerView.
        ButterKnife.bind(this);
        setTitleBold("待发货", true);
        initViews();
        refreshOrders();
    }

    private void loadOrders(int page, final int type) {
        // The request sends the stored token, a page size of "10", the page number and the stored
        // user id.
        HttpClient.Builder.createRelease().queryMemberPendingShippingOrders(SPUtils.getInstance().getString("token"), JsonUtils.collectInformationMemberBody("10", String.valueOf(page),
                SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MyOrderInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable.
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(BaseInfo<MyOrderInfoBody> baseInfo) {
                        // Only a reply code of 200 counts as success. For a refresh, a null record
                        // list is passed straight to setNewData.
                        if (baseInfo.getCode() == 200) {
                            orders = baseInfo.getData().getRecords();

                            switch (type) {
                                case 2000:
                                    adapter.setNewData(orders);
                                    break;
                                case 2001:
                                    // An empty or null page while loading more means the end of
                                    // the list, so the footer switches to "no more data" and the
                                    // counter stays on that empty page.
                                    if (orders == null || orders.size() <= 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        adapter.addData(orders);
                                        refreshLayout.finishLoadMore();
                                    }
                                    break;
                            }
                        } else if (type == 2001) {
                            rollBackPage(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (type == 2001) {
                            rollBackPage(page);
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The counter is decremented only if it still equals the page that failed. For example, if
     * load-more for page 3 fails, the counter goes from 3 to 2 and the next pull asks for page 3
     * again. If a refresh reset the counter to 1 in the meantime, 1 does not equal 3, so nothing
     * changes.
     */
    private void rollBackPage(int page) {
        if (currentPage == page) {
            currentPage--;
        }
        // Passing false ends the load-more animation as a failure, so the user can pull again.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order_pending_shipping;
    }
}
