/*
 * Lists orders awaiting evaluation in a pull-to-refresh list that loads more pages on pull-up.
 * initData binds the views, sets up the list and runs refreshData for page 1. Refresh and
 * load-more both go through loadOrders, which posts the token, user id and page, then replaces or
 * appends the adapter rows on the main thread. The inherited currentPage is shared state:
 * refreshData sets it to 1, loadMore raises it and loadMoreFailed lowers it.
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
import com.solbedor.yunzhuang.adapter.MyOrderPendingEvaluateAdapter;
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

import okhttp3.RequestBody;

public class MyOrderPendingEvaluateActivity extends BaseNormalTitleActivity{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyOrderPendingEvaluateAdapter adapter;
    /**
     * Holds only the latest page returned; the adapter keeps the full list of rows.
     */
    private List<MyOrderInfoBody.RecordsBean>orders=new ArrayList<>();
    private void initView() {
        refreshLayout.setOnRefreshListener(mRefreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Starts with no data; the rows arrive from the first refreshData.
        adapter= new MyOrderPendingEvaluateAdapter(R.layout.item_myorder_pendingevalute_provider,null);
        recyclerView.setAdapter(adapter);
    }
    private void loadMore() {
        // The page is advanced before the request is sent. refreshData resets it, and a failed
        // load-more steps it back.
        currentPage++;
        loadOrders(currentPage, 2001);
    }

    private void refreshData() {
        currentPage = 1;
        loadOrders(currentPage, 2000);
        // Ends the refresh header after 500 ms whatever the response, so the request may still be
        // running when the header closes.
        refreshLayout.finishRefresh(500);
    }

    /**
     * Page is the one that failed: if page 3 fails, currentPage goes back to 2, so the next
     * pull-up asks for page 3 again.
     */
    private void loadMoreFailed(int page) {
        currentPage = page - 1;
        refreshLayout.finishLoadMore(false);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("待评论", true);
        initView();
        refreshData();
    }
    // pageSize: 2000 replaces the list, 2001 appends the next page
    private void loadOrders(int page,int pageSize) {
        // The token and user id are read from shared preferences on each call.
        String token = SPUtils.getInstance().getString("token");
        RequestBody content = JsonUtils.collectInformationMemberBody("10", String.valueOf(page), SPUtils.getInstance().getString("user_id"));
        // The network work runs on the io scheduler and the results come back on the main thread,
        // where the adapter and refresh layout are changed.
        HttpClient.Builder.createRelease().queryPendingEvaluateOrders(token, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MyOrderInfoBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MyOrderInfoBody> baseInfo) {
                        // Any code other than 200 leaves the rows as they were.
                        if (baseInfo.getCode() == 200) {
                            orders=baseInfo.getData().getRecords();
                            switch (pageSize) {
                                case 2000:
                                    // A refresh replaces every row with page 1.
                                    adapter.setNewData(orders);
                                    break;
                                case 2001:
                                    // An empty or null page marks the footer as having no more
                                    // data.
                                    if (orders != null && orders.size() > 0) {
                                        adapter.addData(orders);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (pageSize == 2001) {
                            loadMoreFailed(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pageSize == 2001) {
                            loadMoreFailed(page);
                        } else {
                            // A failed refresh ends the header as failed; the rows already shown
                            // stay.
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order_pending_evaluate;
    }
}
