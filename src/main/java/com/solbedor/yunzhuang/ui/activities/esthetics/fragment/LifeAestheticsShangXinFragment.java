/*
 * Shows one category's goods in a two-column grid that refreshes from page one and loads further
 * pages on demand, ten rows per request. newInstance stores categoryId in the arguments, and the
 * overridden loadData() reads it back, sets up the views and starts the first refresh. refresh()
 * and loadMore() set the inherited pageNumber and call the private loadData(int, int). Its
 * observer, on the main thread, replaces or appends adapter rows or swaps the list for an empty or
 * error view. A failed load-more steps pageNumber back, so the same page is asked for again.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.QueryShopSaleGoodsListInfoBody;
import com.solbedor.yunzhuang.ui.activities.esthetics.LifeAestheticsAdapter;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Two-column grid of goods for one category, paged ten at a time. categoryId is set through
 * newInstance, kept in the arguments, and is sent with every page request.
 */
public class LifeAestheticsShangXinFragment extends NewBaseFragment {
    /**
     * Set from ButterKnife.bind in createContentView and released in onDestroyView, which nulls
     * the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.mRecyclerViewNearby)
    CustomRecyclerView mRecyclerViewNearby;
    private LifeAestheticsAdapter adapter;
    /**
     * Read back from the arguments in loadData(), so the value is kept when the system re-creates
     * the fragment through its no-argument constructor and the field set in newInstance is lost.
     */
    private int categoryId;
    private int tabIndex;

    private void setUpViews() {
        // The lambda parameter is the refresh layout itself and is ignored; both gestures work
        // only on the fragment's own paging state.
        refreshLayout.setOnRefreshListener(refreshLayout2 -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout2 -> loadMore());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerViewNearby.setLayoutManager(gridLayoutManager);
        adapter = new LifeAestheticsAdapter(R.layout.mall_home_goods_item_layout, null);
        mRecyclerViewNearby.setAdapter(adapter);
        mRecyclerViewNearby.showContentView();
    }

    private void loadMore() {
        // Advanced before the request is sent. On a non-200 code or a network error the observer
        // decrements it, so if page 3 fails, the next pull asks for page 3 again.
        pageNumber = pageNumber + 1;
        loadData(pageNumber, requestCodeHigh);
        // Closes the loading footer after 500 ms whether or not the response has arrived; the
        // observer may close it again or mark that there is no more data.
        refreshLayout.finishLoadMore(500);
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private void refresh() {
        // Resetting to 1 means the next loadMore() asks for page 2.
        pageNumber = 1;
        loadData(pageNumber, requestCodeLow);
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
        }
        // The views and adapter are set up before the first request is sent, so the adapter
        // already exists when the response arrives.
        setUpViews();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static LifeAestheticsShangXinFragment newInstance(int categoryId, int tabIndex) {
        LifeAestheticsShangXinFragment fragment = new LifeAestheticsShangXinFragment();
        fragment.categoryId = categoryId;
        fragment.tabIndex = tabIndex;
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * loadType picks the handling. 2000 replaces the list and shows the empty view on an empty
     * page. 2001 appends and ends paging on an empty page.
     */
    private void loadData(int pageNumber, int loadType) {
        // categoryId and pageNumber are sent as strings with a page size of "10", and the token is
        // read from SPUtils on every call. The request runs on an io thread and the result is
        // delivered on the main thread, where the views are changed.
        HttpClient.Builder.createRelease().queryShopRankedGoods(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdPageBody(categoryId + "", String.valueOf(pageNumber), "10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryShopSaleGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<QueryShopSaleGoodsListInfoBody> allOrderEntityModelAbsBaseInfo) {
                        try {
                            if (allOrderEntityModelAbsBaseInfo.getCode() == 200) {
                                switch (loadType) {
                                    case requestCodeLow:
                                        // If records is null, this line throws and control falls
                                        // into the catch, which shows the error view rather than
                                        // the empty view.
                                        if (allOrderEntityModelAbsBaseInfo.getData().records.size() == 0) {
                                            mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，商品暂无数据！");
                                            mRecyclerViewNearby.showEmptyView();
                                        } else if (adapter != null) {
                                            // Replaces all rows, dropping any pages that earlier
                                            // load-mores appended.
                                            adapter.setNewData(allOrderEntityModelAbsBaseInfo.getData().records);
                                        }
                                        break;
                                    case requestCodeHigh:
                                        // A null or empty page marks the footer as having no more
                                        // data instead of appending.
                                        if (allOrderEntityModelAbsBaseInfo.getData().records != null && allOrderEntityModelAbsBaseInfo.getData().records.size() > 0) {
                                            adapter.addData(allOrderEntityModelAbsBaseInfo.getData().records);
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        break;
                                }
                            } else {
                                // Any code other than 200 shows the data-lost view on refresh; a
                                // failed load-more keeps the rows.
                                if (loadType == requestCodeHigh) {
                                    // Undoes the increment made in loadMore(), so the failed page
                                    // is requested again.
                                    LifeAestheticsShangXinFragment.this.pageNumber--;
                                    return;
                                }
                                mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                mRecyclerViewNearby.showErrorView();
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response, such as a null getData(),
                            // shows the data-lost view for both load types and leaves pageNumber
                            // as loadMore() set it.
                            e.printStackTrace();
                            mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            mRecyclerViewNearby.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure during load-more keeps the current rows and rolls
                        // pageNumber back; only a refresh failure replaces the list with the
                        // network-lost view.
                        if (loadType == requestCodeHigh) {
                            LifeAestheticsShangXinFragment.this.pageNumber--;
                            return;
                        }
                        mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        mRecyclerViewNearby.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.life_aesthetics_list_layout, container, false);
        // Binding right after inflation fills mRecyclerViewNearby and refreshLayout from this view
        // and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


}
