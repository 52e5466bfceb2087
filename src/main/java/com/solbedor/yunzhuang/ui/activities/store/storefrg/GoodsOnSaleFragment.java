/*
 * Shows a shop's on-sale goods in a two-column grid with pull-to-refresh and paging of ten items
 * per request, in either normal mode or a search mode that waits for a keyword event. After the
 * view is created and registered on EventBus, loadData builds the adapter, choosing its layout and
 * filter from the search flag and the logged-in user's stored shop id and shop type, then starts
 * the first refresh. refresh and loadMore share pageNumber with loadGoods, whose callbacks
 * replace, append or roll back the page. A distribute event posted by the adapter's buy button
 * leads to a server call that marks that row as distributed.
 */
package com.solbedor.yunzhuang.ui.activities.store.storefrg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemFxGoodsEntityModel;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.SearchSellerGoodsEvent;
import com.solbedor.yunzhuang.model.response.QueryShopSaleGoodsListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.store.storeada.GoodsOnSaleAdapter;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类名: GoodsOnSaleFragment
 * @包名: com.solbedor.yunzhuang.ui.activities.store.storefrg
 * @描述: 商品在售
 */

public class GoodsOnSaleFragment extends NewBaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;
    /**
     * Set in createContentView and released in onDestroyView.
     */
    Unbinder unbinder;

    private GoodsOnSaleAdapter adapter;
    private String storeId;
    private String shopId;//店铺ID
    private String goodsType;
    private int saleType;
    /**
     * Set at construction or restored from saved state; it selects the search layout and the
     * keyword request body.
     */
    private boolean searchMode = false;//是否为搜索结果列表模式
    /**
     * Stays empty until a search event arrives; while it is empty, search mode sends no request.
     */
    private String searchContent = "";//搜索内容
    /**
     * Shown until the first successful response, then hidden once and cleared so it is not hidden
     * again.
     */
    SkeletonScreen skeletonScreen;//骨架屏

    /**
     * Needed so the framework can re-create the fragment; the fields are then restored from saved
     * state in onCreate.
     */
    public GoodsOnSaleFragment() {
    }

    //普通模式的构造函数
    @SuppressLint("ValidFragment")
    public GoodsOnSaleFragment(String storeId, String shopId, String goodsType, int saleType) {
        this.storeId = storeId;
        this.shopId = shopId;
        this.goodsType = goodsType;
        this.saleType = saleType;
    }

    //搜索模式的构造函数
    @SuppressLint("ValidFragment")
    public GoodsOnSaleFragment(String storeId, String shopId, String goodsType, int saleType, boolean searchMode) {
        this.storeId = storeId;
        this.shopId = shopId;
        this.goodsType = goodsType;
        this.saleType = saleType;
        this.searchMode = searchMode;
    }


    private void initAdapter() {
        // Pull-down and pull-up gestures go through refresh and loadMore, which keep pageNumber in
        // step with the request.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            loadMore();
        });

        // Search results use the own-shop filter, so the buy button and the revenue line stay
        // hidden.
        if (searchMode) {
            //搜索模式下列表的适配器(不涉及分销)
            adapter = new GoodsOnSaleAdapter(R.layout.item_merchandise_on_sale_search, null, Filter.GOODS_OWN_SHOP_STORES);
        } else {
            // If the stored own shop id equals the viewed shop, the user is looking at their own
            // store, and distribution controls are hidden as well.
            if (SPUtils.getInstance().getString("user_shop_id").equals(shopId)) {//查看的店铺为自家店铺
                adapter = new GoodsOnSaleAdapter(R.layout.item_merchandise_on_sale, null, Filter.GOODS_OWN_SHOP_STORES);
            } else {//查看的店铺为他人店铺
                //自家店铺信息
                if (SPUtils.getInstance().getString("user_shop_type").equals("2")) {//自家为小店
                    if (saleType == 1) {
                        adapter = new GoodsOnSaleAdapter(R.layout.item_merchandise_on_sale, null, Filter.SALES_XIAO_RANKING_OF_BIG_STORES);
                    } else {
                        adapter = new GoodsOnSaleAdapter(R.layout.item_merchandise_on_sale, null, Filter.SALES_NEW_XIAO_RANKING_OF_BIG_STORES);
                    }
                } else {//自家为大店
                    adapter = new GoodsOnSaleAdapter(R.layout.item_merchandise_on_sale, null, Filter.GOODS_ON_SALE_BIG_STORES);
                }
            }
        }
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Placeholder rows with their own layout stand in for goods until the first successful
        // load hides them.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(recyclerview.recyclerView, adapter, R.layout.item_merchandise_on_sale_skeleton);
    }


    private void loadMore() {
        // The page is advanced before the request; loadGoods rolls it back if that page fails, so
        // the next load-more asks for the same page again.
        pageNumber += 1;
        loadGoods(pageNumber, requestCodeHigh);
        // Closes the footer after 500 ms whatever the response; onNext may then finish it again or
        // mark that no more data is left.
        refreshLayout.finishLoadMore(500);
    }

    private void refresh() {
        // Starts again from the first page and tags the request as a refresh, so its result
        // replaces the list rather than appending to it.
        pageNumber = 1;
        loadGoods(pageNumber, requestCodeLow);
        refreshLayout.finishRefresh(500);
    }

    /**
     * 搜索结果列表模式
     *
     * @param event
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void SearchSellerGoodsEvent(SearchSellerGoodsEvent event) {
        // Keeps the keyword for all later loads, load-more included, and restarts from page 1.
        searchContent = event.getSearchContent();
        refresh();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(ItemFxGoodsEntityModel itemFxGoodsEntityModel) {
        // Receives the event posted by the adapter's buy button for an item that is not yet
        // distributed.
        updateDistributionState(itemFxGoodsEntityModel);
    }

    @Override
    protected void loadData() {
        // The adapter must exist before refresh, since the response callbacks write into it.
        initAdapter();
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the constructor arguments when the fragment is re-created through the
        // no-argument constructor; the keys match those in onSaveInstanceState.
        if (savedInstanceState != null) {
            storeId = savedInstanceState.getString("storeId");
            shopId = savedInstanceState.getString("shopId");
            goodsType = savedInstanceState.getString("goodsType");
            saleType = savedInstanceState.getInt("saleType");
            searchMode = savedInstanceState.getBoolean("searchMode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("storeId", storeId);
        outState.putString("shopId", shopId);
        outState.putString("goodsType", goodsType);
        outState.putInt("saleType", saleType);
        outState.putBoolean("searchMode", searchMode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the registration in createContentView, so a re-created view does not register
        // the same subscriber twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_merchandise_on_sale, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    private void updateDistributionState(ItemFxGoodsEntityModel model) {
        // Sends the user's own shop id together with the goods' shop id and goods id.
        HttpClient.Builder.createRelease()
                .distributeGoods(SPUtils.getInstance().getString("token"), JsonUtils.createGoodsSupplyBody(SPUtils.getInstance().getString("user_shop_id"), model.shopId, model.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(getActivity(), "", true) {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        try {
                            // Marks the row at the position captured when the button was tapped
                            // and rebinds it, which turns the button into the greyed
                            // already-distributed state. If that position holds no item, the
                            // exception is caught and the list is left unchanged.
                            Objects.requireNonNull(adapter.getItem(model.position)).distributionFlag = "1";//更新状态。
                            adapter.notifyItemChanged(model.position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void loadGoods(int page, int tag) {
        Observable<BaseInfo<QueryShopSaleGoodsListInfoBody>> observable;
        if (searchMode) {
            // With no keyword, search mode sends nothing, so the first refresh leaves the skeleton
            // in place until a search event arrives.
            if (TextUtils.isEmpty(searchContent)) {
                return;
            }
            observable = HttpClient.Builder.createRelease()
                    .queryShopSaleGoods(SPUtils.getInstance().getString("token"),
                            JsonUtils.onSaleShopKeywordBody(String.valueOf(page), "10", storeId, goodsType, searchContent));
        } else {
            observable = HttpClient.Builder.createRelease()
                    .queryShopSaleGoods(SPUtils.getInstance().getString("token"),
                            JsonUtils.onSaleShopBody(String.valueOf(page), "10", storeId, goodsType));
        }
        // Runs on the IO scheduler and delivers on the main thread; the disposable is handed to
        // the base fragment.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryShopSaleGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<QueryShopSaleGoodsListInfoBody> o) {
                        try {
                            // Only code 200 counts as success.
                            if (o.getCode() == 200) {
                                if (skeletonScreen != null) {
                                    SkeletonUtils.hideSkeleton(skeletonScreen);
                                    skeletonScreen = null;
                                }
                                switch (tag) {
                                    case requestCodeLow://刷新
                                        // An empty first page shows the empty placeholder instead
                                        // of setting new data.
                                        if (o.getData().records.size() == 0) {
                                            recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，商品暂无数据！");
                                            recyclerview.showEmptyView();
                                        } else {
                                            adapter.setNewData(o.getData().records);
                                        }
                                        break;
                                    case requestCodeHigh://加载更多
                                        // An empty or null page on load-more marks the end: the
                                        // footer switches to no-more-data, and pageNumber keeps
                                        // its advanced value.
                                        if (o.getData().records != null && o.getData().records.size() > 0) {
                                            adapter.addData(o.getData().records);
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        break;
                                }
                            } else {
                                // A failed load-more keeps the rows and undoes the page advance,
                                // but only if nothing has changed pageNumber since. For example,
                                // if page 3 fails while pageNumber is 3, it drops to 2 and the
                                // next load-more retries page 3; if a refresh has already reset it
                                // to 1, it stays at 1.
                                if (tag == requestCodeHigh) {
                                    if (pageNumber == page) {
                                        pageNumber -= 1;
                                    }
                                    return;
                                }
                                // A refresh that gets a non-200 code shows the data-lost error
                                // view.
                                recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                recyclerview.showErrorView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A refresh failure replaces the list with the network error view; a
                        // failed load-more keeps the rows.
                        if (tag == requestCodeHigh) {
                            if (pageNumber == page) {
                                pageNumber -= 1;
                            }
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


}
