/*
 * Shows one label's dynamics as a paged, pull-to-refresh list. The label id from newInstance is
 * read again from the arguments when the inherited loadData() hook runs, which then wires the
 * views and requests page 1. Pull-to-refresh resets the inherited pageNumber to 1 and pull-up
 * increments it. Both go through loadData(page, type), which asks for ten records per page off the
 * main thread and applies the reply on it. The request type decides whether records replace the
 * rows, are appended, or switch the list to its empty or error view.
 */
package com.solbedor.yunzhuang.ui.activities.labeldet.labelfrag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.MeiShunAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签详情-动态
 */

public class LabelDynamicFragment extends NewBaseFragment {
    /**
     * Tags passed to loadData(page, type) and captured by its callbacks, so one handler can tell a
     * first-page reload from an appended page; the values only need to differ.
     */
    private static final int REFRESH_CODE = 2000;
    private static final int LOADMORE_CODE = 2001;
    private MeiShunAdapter adapter;
    @BindView(R.id.mRecyclerView)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Sent as the only entry of the topic list in every page request; the arguments copy keeps it
     * when the fragment is recreated, which would leave this field at 0.
     */
    private int labelId;

    /**
     * The argument is the label id and is kept in the field and the fragment arguments. Every page
     * request sends it.
     */
    public static LabelDynamicFragment newInstance(int type) {
        LabelDynamicFragment fragment = new LabelDynamicFragment();
        fragment.labelId = type;
        Bundle args = new Bundle();
        // The key must match the one read in loadData().
        args.putInt("labelId", type);
        fragment.setArguments(args);
        return fragment;
    }


    private void initView() {
        // Both gestures use the same paged request, so refresh and load-more differ only in page
        // number and request type.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> loadMore());
        // The adapter starts with no data, and the first non-empty refresh fills it through
        // setNewData.
        adapter = new MeiShunAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.showLoadingView();

    }

    /**
     * Moves to the next page before asking for it, and a failed request steps pageNumber back. For
     * example, page 3 fails, pageNumber returns to 2, and the next pull asks for 3 again. An empty
     * page does not step back.
     */
    private void loadMore() {
        pageNumber++;
        loadData(pageNumber, LOADMORE_CODE);
    }

    private void refresh() {
        pageNumber = 1;
        loadData(pageNumber, REFRESH_CODE);
        // Called right after the request starts, so the refresh indicator closes after 500 ms
        // whether or not the reply has arrived.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        if (getArguments() != null) {
            // The field's current value is the fallback when the key is missing.
            labelId = getArguments().getInt("labelId", labelId);
        }
        initView();
        refresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in createContentView, and the binding throws if unbind runs a second
        // time.
        unbinder.unbind();
    }

    Unbinder unbinder;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_label_dynamic, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The pageNumber parameter hides the inherited field, which is why the callbacks write
     * LabelDynamicFragment.this.pageNumber. The body carries a page size of 10, the page number as
     * text and a list holding the label id, plus the token stored under "token".
     */
    private void loadData(int pageNumber, final int requestType) {
        List<String> list = new ArrayList<>();
        list.clear();
        list.add(labelId + "");
        HttpClient.Builder.createRelease().listDynamicsPage(SPUtils.getInstance()
                .getString("token"), JsonUtils.newListTopicBody(String.valueOf(10), String.valueOf(pageNumber), list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeDynamicsInfoBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the inherited addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeDynamicsInfoBody> baseInfo) {
                        try {
                            // Only code 200 counts as success.
                            if (baseInfo.getCode() == 200) {
                                if (requestType == REFRESH_CODE) {
                                    // On refresh, an empty records list shows the empty view and
                                    // leaves the adapter as it was; a null list throws here, and
                                    // the catch shows the error view.
                                    if (baseInfo.getData().records.size() == 0) {
                                        mRecyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无数据！");
                                        mRecyclerView.showEmptyView();

                                    } else {
                                        adapter.setNewData(baseInfo.getData().records);
                                    }
                                } else if (requestType == LOADMORE_CODE) {

                                    // An empty or null page ends paging with no-more-data, without
                                    // stepping pageNumber back.
                                    if (baseInfo.getData().records != null && baseInfo.getData().records.size() > 0) {
                                        adapter.addData(baseInfo.getData().records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // A failed load-more undoes the page increment and reports failure
                                // to the footer. Returning early keeps the rows already shown
                                // instead of covering them with the error view.
                                if (requestType == LOADMORE_CODE) {
                                    LabelDynamicFragment.this.pageNumber--;
                                    refreshLayout.finishLoadMore(false);
                                    return;
                                }
                                // A failed refresh replaces the list with the error view.
                                mRecyclerView.setErrorView(R.layout.view_onerror_layout,
                                        R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                mRecyclerView.showErrorView();
                            }
                        } catch (Exception e) {
                            // An exception while handling the response is printed, and the
                            // list shows the error view.
                            e.printStackTrace();
                            mRecyclerView.setErrorView(R.layout.view_onerror_layout,
                                    R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            mRecyclerView.showErrorView();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors follow the same split as a non-200 code: load-more rolls
                        // the page back, and refresh shows the error view.
                        if (requestType == LOADMORE_CODE) {
                            LabelDynamicFragment.this.pageNumber--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        mRecyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                        mRecyclerView.showErrorView();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
