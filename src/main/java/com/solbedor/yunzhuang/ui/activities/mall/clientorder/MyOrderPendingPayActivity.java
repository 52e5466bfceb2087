/*
 * Lists orders awaiting payment with pull-to-refresh and pull-up paging. initData binds the views,
 * builds the list and calls refreshData. refreshData and loadMore both call loadOrders with the
 * page to fetch and a mode code: 2000 replaces the rows and 2001 appends them. Any failure,
 * whether a non-200 code or a network error, goes to onLoadFailed. The inherited currentPage is
 * shared: refreshData resets it to 1, loadMore raises it first, and onLoadFailed lowers it after a
 * failed load-more.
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
import com.solbedor.yunzhuang.adapter.MyOrderPendingPayAdapter;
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

public class MyOrderPendingPayActivity extends BaseNormalTitleActivity{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyOrderPendingPayAdapter adapter;
    /**
     * Holds just the last page returned; the adapter owns the full list of rows.
     */
    private List<MyOrderInfoBody.RecordsBean>orders=new ArrayList<>();
    private void initView() {
        refreshLayout.setOnRefreshListener(mRefreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
       // Built with no data; the first refreshData fills it.
       adapter= new MyOrderPendingPayAdapter(R.layout.item_myorder_pendingpay_provider,null);
        recyclerView.setAdapter(adapter);
    }
    private void loadMore() {
        // currentPage is advanced before the request goes out. A failed load-more steps it back.
        currentPage++;
        loadOrders(currentPage, 2001);
    }

    private void refreshData() {
        currentPage = 1;
        loadOrders(currentPage, 2000);
        // Closes the header after 500 ms without waiting for the response; a later failure calls
        // finishRefresh(false) as well.
        refreshLayout.finishRefresh(500);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("待付款", true);
        initView();
        refreshData();
    }
    // pageSize: 2000 replaces the list, 2001 appends the next page
    private void loadOrders(int page,int pageSize) {
        String token = SPUtils.getInstance().getString("token");
        // The token and user id come from shared preferences on each call, and the page is sent as
        // a string.
        RequestBody content = JsonUtils.collectInformationMemberBody("10", String.valueOf(page), SPUtils.getInstance().getString("user_id"));
        // The request runs on the io scheduler and the callbacks run on the main thread, where the
        // adapter is changed.
        HttpClient.Builder.createRelease().queryMemberPendingPayOrders(token, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MyOrderInfoBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MyOrderInfoBody> baseInfo) {
                        // Responses with a code other than 200 change no rows on screen.
                        if (baseInfo.getCode() == 200) {
                            orders=baseInfo.getData().getRecords();
                            switch (pageSize) {
                                case 2000:
                                    // A refresh replaces all rows with page 1.
                                    adapter.setNewData(orders);
                                    break;
                                case 2001:
                                    // An empty or null page ends paging with no-more-data instead
                                    // of adding rows.
                                    if (orders != null && orders.size() > 0) {
                                        adapter.addData(orders);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else {
                            onLoadFailed(pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadFailed(pageSize);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Example: loadMore raised currentPage from 2 to 3 and the request failed, so currentPage
     * returns to 2 and the next pull-up asks for page 3 again.
     */
    private void onLoadFailed(int pageSize) {
        if (pageSize == 2001) {
            currentPage--;
            refreshLayout.finishLoadMore(false);
        } else {
            // A failed refresh only marks the header as failed; the rows already shown stay.
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order_pending_pay;
    }
}
