/*
 * Shows an unfiltered list of vlogs in a two-column staggered grid, loaded ten at a time. initData
 * sets up the grid and asks for the first page. Pull-to-refresh resets the page counter
 * currentState to 1, and load-more advances it. loadVlogs replaces the rows for request 2000 and
 * appends them for 2001. A failed load-more gives its page number back, while a failed refresh
 * leaves the list unchanged.
 */
package com.solbedor.yunzhuang.ui.fragment.vlog;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.VLogListWaterfallRvAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VlogFragment extends BaseFragment {

    @BindView(R.id.rv_waterfall)
    RecyclerView rvWaterfall;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds only the latest page's records; it is replaced on each successful reply.
     */
    private List<VLogSearchInfoBody.RecordsBean> records;
    private VLogListWaterfallRvAdapter adapter;
    private boolean loading = false;
    private Unbinder unbinder;

    private void initWaterfall() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from moving items between columns to fill gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvWaterfall.setLayoutManager(staggeredGridLayoutManager);
        adapter = new VLogListWaterfallRvAdapter(R.layout.vlog_list_waterfall_rv_item_layout, null, Filter.VLOG_DEFAULT);
        // Tells RecyclerView that item ids stay fixed for each item, so it can keep item views
        // across data changes.
        adapter.setHasStableIds(true);
        rvWaterfall.setAdapter(adapter);

    }


    /**
     * 加载更多
     */
    private void loadMore() {
        // From page 2 the counter moves to 3 and page 3 is requested for appending.
        currentState += 1;
        loadVlogs(currentState, 2001);
    }

    /**
     * A failed load-more gives its page back, unless a refresh reset the counter meanwhile, and
     * finishes the footer.
     */
    private void onLoadMoreFailed(int page) {
        // If a refresh reset the counter to 1 while page 3 was loading, 1 differs from 3 and the
        // counter stays 1.
        if (currentState == page) {
            currentState -= 1;
        }
        // Passing false ends the footer as a failed load.
        refreshLayout.finishLoadMore(false);
    }

    /**
     * 刷新
     */
    private void refresh() {
        currentState = 1;
        loadVlogs(currentState, 2000);
        // Closes the header after 500 ms without waiting for the reply.
        refreshLayout.finishRefresh(500);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rvWaterfall and refreshLayout to null.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vlog;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWaterfall();
        // The first load uses currentState as it stands, since refresh is the only place here that
        // sets it.
        loadVlogs(currentState, 2000);
    }

    private void loadVlogs(int page, int requestCode){
        String token = SPUtils.getInstance().getString("token");
        // newListPageBody takes the page size first and the page second, and it carries no
        // keyword.
        HttpClient.Builder.createJava().searchVideoBlogs(token, JsonUtils.newListPageBody("10", String.valueOf(page)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogSearchInfoBody> vLogSearchInfoResponseBase) {

                        // Only code 200 changes the list; for request 2000 any other outcome
                        // leaves the rows as they were.
                        if (vLogSearchInfoResponseBase.getCode() == 200) {
                            records = vLogSearchInfoResponseBase.getData().getRecords();

                            switch (requestCode) {
                                case 2000:
                                    adapter.setNewData(records);

                                    break;
                                case 2001:
                                    // An empty or null page puts the footer into the no-more-data
                                    // state.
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
                            onLoadMoreFailed(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestCode == 2001) {
                            onLoadMoreFailed(page);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
