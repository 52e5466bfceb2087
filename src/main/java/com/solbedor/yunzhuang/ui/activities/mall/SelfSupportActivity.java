/*
 * Shows a two-column paged grid of goods in the same way as RetailShopActivity, but sends "3" as
 * the last body argument and uses a plain RecyclerView with no empty or error placeholders.
 * refresh and loadMore set pageIndex and call loadRecords with request code 2000 or 2001. On the
 * main thread, that code decides whether the page replaces or extends the adapter's data. Only
 * load-more failures get handling, through failLoadMore, which rolls the page back; after a failed
 * refresh the grid keeps whatever rows it had.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 自营商品
 */
public class SelfSupportActivity extends BaseNormalTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Overwritten by every successful response, so it holds only the latest page; the full list
     * lives in the adapter.
     */
    private List<MallHomeGoodsListInfoBody.RecordsBean> records = new ArrayList<>();
    private MallHomeGoodsAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_self_support;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding precedes initView and refresh, which dereference the bound views.
        ButterKnife.bind(this);
        setTitleBold("自营商品", true);
        initView();
        refresh();
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        // Uses the same item layout and Filter value as RetailShopActivity's adapter.
        adapter = new MallHomeGoodsAdapter(R.layout.mall_home_goods_item_layout, null, Filter.RETAIL_SHOP);
        recyclerView.setAdapter(adapter);
    }

    private void loadMore() {
        // Incremented before the request. If the load-more fails, failLoadMore steps it back, so
        // going from 1 to 2 ends at 1 again and the next attempt retries page 2.
        pageIndex += 1;
        loadRecords(pageIndex, 2001);
    }

    private void refresh() {
        pageIndex = 1;
        loadRecords(pageIndex, 2000);
        // The header closes 500 ms after this call whatever the outcome, since refresh failures
        // are not handled below.
        refreshLayout.finishRefresh(500);
    }

    private void loadRecords(int page, int requestCode) {
        String uid = SPUtils.getInstance().getString("token");
        // Same request as RetailShopActivity except for the last body argument. It runs on the io
        // scheduler and is handled on the main thread.
        HttpClient.Builder.createRelease().queryGoodsByShopType(uid, JsonUtils.mallShopTypePageBody(String.valueOf(page), "10", "3"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MallHomeGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MallHomeGoodsListInfoBody> bean) {
                        // Responses whose code is not 200 leave the list as it was; a load-more
                        // one gives its page back.
                        if (bean.getCode() == 200) {
                            records = bean.getData().getRecords();

                            switch (requestCode) {
                                // Refresh replaces the adapter's data with this page, even when it
                                // is empty or null, which clears rows from earlier pages.
                                case 2000:
                                    adapter.setNewData(records);
                                    break;
                                // Load-more appends a non-empty page. An empty or null page puts
                                // the footer into its no-more-data state.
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
                        } else if (requestCode == 2001) {
                            failLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors during a refresh fall through with no effect; the header was
                        // already closed by refresh's delayed finish.
                        if (requestCode == 2001) {
                            failLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A failed load-more gives its page back and ends the footer as failed, keeping the list.
     */
    private void failLoadMore() {
        // Paired with the increment in loadMore: 3 becomes 2 again, so the failed page is
        // requested once more on the next load-more.
        pageIndex -= 1;
        refreshLayout.finishLoadMore(false);
    }
}
