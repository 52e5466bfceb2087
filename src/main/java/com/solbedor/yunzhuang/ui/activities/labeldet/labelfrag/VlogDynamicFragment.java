/*
 * Shows one label's video blog feed as a paged, pull-to-refresh list and stops video playback
 * while the list scrolls. The label id from newInstance is read again from the arguments when the
 * inherited loadData() hook runs, which wires the views and requests page 1. Refresh resets the
 * inherited pageNumber to 1 and load-more increments it. Both call loadData(page, type) for ten
 * records per page, fetched off the main thread and applied on it. A scroll listener on the inner
 * RecyclerView releases all videos through GSYVideoManager when a fling settles, and when
 * scrolling stops on a new last fully visible row.
 */
package com.solbedor.yunzhuang.ui.activities.labeldet.labelfrag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.LithographyAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.release.VLogNewBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VlogDynamicFragment extends NewBaseFragment {
    private static final int REFRESH_CODE = 2000;
    private static final int LOADMORE_CODE = 2001;
    private LithographyAdapter adapter;
    @BindView(R.id.mRecyclerView)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Sent as the only topic id in each feed request; the arguments copy keeps it when the
     * fragment is recreated.
     */
    private int labelId;

    /**
     * The argument is the label id and is kept in the field and the fragment arguments. Every feed request sends it.
     */
    public static VlogDynamicFragment newInstance(int type) {
        VlogDynamicFragment fragment = new VlogDynamicFragment();
        fragment.labelId = type;
        Bundle args = new Bundle();
        // The key must match the one read in loadData().
        args.putInt("labelId", type);
        fragment.setArguments(args);
        return fragment;
    }


    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> loadMore());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LithographyAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // Playback is tied to scrolling: every settle releases all videos, while an idle stop
        // releases them only when the last fully visible row has changed.
        mRecyclerView.recyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Kept across scroll events and starting at -1, the value
                    // findLastCompletelyVisibleItemPosition returns when no row is fully visible.
                    // An idle stop with no fully visible row, before any other stop, therefore
                    // does nothing.
                    private int lastCompletePosition = -1; // 上次最后一个完全显示的条目位置

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_IDLE:
                                // 停止滚动时，启动检测是否有视频完全显示
                                // 获取第一个和最后一个可见的条目位置
                                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                                // The cast above needs a LinearLayoutManager; a list without a
                                // layout manager skips the whole check.
                                if (layoutManager != null) {
                                    int first = layoutManager.findFirstVisibleItemPosition();
                                    int last = layoutManager.findLastVisibleItemPosition();
                                    Log.e("vlog>>> first", first + "");
                                    Log.e("vlog>>> last", last + "");

                                    // 当前完全展示的最后一个视图索引
                                    int thisPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                                    // 当前最后一个索引对应的视图就是上次一样，就直接结束了
                                    if (thisPosition == lastCompletePosition) {
                                        return;
                                    }
                                    // For example, a stop with row 5 as the last fully visible
                                    // stores 5, and a later stop that also ends on 5 returns
                                    // before releasing anything.
                                    lastCompletePosition = thisPosition;
                                    Log.e("vlog>>> thisPosition", lastCompletePosition + "");

                                    // 该条目在可见子视图中的索引
                                    int thisVideoView = thisPosition - first;
                                    Log.e("vlog>>> thisVideoView", thisVideoView + "");

                                    // 释放所有视频
                                    if (layoutManager != null && layoutManager.getChildAt(thisVideoView) != null) {
                                        GSYVideoManager.releaseAllVideos();
                                        Log.e("vlog>>> releaseAllVideos", "");
                                    }
                                }
                                break;

                            // 惯性滑动时，先全部停止
                            case RecyclerView.SCROLL_STATE_SETTLING:
                                GSYVideoManager.releaseAllVideos();
                                break;

                            default:
                                break;
                        }
                    }
                });
        mRecyclerView.showLoadingView();
    }

    private void loadMore() {
        // Steps to the next page first, and failures step it back so the next pull retries the
        // same page.
        pageNumber++;
        loadData(pageNumber, LOADMORE_CODE);
    }

    private void refresh() {
        pageNumber = 1;
        loadData(pageNumber, REFRESH_CODE);
        // Runs right after the request starts, so the indicator closes after 500 ms regardless of
        // the reply.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        if (getArguments() != null) {
            // Arguments win over the field, and the field is the fallback when the key is missing.
            labelId = getArguments().getInt("labelId", labelId);
        }
        initView();
        refresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in createContentView, and the binding throws if unbound twice.
        unbinder.unbind();
    }

    Unbinder unbinder;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_label_vlog_dynamic, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The pageNumber parameter hides the inherited field, so the callbacks write
     * VlogDynamicFragment.this.pageNumber. Each request sends the token stored under "token", a
     * page size of 10, the page number as text and a list holding only the label id.
     */
    private void loadData(int pageNumber, final int requestType) {
        List<String> list = new ArrayList<>();
        list.clear();
        list.add(labelId + "");
        HttpClient.Builder.createRelease().listVideoBlogFeed(SPUtils.getInstance()
                .getString("token"), JsonUtils.newListTopicBody(String.valueOf(10), String.valueOf(pageNumber), list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogNewBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to the inherited addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogNewBody> baseInfo) {
                        try {
                            // Only code 200 counts as success, and any other code shows the error
                            // view, except on load-more, which keeps the rows.
                            if (baseInfo.getCode() == 200) {
                                if (requestType == REFRESH_CODE) {
                                    // An empty first page shows the empty view and leaves the
                                    // adapter unchanged; null records throw here, and the catch
                                    // shows the error view for this refresh.
                                    if (baseInfo.getData().getRecords().size() == 0) {
                                        mRecyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无数据！");
                                        mRecyclerView.showEmptyView();

                                    } else {

                                        adapter.setNewData(baseInfo.getData().getRecords());
                                    }
                                } else if (requestType == LOADMORE_CODE) {

                                    // An empty or null page ends paging with no-more-data and
                                    // keeps pageNumber at the page just asked for.
                                    if (baseInfo.getData().getRecords() != null && baseInfo.getData().getRecords().size() > 0) {
                                        adapter.addData(baseInfo.getData().getRecords());
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else if (requestType == LOADMORE_CODE) {
                                // Undoes the page increment and marks the load as failed, leaving
                                // the shown rows in place.
                                VlogDynamicFragment.this.pageNumber--;
                                refreshLayout.finishLoadMore(false);
                            } else {
                                mRecyclerView.setErrorView(R.layout.view_onerror_layout,
                                        R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                mRecyclerView.showErrorView();
                            }
                        } catch (Exception e) {
                            // An exception while handling the response is printed, and a
                            // refresh shows the error view.
                            e.printStackTrace();
                            // A load-more that throws here only prints the trace, so pageNumber
                            // stays advanced and the footer is not finished.
                            if (requestType == REFRESH_CODE) {
                                mRecyclerView.setErrorView(R.layout.view_onerror_layout,
                                        R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                mRecyclerView.showErrorView();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors split like a non-200 code: load-more rolls back the page and
                        // reports failure, while refresh shows the error view.
                        if (requestType == LOADMORE_CODE) {
                            VlogDynamicFragment.this.pageNumber--;
                            refreshLayout.finishLoadMore(false);
                        } else {
                            mRecyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            mRecyclerView.showErrorView();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
