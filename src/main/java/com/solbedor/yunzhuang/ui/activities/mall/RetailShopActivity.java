/*
 * Shows a two-column, pull-to-refresh grid of goods from queryGoodsByShopType, one page at a time.
 * refresh reloads page 1 and loadMore appends the next page. Both set pageIndex and call
 * loadRecords with request code 2000 (refresh) or 2001 (load-more). The response is handled on the
 * main thread, where that code decides whether the adapter's data is replaced or extended. Non-200
 * codes and errors go to onLoadFailed, which undoes a load-more page step or shows the error
 * placeholder after a refresh. initData binds the views before initView wires listeners and the
 * adapter, and only then starts the first refresh.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MallHomeGoodsAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MallHomeGoodsListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 小店零售
 */
public class RetailShopActivity extends BaseNormalTitleActivity {
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds only the latest page returned by the server, because each successful response
     * overwrites it; the accumulated rows live in the adapter.
     */
    private List<MallHomeGoodsListInfoBody.RecordsBean> records = new ArrayList<>();
    private MallHomeGoodsAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_retail_shop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run first: initView and refresh dereference refreshLayout and recyclerView, which
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        setTitleBold("小店零售", true);
        initView();

        refresh();
    }

    private void initView() {
        // Both listeners ignore the layout argument and go through the same pageIndex bookkeeping
        // as the first load.
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        // The adapter starts without a list; rows arrive later through setNewData on refresh or
        // addData on load-more.
        adapter = new MallHomeGoodsAdapter(R.layout.mall_home_goods_item_layout, null, Filter.RETAIL_SHOP);
        recyclerView.setAdapter(adapter);
        recyclerView.initStateViews();

    }

    private void loadMore() {
        // The page is advanced before the request and stepped back by onLoadFailed if it fails.
        // From page 1, a failed load-more asks for page 2 and leaves pageIndex at 1, so the next
        // attempt asks for page 2 again.
        pageIndex += 1;
        loadRecords(pageIndex, 2001);
    }

    private void refresh() {
        pageIndex = 1;
        loadRecords(pageIndex, 2000);
        // Closes the refresh header after a 500 ms delay, counted from now rather than from when
        // the response arrives.
        refreshLayout.finishRefresh(500);
    }

    private void loadRecords(int page, int requestCode) {
        String uid = SPUtils.getInstance().getString("token");
        // Page number and "10" are passed as strings, with "2" as the last argument. The request
        // runs on the io scheduler, and results come back on the main thread because the handlers
        // touch views.
        HttpClient.Builder.createRelease().queryGoodsByShopType(uid, JsonUtils.mallShopTypePageBody(String.valueOf(page), "10", "2"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MallHomeGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MallHomeGoodsListInfoBody> bean) {
                        // Only code 200 is treated as success. Any other code shows the error
                        // placeholder (on refresh) and leaves the adapter data as it is.
                        if (bean.getCode() == 200) {
                            records = bean.getData().getRecords();

                            switch (requestCode) {
                                // Refresh: an empty or null page shows the empty placeholder, and
                                // the adapter's data is replaced in either case, so rows from
                                // earlier pages are dropped.
                                case 2000:
                                    if (records == null || records.size() == 0) {
                                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，商品暂无数据！");
                                        recyclerView.showEmptyView();
                                    }
                                    adapter.setNewData(records);
                                    break;
                                // Load-more: a non-empty page is appended and the footer finishes
                                // normally. An empty or null page switches the footer to its
                                // no-more-data state.
                                case 2001:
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
                        } else {
                            onLoadFailed(requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures take the same path as a response whose code
                        // is not 200.
                        onLoadFailed(requestCode);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A failed load-more gives its page back and ends the footer, keeping the loaded rows; a failed
     * refresh shows the error placeholder.
     */
    private void onLoadFailed(int requestCode) {
        // Only 2001 counts as load-more, so any other code, including 2000, is handled as a failed
        // refresh.
        if (requestCode == 2001) {
            pageIndex -= 1;
            refreshLayout.finishLoadMore(false);
            return;
        }
        recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
        recyclerView.showErrorView();
    }
}
