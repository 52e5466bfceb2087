/*
 * Shows popular goods in a two-column grid, fetched from queryPopularGoods ten at a time. initData
 * wires the refresh layout and adapter, then requests page 1. Pull-to-refresh repeats that request
 * and replaces the rows, while load-more asks for the next page and appends it. The page number
 * lives in currentState, a field inherited from BaseFragment; both paths write it, and loadData
 * steps it back when an append fails. Each request's Disposable goes to addDisposable.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MallHomeGoodsAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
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

public class GoodsRecommendationFragment extends BaseFragment {

    private Unbinder unbinder;

    private MallHomeGoodsAdapter mAdapter;
    /**
     * Holds only the most recent page from the server; each successful response overwrites it, and
     * the adapter keeps the rows shown so far.
     */
    private List<MallHomeGoodsListInfoBody.RecordsBean> records = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter moves before the request, so after a refresh to page 1 the first
            // load-more asks for page 2.
            currentState = currentState + 1;
            loadData(currentState, 2001);
        });
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);

        // The adapter starts with no data; rows arrive only through loadData.
        mAdapter = new MallHomeGoodsAdapter(R.layout.mall_home_goods_item_layout, null, Filter.GOODS_RECOMMENDATION);
        recyclerView.setAdapter(mAdapter);
    }

    private void refreshData() {
        // Resetting to 1 restarts paging, so a later load-more continues from page 2.
        currentState = 1;
        loadData(currentState, 2000);
        // The indicator closes after a fixed 500 ms delay, not when the response arrives.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they must not be used after this point.
        unbinder.unbind();
    }

    @Override
    protected void initView( View rootView) {
        // Binds recyclerView and refreshLayout, which initViews and loadData use, so this must run
        // before initData.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The listeners and adapter must exist before refreshData, because its response is written
        // into mAdapter.
        initViews();
        refreshData();
    }

    /**
     * current is the 1-based page number, sent as a string with page size "10". State 2000
     * replaces the adapter data and 2001 appends. A response with a code other than 200 changes
     * neither the list nor the load-more state; an error while appending closes load-more as
     * failed and steps the page counter back.
     */
    private void loadData(final int current, final int state) {
        HttpClient.Builder.createRelease().queryPopularGoods(SPUtils.getInstance().getString("token"),
                JsonUtils.newListPageBody("10", String.valueOf(current)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MallHomeGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MallHomeGoodsListInfoBody> body) {
                        if (body.getCode() == 200){
                            // On replace, the page goes to setNewData as received, so an empty
                            // page empties the grid.
                            records = body.getData().getRecords();

                            if (state==2000){
                                mAdapter.setNewData(records);
                            }else if (state==2001){
                                // An empty or null page while appending marks the list as having
                                // no more data.
                                if (records!=null&&records.size()>0){
                                    mAdapter.addData(records);
                                    refreshLayout.finishLoadMore();
                                }else{
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (state == 2001) {
                            // Steps back only if no later load-more has moved the counter: if page
                            // 3 fails while currentState is still 3, it becomes 2, and the next
                            // load-more requests page 3 again.
                            if (currentState == current) {
                                currentState = current - 1;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_recommendation;
    }
}
