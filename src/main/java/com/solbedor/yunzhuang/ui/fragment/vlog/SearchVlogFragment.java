/*
 * Shows vlog search results in a two-column staggered grid. The keyword arrives only through
 * SearchMainContentEvent, which resets to page 1 and reloads. Pull-to-refresh and load-more reuse
 * the kept keyword and the page counter currentState. loadVlogs sends page, size and keyword, and
 * on the main thread replaces the list for request 2000 or appends it for 2001. A failed load-more
 * gives its page number back, while a failed refresh leaves the list as it was.
 */
package com.solbedor.yunzhuang.ui.fragment.vlog;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.solbedor.yunzhuang.model.events.SearchMainContentEvent;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @director 搜索框Vlog页面
 */
public class SearchVlogFragment extends BaseFragment {

    @BindView(R.id.rv_waterfall)
    RecyclerView rvWaterfall;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Made in initWaterfall; every reply in loadVlogs writes its rows through it.
     */
    private VLogListWaterfallRvAdapter adapter;


    /**
     * Holds only the latest page's records; it is replaced on each successful reply.
     */
    private List<VLogSearchInfoBody.RecordsBean> records=new ArrayList<>();

    private Unbinder unbinder;

    private void initWaterfall() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from moving items between columns to fill gaps after
        // scrolling.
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
     * A failed load-more gives its page back, unless a refresh or a new search reset the counter
     * meanwhile, and finishes the footer.
     */
    private void onLoadMoreFailed(int page) {
        // Say page 3 failed while the counter is still 3: it returns to 2, so the next swipe asks
        // for page 3 again.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so search events reach this fragment even while
        // its view is rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 搜索详情在此更新
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchMainContentEvent event) {
        searchContent = event.getSearchContent();
        currentState=1;
        // refreshLayout is null once the view is unbound; clearing no-more-data lets load-more run
        // for the new keyword.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        loadVlogs(currentState, 2000);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Null until the first search event; it is sent as the keyword on every request.
     */
    private String searchContent;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_main_vlog;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // No request is made here; the list stays empty until a search event or a pull-to-refresh.
        initWaterfall();
    }

    private void loadVlogs(int page, int requestCode){
        String token = SPUtils.getInstance().getString("token");
        // The body carries the page, a page size of 10 and the keyword.
        HttpClient.Builder.createJava().searchVideoBlogs(token, JsonUtils.searchKeywordBody(String.valueOf(page), "10", searchContent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogSearchInfoBody> vLogSearchInfoResponseBase) {

                        // Only code 200 changes the list. A bad code or an error on request 2000
                        // leaves the rows as they were.
                        if (vLogSearchInfoResponseBase.getCode() == 200) {
                            records = vLogSearchInfoResponseBase.getData().getRecords();

                            switch (requestCode) {
                                case 2000:
                                    // Replacing the data drops rows from any earlier keyword.
                                    adapter.setNewData(records);

                                    break;
                                case 2001:
                                    // An empty or null page puts the footer into the no-more-data
                                    // state until the next search event clears it.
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
