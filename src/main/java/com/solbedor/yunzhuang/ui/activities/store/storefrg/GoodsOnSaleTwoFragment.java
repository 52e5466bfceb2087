/*
 * Shows a shop's ranked goods in a two-column grid, loaded ten per page from queryShopRankedGoods.
 * loadData builds the list and runs refresh. refresh resets the inherited pageNumber to 1 and
 * replaces the rows; loadMore raises it and appends. A failed load-more gives its page back. In
 * search mode nothing is requested until a SearchSellerGoodsEvent supplies a term. The fragment
 * registers with EventBus when its view is created and unregisters in onDestroyView. initView
 * reads the views bound in createContentView, so the view must exist before loadData runs.
 */
package com.solbedor.yunzhuang.ui.activities.store.storefrg;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.SearchSellerGoodsEvent;
import com.solbedor.yunzhuang.model.response.QueryShopSaleGoodsListInfoBody;
import com.solbedor.yunzhuang.ui.activities.store.storeada.GoodsOnSaleAdapter;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺销售排行榜（在售榜）
 */
public class GoodsOnSaleTwoFragment extends NewBaseFragment {

    /**
     * Shop id sent in every request body.
     */
    private String shopId;
    private GoodsOnSaleAdapter adapter;
    /**
     * Read only in initView: for shops whose stored type is "2", a value of 1 picks a different
     * adapter filter than any other value. The loadGoods parameter of the same name hides this
     * field.
     */
    private int type;
    /**
     * Set only by the three-argument constructor. It switches the item layout, the request body
     * and the empty-view text, and it blocks loading while searchContent is empty.
     */
    private boolean isSearchMode = false;
    /**
     * Stays empty until a search event arrives; loadGoods returns early in search mode while it is
     * empty.
     */
    private String searchContent = "";
    /**
     * Arguments live only in fields, not in a Bundle, so an instance created through the
     * no-argument constructor starts with shopId null, type 0 and search mode off.
     */
    @SuppressLint("ValidFragment")
    public GoodsOnSaleTwoFragment(String shopId, int type) {
        this.shopId = shopId;
        this.type = type;
    }

    @SuppressLint("ValidFragment")
    public GoodsOnSaleTwoFragment(String shopId, int type, boolean isSearchMode) {
        this.shopId = shopId;
        this.type = type;
        this.isSearchMode = isSearchMode;
    }

    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;
    /**
     * Holds the ButterKnife bindings; onDestroyView releases them.
     */
    Unbinder binding;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public GoodsOnSaleTwoFragment() {
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        //小店销售排行榜商品跳转时的来源不一样
        if (isSearchMode) {
            adapter = new GoodsOnSaleAdapter(R.layout.item_merchandise_on_sale_search, null, Filter.GOODS_OWN_SHOP_STORES);
        } else {
            // A stored shop type of "2" chooses between two filters by type; every other stored
            // value uses the big-store ranking filter. Each adapter receives null as its initial
            // data.
            if (SPUtils.getInstance().getString("user_shop_type").equals("2")) {
                if (type != 1) {
                    adapter = new GoodsOnSaleAdapter(R.layout.item_merchandise_on_sale, null, Filter.GOODS_XIAO_ON_SALE_BIG_STORES);
                } else {
                    adapter = new GoodsOnSaleAdapter(R.layout.item_merchandise_on_sale, null, Filter.GOODS_NEW_XIAO_ON_SALE_BIG_STORES);

                }
            } else {
                adapter = new GoodsOnSaleAdapter(R.layout.item_merchandise_on_sale, null, Filter.SALES_RANKING_OF_BIG_STORES);
            }
        }
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview.setAdapter(adapter);
        // The loading view stays until the first response shows rows, an empty view or an error
        // view.
        recyclerview.showLoadingView();
    }

    /**
     * The increment comes first, so the request asks for the next page; finishLoadMore(500) closes
     * the footer after a delay whatever the result.
     */
    private void loadMore() {
        pageNumber++;
        loadGoods(pageNumber, requestCodeHigh);
        refreshLayout.finishLoadMore(500);

    }

