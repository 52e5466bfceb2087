/*
 * Shows one shop's on-sale goods in a paged grid with pull-to-refresh and load-more. loadData
 * reads the shop id, sets up the refresh layout and adapter, then requests page 1. refresh and
 * loadMore both go through loadGoods, which updates the adapter or the empty and error views on
 * the main thread. pageNumber and the two load-type codes are inherited from the base fragment and
 * shared by every request, and a failed load-more steps pageNumber back so the same page is asked
 * for again.
 */
package com.solbedor.yunzhuang.ui.activities.mall.esthetics;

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
 * Two-column grid of the goods of the shop the "shopId" argument names, fetched 10 per page.
 * Pull-to-refresh reloads page 1 and replaces the list. Load-more appends the next page.
 */
public class MallLifeAestheticsGoodsFragment extends NewBaseFragment {
    /**
     * Returned by ButterKnife.bind in createContentView and released in onDestroyView. Unbinding
     * nulls the two bound views, and a second unbind throws IllegalStateException.
     */
    Unbinder binding;
    private LifeAestheticsAdapter goodsAdapter;
    /**
     * Zero until loadData reads the argument; loadGoods sends it as a decimal string.
     */
    private int shopId;
    @BindView(R.id.mRecyclerViewNearby)
    CustomRecyclerView mRecyclerViewNearby;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Needs the views bound in createContentView. The adapter starts with no data and the list
     * switches to its content view at once, so the empty or error view only appears when a
     * response asks for it.
     */
    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerViewNearby.setLayoutManager(gridLayoutManager);
        goodsAdapter = new LifeAestheticsAdapter(R.layout.mall_home_goods_item_layout, null);
        mRecyclerViewNearby.setAdapter(goodsAdapter);
        mRecyclerViewNearby.showContentView();
    }


    /**
     * Bumps the shared page counter before requesting it: from page 1 it asks for page 2. On a
     * non-200 code or a transport error the handler puts the counter back to 1, so the next pull
     * retries page 2. An empty page is not undone.
     */
    private void loadMore() {
        pageNumber++;
        loadGoods(pageNumber, requestCodeHigh);
        // Closes the load-more indicator 500 ms from now whatever the request's state; the
        // response may later close it again or mark no more data.
        refreshLayout.finishLoadMore(500);
    }

    /**
     * Resetting to page 1 here means the next load-more asks for page 2, however many pages had
     * been appended before.
     */
    private void refresh() {
        pageNumber = 1;
        loadGoods(pageNumber, requestCodeLow);
        // As with load-more, the indicator closes after 500 ms independent of the response.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        // Without arguments shopId keeps its current value, zero on a fresh fragment, so goods are
        // requested for shop "0".
        if (getArguments() != null) {
            shopId = getArguments().getInt("shopId");
        }
        // The adapter and listeners must exist before refresh fires, because the response callback
        // writes into goodsAdapter.
        initRecyclerView();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false; the fragment machinery adds the returned view to the container.
        View view = inflater.inflate(R.layout.life_aesthetics_list_layout, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }


    // loadType: 2000 replaces the list, 2001 appends the next page
    private void loadGoods(int pageNumber, final int loadType) {
        // The request runs on an IO thread and its result is delivered on the Android main thread,
        // so onNext and onError may touch views directly. The body carries the page number and
        // page size as strings, the shop id and the user_shop_id from shared preferences; the
        // token also comes from shared preferences.
        HttpClient.Builder.createRelease()
                .queryShopSaleGoods(SPUtils.getInstance().getString("token")
                        , JsonUtils.onSaleShopBody(String.valueOf(pageNumber), "10", shopId + "", SPUtils.getInstance().getString("user_shop_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryShopSaleGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base fragment through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<QueryShopSaleGoodsListInfoBody> responseInfo) {
                        try {
                            // Any code other than 200 shows the data-lost error view on refresh;
                            // a failed load-more keeps the rows.
                            if (responseInfo.getCode() == 200) {

                                switch (loadType) {
                                    case requestCodeLow:
                                        // An empty first page shows the empty view and leaves the
                                        // adapter's current items in place. Null data or a null
                                        // records list counts as an empty first page.
                                        if (responseInfo.getData() == null || responseInfo.getData().records == null
                                                || responseInfo.getData().records.size() == 0) {
                                            mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout,
                                                    R.mipmap.zanwushujupic, "哎呀，商品暂无数据！");
                                            mRecyclerViewNearby.showEmptyView();
                                        } else {
                                            // Replaces all rows with page 1, dropping any pages
                                            // appended earlier.
                                            goodsAdapter.setNewData(responseInfo.getData().records);
                                        }
                                        break;
                                    case requestCodeHigh:
                                        // A page with rows is appended and the indicator closed; a
                                        // null or empty records list puts the layout in its
                                        // no-more-data state while pageNumber stays on that empty
                                        // page.
                                        if (responseInfo.getData().records != null && responseInfo.getData().records.size() > 0) {
                                            goodsAdapter.addData(responseInfo.getData().records);
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        break;
                                }
                            } else {
                                if (loadType == requestCodeHigh) {
                                    // Undoes the increment made in loadMore, so the next pull asks
                                    // for the same page again.
                                    MallLifeAestheticsGoodsFragment.this.pageNumber--;
                                    return;
                                }
                                mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout,
                                        R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                mRecyclerViewNearby.showErrorView();
                            }
                        } catch (
                                Exception e) {
                            // Any exception thrown while applying the response is printed, and the
                            // rest of the handling is skipped.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure on refresh shows the network-lost view in place of
                        // the list; a failed load-more keeps the rows.
                        if (loadType == requestCodeHigh) {
                            // Same step-back as for a non-200 code.
                            MallLifeAestheticsGoodsFragment.this.pageNumber--;
                            return;
                        }
                        mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout,
                                R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        mRecyclerViewNearby.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
