/*
 * Shows a two-column grid of one category's shop sale goods, fetched ten per page by
 * loadGoodsList. loadData reads categoryId from the arguments, sets up the views and calls
 * refresh; pull-to-refresh resets pageNumber to 1 and replaces the rows, while load-more advances
 * pageNumber and appends. The request code passed to loadGoodsList picks how the response is
 * applied, and a failed load-more rolls back the shared pageNumber. createContentView has to bind
 * the views before loadData runs.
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
 * 生活美学商品列表
 */
public class LifeAestheticsGoodsFragment extends NewBaseFragment {

    @BindView(R.id.mRecyclerViewNearby)
    CustomRecyclerView mRecyclerViewNearby;
    Unbinder unbinder;
    private int categoryId;
    private int tabType;
    private LifeAestheticsAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private void initView() {
        //加载刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerViewNearby.setLayoutManager(gridLayoutManager);

        // Starts with no rows; the first successful refresh supplies them through setNewData.
        adapter = new LifeAestheticsAdapter(R.layout.mall_home_goods_item_layout, null);
        mRecyclerViewNearby.setAdapter(adapter);
        mRecyclerViewNearby.showLoadingView();
    }

    private void loadMore() {
        //加载更多
        pageNumber++;
        loadGoodsList(pageNumber, requestCodeHigh);
        // Ends the footer animation after 500 ms whether or not the response has arrived; onNext
        // may end it again or switch it to no-more-data.
        refreshLayout.finishLoadMore(500);
    }

    private void refresh() {
        // Resetting to 1 first means the next load-more asks for page 2.
        pageNumber = 1;
        loadGoodsList(pageNumber, requestCodeLow);
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        // Without arguments the fields keep their current values, which are 0 for a fragment not
        // built by newInstance.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
            tabType = getArguments().getInt("tabType");
        }
        initView();

        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they stay null until createContentView binds a new view.
        unbinder.unbind();
    }

    /**
     * Both values are kept in the arguments and copied to fields. categoryId is sent as the category filter in every
     * page request.
     */
    public static LifeAestheticsGoodsFragment newInstance(int categoryId, int tabType) {
        LifeAestheticsGoodsFragment fragment = new LifeAestheticsGoodsFragment();
        // loadData reads the values back from the arguments, which the system keeps when it
        // recreates the fragment; these fields alone would be lost.
        fragment.categoryId = categoryId;
        fragment.tabType = tabType;
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putInt("tabType", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载商品数据
     * page 页码
     */
    private void loadGoodsList(int page, int type) {
        // Sends the page, a fixed page size of 10, the category id, the saved user_shop_id and the
        // saved token; the request runs on an io thread and the result is handled on the main
        // thread, where the views can be updated.
        HttpClient.Builder.createRelease().queryShopSaleGoods(SPUtils.getInstance().getString("token"), JsonUtils.onSaleShopBody(String.valueOf(page), "10", categoryId + "", SPUtils.getInstance().getString("user_shop_id"))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<QueryShopSaleGoodsListInfoBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseInfo<QueryShopSaleGoodsListInfoBody> info) {
                try {
                    if (info.getCode() == 200) {
                        switch (type) {
                            case requestCodeLow:
                                // An empty first page shows the empty view; a null records list
                                // throws here, and the catch shows the error view instead.
                                if (info.getData().records.size() == 0) {
                                    mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，商品暂无数据！");
                                    mRecyclerViewNearby.showEmptyView();
                                } else {
                                    adapter.setNewData(info.getData().records);
                                }
                                break;
                            case requestCodeHigh:
                                // An empty or null page ends paging with no-more-data and, unlike
                                // a failure, leaves pageNumber advanced.
                                if (null != info.getData().records && info.getData().records.size() > 0) {
                                    adapter.addData(info.getData().records);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                break;
                        }
                    } else {
                        // Any code other than 200 shows the data-lost error view on refresh; a
                        // failed load-more keeps the rows.
                        if (type == requestCodeHigh) {
                            // Undo loadMore's increment so a retry asks for the same page: if page
                            // 3 fails, pageNumber returns to 2 and the next load-more asks for 3
                            // again.
                            pageNumber--;
                            return;
                        }
                        mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                        mRecyclerViewNearby.showErrorView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // This also catches a load-more whose response can't be applied, so, unlike
                    // the non-200 branch, it swaps the list for the error view and keeps
                    // pageNumber advanced.
                    mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                    mRecyclerViewNearby.showErrorView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is handled like a non-200 code: load-more quietly rolls back
                // the page, and refresh shows the network error view.
                if (type == requestCodeHigh) {
                    pageNumber--;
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
        // Kept so onDestroyView can clear these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