    /**
     * Page 1 with requestCodeLow tells the response handler to replace the rows instead of
     * appending.
     */
    private void refresh() {
        pageNumber = 1;
        loadGoods(pageNumber, requestCodeLow);
        refreshLayout.finishRefresh(500);

    }

    /**
     * Runs on the main thread with priority 1. The new term is stored and a page-1 reload follows;
     * outside search mode the term is stored but no request body uses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void SearchSellerGoodsEvent(SearchSellerGoodsEvent event) {
        searchContent = event.getSearchContent();
        refresh();
    }

    @Override
    protected void loadData() {
        // initView must run first because the response handlers use adapter and recyclerview.
        initView();
        refresh();
    }

    /**
     * 查询门店售卖商品接口
     *
     * @param page
     * @param type
     */
    private void loadGoods(int page, int type) {
        // type here is the request code (requestCodeLow or requestCodeHigh), not the field set by
        // the constructor.
        Observable<BaseInfo<QueryShopSaleGoodsListInfoBody>> observable;
        if (isSearchMode) {
            if (TextUtils.isEmpty(searchContent)) {
                // With no term, no request is sent and the loading view from initView stays on
                // screen.
                return;
            }
            observable = HttpClient.Builder.createRelease().queryShopRankedGoods(
                    SPUtils.getInstance().getString("token"),
                    JsonUtils.mallSearchBody(shopId, String.valueOf(page), "10", searchContent));
        } else {
            observable = HttpClient.Builder.createRelease().queryShopRankedGoods(
                    SPUtils.getInstance().getString("token"),
                    JsonUtils.mallShopIdPageBody(shopId, String.valueOf(page), "10"));
        }

        // The network call runs on the io scheduler, and results come back on the main thread so
        // the handlers can touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryShopSaleGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<QueryShopSaleGoodsListInfoBody> info) {
                        // Only code 200 counts as success; any other code goes to the error branch
                        // below.
                        if (info.getCode() == 200) {
                            switch (type) {
                                case requestCodeLow:
                                    // An empty first page gives a white background and an empty
                                    // view whose image and text depend on the mode.
                                    if (info.getData().records.size() == 0) {
                                        recyclerview.setBackgroundColor(getResources().getColor(R.color.white));
                                        if (!isSearchMode) {
                                            recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.img_nosearch, "哎呀，商品暂无数据！");
                                        } else {
                                            recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "没找到相关商品，换个词试试！");
                                            recyclerview.setBackgroundColor(getResources().getColor(R.color.white));
                                        }
                                        recyclerview.showEmptyView();
                                    } else {
                                        if (isSearchMode) {
                                            // Search results with rows get the grey background.
                                            recyclerview.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
                                        }
                                        if (adapter != null) {
                                            adapter.setNewData(info.getData().records);
                                        }
                                    }
                                    break;
                                case requestCodeHigh:
                                    // An empty or null page means the end of the list, and the
                                    // footer switches to its no-more-data state.
                                    if (info.getData().records != null && info.getData().records.size() > 0) {
                                        adapter.addData(info.getData().records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else {
                            if (type == requestCodeHigh) {
                                // Undoes loadMore's increment so the same page is requested next
                                // time, and keeps the loaded rows. Example: pageNumber 3 becomes
                                // 4, the call fails, it drops back to 3, and the next pull asks
                                // for 4 again.
                                pageNumber--;
                                return;
                            }
                            // A non-200 answer to a first-page request replaces the list with the
                            // data-lost error view.
                            recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerview.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows the error view on refresh; a failed load-more keeps
                        // the rows.
                        if (type == requestCodeHigh) {
                            // Gives back the page that loadMore added, as in the non-200 case.
                            pageNumber--;
                            return;
                        }
                        recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerview.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so no handler may touch them after this point.
        binding.unbind();
        // Pairs with the register call in createContentView, so each created view registers once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_merchandise_on_sale, container, false);
        binding = ButterKnife.bind(this, view);
        // Registration happens after binding, so an event that arrives can already reach the bound
        // views.
        EventBus.getDefault().register(this);
        return view;
    }

}
