/*
 * Shows a shop's orders awaiting shipment in a pull-to-refresh list, ten per page. Refresh runs on
 * every resume and on pull-down: it resets the page to 1 and replaces the adapter data. Load-more
 * advances the page and appends. Both go through loadOrders, which sends the stored token and shop
 * id on an io thread, handles the reply on the main thread, and picks replace or append by request
 * type. The inherited currentPage is the shared state; it moves forward before a load-more and
 * back if that load fails.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ToBeShippedAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.OrderManagementInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SmToBeShippedActivity extends BaseNormalTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ToBeShippedAdapter adapter;
    /**
     * Holds only the latest page received; the adapter keeps the accumulated rows.
     */
    private List<OrderManagementInfoBody.RecordsBean> records = new ArrayList<>();

    private void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> loadMore());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first refresh fills it through setNewData.
        adapter = new ToBeShippedAdapter(R.layout.to_be_shipped_item_layout, null);
        recyclerView.setAdapter(adapter);
    }

    private void loadMore() {
        // The page advances before the request: from page 3 it asks for page 4, and a failure
        // brings currentPage back to 3 so the next pull asks for page 4 again.
        currentPage++;
        loadOrders(currentPage, 2001);
    }

    private void onLoadMoreFailed(int page) {
        // Steps back only if no refresh has reset the page in the meantime; if a refresh set it to
        // 1 while page 4 was failing, it stays at 1 instead of dropping to 0.
        if (currentPage == page) {
            currentPage--;
        }
        refreshLayout.finishLoadMore(false);
    }

    private void refresh() {
        currentPage = 1;
        loadOrders(currentPage, 2000);
        // Ends the header animation after 500 ms without waiting for the request to finish.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_business_to_be_shipped;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Views must be bound before initViews touches refreshLayout and recyclerView.
        ButterKnife.bind(this);
        setTitleBold("待发货", true);
        initViews();
    }

    // requestType: 2000 replaces the list, 2001 appends the next page
    private void loadOrders(@NonNull int page, @NonNull int requestType) {
        // The body carries the shop id, the page as a string and a page size of 10; the token
        // travels as a separate argument.
        HttpClient.Builder.createRelease()
                .queryPendingShippingOrders(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdPageBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(page), "10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<OrderManagementInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRequestStart();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<OrderManagementInfoBody> info) {
                        // Any other code leaves the list as it was; a failed load-more steps the
                        // page back and ends the footer.
                        if (info.getCode() != 200 && requestType == 2001) {
                            onLoadMoreFailed(page);
                        }
                        if (info.getCode() == 200) {
                            records = info.getData().getRecords();
                            switch (requestType) {
                                case 2000:
                                    adapter.setNewData(records);
                                    break;
                                case 2001:
                                    // An empty or null page marks the end: the footer shows no
                                    // more data and the adapter is left untouched.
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
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more failures roll the page back; a failed refresh keeps the
                        // old rows.
                        if (requestType == 2001) {
                            onLoadMoreFailed(page);
                        }
                        onRequestError();
                    }

                    @Override
                    public void onComplete() {
                        onRequestComplete();
                    }
                });
    }
}
