/*
 * Shows the circle discovery page: a horizontal strip of topics above a two-column staggered feed
 * of all dynamics, with a search entry and pull-to-refresh and load-more paging. initData builds
 * both lists and starts the topic request and the first page request. refresh reloads the topics
 * and resets the inherited currentState page counter to 1, while loadMore advances it. requestList
 * uses mode 2000 to replace the feed and 2001 to append, and undoes the page increment when an
 * append fails. The fragment stays on the default EventBus from onCreate to onDestroy, so a
 * DynamicsCommitEvent triggers an animated refresh.
 */
package com.solbedor.yunzhuang.ui.fragment.find.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleDiscoverTopRvAdapter;
import com.solbedor.yunzhuang.adapter.CircleDiscoverWaterfallRvAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.DynamicsCommitEvent;
import com.solbedor.yunzhuang.model.response.CircleDynamicsListInfoBody;
import com.solbedor.yunzhuang.model.response.CircleTopicListInfoBody;
import com.solbedor.yunzhuang.ui.activities.search.SearchCommunityActivity;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleDiscoverFragment extends BaseFragment {

    @BindView(R.id.rv_topView)
    RecyclerView rvTopView;
    @BindView(R.id.rv_waterfall)
    RecyclerView rvWaterfall;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.st_content)
    SuperTextView stContent;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    private Unbinder binder;
    /**
     * Starts empty and is replaced with the server's list on each successful topic response.
     */
    List<CircleTopicListInfoBody> topics = new ArrayList<>();
    /**
     * Holds only the latest page received, not the whole feed shown by waterfallAdapter.
     */
    List<CircleDynamicsListInfoBody.RecordsBean> records = new ArrayList<>();
    /**
     * Both adapters are created in initViews, which initData runs before any request, so the
     * response callbacks find them set.
     */
    private BaseQuickAdapter topAdapter;
    private BaseQuickAdapter waterfallAdapter;


    /*话题*/
    private void loadTopics() {
        // The topic call sends an empty JSON object and has no paging, so the whole topic list
        // comes back in one response.
        RequestBody requestBody = RequestBody.create(JsonUtils.JSON_MEDIA_TYPE, "{}");
        HttpClient.Builder.createRelease()
                .listTopics(SPUtils.getInstance().getString("token"), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<CircleTopicListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<CircleTopicListInfoBody>> info) {
                        // Only a 200 response replaces the strip; other codes and errors leave the
                        // previously shown topics in place.
                        if (info.getCode() == 200) {
                            topics = info.getData();
                            topAdapter.setNewData(topics);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();

        });

        // Topics scroll sideways in a single row above the feed.
        rvTopView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topAdapter = new CircleDiscoverTopRvAdapter(R.layout.circle_discover_top_rv_item_layout, null);
        rvTopView.setAdapter(topAdapter);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps cards in the column they were first placed in instead of
        // rebalancing spans.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvWaterfall.setLayoutManager(staggeredGridLayoutManager);
        // The CIRCLE_DISCOVER filter is passed here, so this grid shares an adapter class with the
        // attention feed.
        waterfallAdapter = new CircleDiscoverWaterfallRvAdapter(R.layout.circle_discover_waterfall_rv_item_layout, null, Filter.CIRCLE_DISCOVER);
        // This has to come before setAdapter, since RecyclerView.Adapter rejects changes to stable
        // ids once an observer is registered.
        waterfallAdapter.setHasStableIds(true);
        rvWaterfall.setAdapter(waterfallAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_discover;
    }

    private void loadMore() {
        // The increment is undone in requestList if the append fails, for example page 4 becomes 3
        // again.
        currentState++;
        requestList(currentState, 2001);
    }

    private void refresh() {
        // Topics are reloaded too, so one pull refreshes both the strip and the feed.
        loadTopics();
        currentState = 1;
        requestList(currentState, 2000);
        // The header closes after 500 ms regardless of when either response arrives.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until the matching unregister in onDestroy, which stops the default
        // bus from holding this fragment after it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six view fields and removes the st_content click listener.
        binder.unbind();
    }

    @OnClick(R.id.st_content)
    public void onViewClicked() {
        // Tapping the search field opens SearchCommunityActivity.
        ActivityUtils.startActivity(SearchCommunityActivity.class);
    }

    /**
     * Delivered on the main thread; priority 1 puts this subscriber ahead of lower-priority
     * subscribers to the same event in the same thread mode. autoRefresh plays the header
     * animation and fires the refresh listener, which runs refresh().
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onRefresh(DynamicsCommitEvent event) {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView(View rootView) {
        binder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // Topics and the first feed page are requested in parallel, and each updates its own list
        // when it answers.
        loadTopics();
        requestList(currentState, 2000);
    }

    /*数据请求*/
    private void requestList(int page, final int mode) {
        // The body asks for 10 items of the given page and carries no user id, so this feed is not
        // limited to followed users.
        HttpClient.Builder.createRelease()
                .listDynamicsFeed(SPUtils.getInstance().getString("token"), JsonUtils.newListPageBody("10", String.valueOf(page)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CircleDynamicsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CircleDynamicsListInfoBody> info) {
                        // Only code 200 is treated as success.
                        if (info.getCode() == 200) {
                            records = info.getData().getRecords();
                            switch (mode) {
                                case 2000:
                                    // Replace mode shows exactly this page, so an empty page
                                    // clears the grid.
                                    waterfallAdapter.setNewData(records);
                                    break;
                                case 2001:
                                    // A non-empty page is appended and the footer closes; a null
                                    // or empty one marks the end of data.
                                    if (records != null && records.size() > 0) {
                                        waterfallAdapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (mode == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors get the same rollback for appends only.
                        if (mode == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
