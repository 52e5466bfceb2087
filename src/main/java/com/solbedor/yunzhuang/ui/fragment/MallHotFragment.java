/*
 * Shows a strip of at most three hot shops as a header above a two-column, paged grid of hot
 * goods, with pull-to-refresh and load-more. loadData runs initContent, which wires the refresh
 * listeners, builds the goods adapter and its inflated header (where the seller list is set up),
 * then requests page 1 of both lists. Both requests run on an IO thread, deliver on the main
 * thread and register their subscriptions through addDisposable. The shared pageNumber counter is
 * reset to 1 by refresh and by a RefreshSellerEvents post, raised by load-more, and lowered again
 * when a load-more fails. Load-more pages only the goods; shops are only ever fetched as page 1.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.HomeRecommendShopAdapter;
import com.solbedor.yunzhuang.adapter.home.MallGoodsAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.RefreshSellerEvents;
import com.solbedor.yunzhuang.model.request.HomeCommodityRequestBody;
import com.solbedor.yunzhuang.model.request.HomeSearchHotRequestBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallHotFragment extends NewBaseFragment {



    Unbinder rootUnbinder;
    Unbinder contentUnbinder;
    /**
     * Header views, looked up with findViewById in addGoodsHeader because they live in the
     * inflated header rather than the bound layout; they stay null until initGoodsList runs, and
     * both load callbacks write to them.
     */
    SuperTextView sellerMoreView;
    CustomRecyclerView sellerRecyclerView;
    LinearLayout sellerLayout;
    LinearLayout goodsLayout;
    @BindView(R.id.rv_goods)
    CustomRecyclerView rv_goods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HomeRecommendShopAdapter sellerAdapter;
    private MallGoodsAdapter goodsAdapter;
    /**
     * Placeholder screens shown until the first successful response; each is nulled after hiding
     * so later responses skip the hide.
     */
    SkeletonScreen sellerSkeleton;
    SkeletonScreen goodsSkeleton;
    boolean needRefresh = true;
    int currentPosition = 0;

    @Override
    protected void loadData() {
        initContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        rootUnbinder = ButterKnife.bind(this, parent);
        // Registration lets dyUpdateHomeData receive RefreshSellerEvents; it is undone in
        // onDestroyView so a destroyed view triggers no further reloads.
        EventBus.getDefault().register(this);
        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentUnbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initRefreshListeners() {
        // Refresh reloads page 1 of both lists; finishRefresh(500) closes the spinner on a fixed
        // delay, not when the responses arrive.
        refreshLayout.setOnRefreshListener((refreshlayout) -> {
            // 刷新操作
            loadFirstPages();
            refreshlayout.finishRefresh(500);
        });

        refreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            // 加载更多
            pageNumber++;
            loadGoods(pageNumber, requestCodeHigh);
            refreshlayout.finishLoadMore(1000);
        });
    }

    @SuppressLint("NewApi")
    private void initContent() {
        // Order matters: initGoodsList creates both adapters and the header views that the load
        // callbacks write to, so it must run before loadFirstPages.
        initRefreshListeners();
        initGoodsList();


        loadFirstPages();
    }

    private void initSellerList() {
        // Three columns match the three-shop cap in loadSellers, so the strip fills a single row.
        sellerRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        sellerAdapter = new HomeRecommendShopAdapter(R.layout.item_home_recommend_shop_m, null);
        // Three placeholder rows stay until the first successful seller response hides them.
        sellerSkeleton = SkeletonUtils.showSkeletonForRecyclerView(sellerRecyclerView.recyclerView, sellerAdapter, R.layout.item_home_recommend_shop_m_skeleton, 3);
    }

    private void initGoodsList() {
        rv_goods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodsAdapter = new MallGoodsAdapter(R.layout.home_goods_share_item_layout, null);
        goodsSkeleton = SkeletonUtils.showSkeletonForQuickAdapter(rv_goods.recyclerView, goodsAdapter, R.layout.mall_home_goods_item_skeleton);
        // Adding the header also runs initSellerList, so the seller adapter exists only after this
        // call.
        addGoodsHeader(goodsAdapter);
    }

    // 2000 首次加载，2001 加载更多
    private void loadFirstPages() {
        // Resets paging; requestCodeLow makes both responses replace the current data instead of
        // appending.
        pageNumber = 1;
        loadSellers(pageNumber, requestCodeLow);
        loadGoods(pageNumber, requestCodeLow);
    }


    /**
     * Runs on the main thread because the reload ends in adapter and view updates; any post of
     * RefreshSellerEvents reloads page 1 of both lists.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(RefreshSellerEvents events) {
        needRefresh = true;
        pageNumber = 1;
        loadFirstPages();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.fragment_mall_hot, container, false);
        contentUnbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Asks for 10 shops of the given page with the stored token and user_id; on success the
     * skeleton is hidden and loadMode decides whether the result replaces or extends the seller
     * strip.
     */
    private void loadSellers(int page, int loadMode) {
        HttpClient.Builder.createJava()
                .searchHotShops(SPUtils.getInstance().getString("token")
                        , JsonUtils.newListMemberPageBody(String.valueOf(10), String.valueOf(page), SPUtils.getInstance().getString("user_id"))
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<HomeSearchHotRequestBody>(getActivity(), "", false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(HomeSearchHotRequestBody data, String message) {
                        // Only the first successful response hides the skeleton; the field is
                        // nulled so later ones skip it.
                        if (sellerSkeleton != null) {
                            SkeletonUtils.hideSkeleton(sellerSkeleton);
                            sellerSkeleton = null;
                        }

                        List<HomeSearchHotRequestBody.RecordsBeanEntity> sellers = data.records;
                        switch (loadMode) {
                            case requestCodeLow:
                                // A null or empty result shows the empty view inside the seller
                                // list and then hides the whole seller section.
                                if (sellers != null && sellers.size() > 0 && !"[]".equals(sellers)) {
                                    // Caps the strip at three shops, e.g. 7 records show only the
                                    // first three, as a subList view of the response list.
                                    if (sellers.size() > 3) {
                                        sellerAdapter.setNewData(sellers.subList(0, 3));
                                    } else {
                                        sellerAdapter.setNewData(sellers);
                                    }
                                    sellerLayout.setVisibility(View.VISIBLE);
                                } else {
                                    sellerRecyclerView.setEmptyView(R.mipmap.img_nosearch, "哎呀，暂无店铺数据！");
                                    sellerRecyclerView.showEmptyView();
                                    sellerLayout.setVisibility(View.GONE);
                                }
                                break;
                            case requestCodeHigh:
                                sellerAdapter.addData(sellers);
                                break;
                                default:
                        }
                    }
                });
    }

    /**
     * Inflates with the parent of rv_goods only for layout parameters; attachToRoot is false
     * because the adapter owns the header.
     */
    private void addGoodsHeader(MallGoodsAdapter adapter) {
        View adHeader = getLayoutInflater().inflate(R.layout.fragment_mall_hot_top, (ViewGroup) rv_goods.getParent(), false);
        sellerLayout = adHeader.findViewById(R.id.ll_seller);
        sellerMoreView = adHeader.findViewById(R.id.tv_seller);
        goodsLayout = adHeader.findViewById(R.id.ll_goods);
        sellerRecyclerView = adHeader.findViewById(R.id.rv_seller);
        // Must follow the lookups above, since initSellerList configures sellerRecyclerView.
        initSellerList();
        sellerMoreView.setOnClickListener(v -> JumpUtil.openMallSellerHot(getContext()));
        adapter.addHeaderView(adHeader);
    }

    /**
     * Asks for 10 goods of the given page; unlike loadSellers it uses a plain Observer, so the
     * result code, the server message and network errors are all handled here.
     */
    private void loadGoods(int page, int code) {
        HttpClient.Builder.createJava().searchHotGoods(SPUtils.getInstance().getString("token")
                , JsonUtils.newListPageBody(String.valueOf(10), String.valueOf(page)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeCommodityRequestBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeCommodityRequestBody> homeCommodityRequestBodyBaseInfo) {
                        // Any code other than 200 shows the server message and, unless it was a
                        // load-more, empties the goods list.
                        if (homeCommodityRequestBodyBaseInfo.getCode() == 200) {
                            // The skeleton is hidden on the first 200 response or on an error,
                            // whichever comes first.
                            if (goodsSkeleton != null) {
                                SkeletonUtils.hideSkeleton(goodsSkeleton);
                                goodsSkeleton = null;
                            }
                            // The record list, or null when the payload has no data, feeds both
                            // the replace and the append branch.
                            List<HomeCommodityRequestBody.RecordsBeanEntity> goods = homeCommodityRequestBodyBaseInfo.getData() != null
                                    ? homeCommodityRequestBodyBaseInfo.getData().records : null;
                            switch (code) {
                                case requestCodeLow:
                                    // A first load with records shows the goods section and
                                    // replaces the grid; an empty or missing page clears the grid
                                    // and hides the goods section.
                                    if (homeCommodityRequestBodyBaseInfo.getData() != null
                                            && homeCommodityRequestBodyBaseInfo.getData().records != null
                                            && homeCommodityRequestBodyBaseInfo.getData().records.size() > 0) {
                                        if (goods == null || goods.size() <= 0 || "[]".equals(goods)) {
                                            sellerRecyclerView.setEmptyView(R.mipmap.img_nosearch, "哎呀，暂无商品数据！");
                                            sellerRecyclerView.showEmptyView();
                                            sellerLayout.setVisibility(View.GONE);
                                        } else {
                                            goodsLayout.setVisibility(View.VISIBLE);
                                            goodsAdapter.setNewData(homeCommodityRequestBodyBaseInfo.getData().records);
                                        }
                                    } else {
                                        goodsAdapter.setNewData(null);
                                        goodsLayout.setVisibility(View.GONE);
                                    }
                                    break;
                                case requestCodeHigh:
                                    // A null page on load-more leaves both the grid and pageNumber
                                    // unchanged.
                                    if (goods != null) {
                                        goodsAdapter.addData(goods);
                                    }
                                    break;
                                default:
                            }
                        } else {
                            PushToast.getInstance().show("", "" + homeCommodityRequestBodyBaseInfo.getMsg());
                            if (code == requestCodeHigh) {
                                // Undoes the increment made by the load-more listener so the next
                                // load-more asks for the same page.
                                pageNumber--;
                            } else {
                                goodsAdapter.setNewData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error rolls back a load-more page like a non-200 code, but on
                        // a first load it keeps the current grid instead of clearing it.
                        if (code == requestCodeHigh) {
                            pageNumber--;
                        }
                        if (goodsSkeleton != null) {
                            SkeletonUtils.hideSkeleton(goodsSkeleton);
                            goodsSkeleton = null;
                        }
                        PushToast.getInstance().show("", "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
