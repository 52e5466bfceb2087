/*
 * Lists a shop's mall orders waiting for payment audit, one page of 10 at a time, with
 * pull-to-refresh and load-more. initData only binds the views and builds the adapter. Loading
 * happens in onResume, so page 1 is fetched again every time the screen comes back to the
 * foreground. refresh and loadMore set the inherited pageIndex before loadData. A failed load-more
 * rolls pageIndex back by one.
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
import com.solbedor.yunzhuang.adapter.ToBeAuditedAdapter;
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

/**
 * describe：商城订单管理-待审核
 */
public class SmToBeAuditedActivity extends BaseNormalTitleActivity {
    /**
     * Filled by setNewData on refresh and extended by addData on load-more.
     */
    private ToBeAuditedAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Only the most recent page, reassigned in onNext.
     */
    private List<OrderManagementInfoBody.RecordsBean> records = new ArrayList<>();
    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ToBeAuditedAdapter(R.layout.to_be_audited_item_layout, null);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Advances the page before asking; a failed request steps it back.
     */
    private void loadMore() {
        pageIndex = pageIndex + 1;
        loadData(pageIndex, 2001);
    }
    /**
     * finishRefresh(500) is called right after sending, so the header closes after 500 ms whatever
     * the request's outcome.
     */
    private void refresh() {
        pageIndex = 1;
        loadData(pageIndex, 2000);
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1 and replaces the list. This relies on initData having
        // already bound the views and created the adapter.
        refresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("待审核", true);
        // No load is started here; the first request comes from onResume.
        initView();
    }

    // type: 2000 = refresh, 2001 = load more
    private void loadData(@NonNull int page, @NonNull int type) {
        // Asks for the payment-audit order list with the stored token and shop id, page number as
        // text and page size "10".
        HttpClient.Builder.createRelease()
                .queryPendingPaymentAuditOrders(SPUtils.getInstance().getString("token")
                        , JsonUtils.mallShopIdPageBody(SPUtils.getInstance().getString("user_shop_id")
                                , page + "", "10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<OrderManagementInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the loading indicator; it is hidden only in onComplete.
                        showLoading();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<OrderManagementInfoBody> value) {
                        // Non-200 on a refresh leaves the current rows unchanged.
                        if (value.getCode() == 200) {
                            records = value.getData().getRecords();
                            if (type == 2000) {
                                adapter.setNewData(records);
                            } else if (type == 2001) {
                                // An empty page marks the end, so the layout stops offering
                                // load-more.
                                if (records != null && records.size() > 0) {
                                    adapter.addData(records);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else if (type == 2001) {
                            // Restores the page count so the next load-more asks for the page that
                            // failed. For example, a failed page 4 leaves pageIndex at 3.
                            pageIndex = pageIndex - 1;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError();
                        if (type == 2001) {
                            pageIndex = pageIndex - 1;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Reached only when the request finishes without error.
                        hideLoading();
                    }
                });
    }


    @Override
    protected int getContentLayoutId() {
        // Gives the layout that must provide the recyclerView and refreshLayout ids.
        return R.layout.activity_business_to_be_audited;
    }
}
