/*
 * Builds a shop home page: a header grid of goods categories above a paged two-column grid of the
 * shop's goods, both covered by skeleton placeholders until data arrives. loadData sets up the
 * views, then refreshData requests the category list and the shop details side by side. The
 * shop-details response sets shopId and shopType, resets pageNumber to 1 and only then loads the
 * first goods page, so goods requests start only after that response. Load-more appends later
 * pages once shopId is set, and tapping a category opens WholesaleCategoryListActivity for it.
 */
package com.solbedor.yunzhuang.ui.activities.mall.esthetics;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.MineToolsAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;
import com.solbedor.yunzhuang.model.response.MineCommonToolsInfoBody;
import com.solbedor.yunzhuang.model.response.QueryShopSaleGoodsListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.esthetics.LifeAestheticsAdapter;
import com.solbedor.yunzhuang.ui.activities.esthetics.LifeAestheticsEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.WholesaleCategoryListActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MallLifeAestheticsHomeFragment extends NewBaseFragment {
    /**
     * Set in createContentView and released in onDestroyView. Unbinding nulls refreshLayout and
     * mRecyclerViewNearby but not goodsClassRecyclerView, which comes from the header instead.
     */
    Unbinder binding;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Not bound by ButterKnife: setupHeader looks it up inside the inflated header view.
     */
    CustomRecyclerView goodsClassRecyclerView;
    @BindView(R.id.mCustomRecyclerViewTjGoods)
    CustomRecyclerView mRecyclerViewNearby;
    /**
     * Zero until a shop-details response arrives; loadMore treats zero as shop not yet known and
     * sends nothing.
     */
    private int shopId;
    /**
     * Read by the category click handler at tap time, and also copied into each category entry
     * when the list is built.
     */
    private int shopType;
    /**
     * Created in setUpViews, given to toolsAdapter in setupHeader, then cleared and refilled by
     * each category response.
     */
    private List<MineCommonToolsInfoBody> toolsList;
    private MineToolsAdapter toolsAdapter;
    private LifeAestheticsAdapter goodsAdapter;
    private LifeAestheticsEntityModel lifeAestheticsEntityModel;
    /**
     * Placeholders over the goods list and the category grid. Each is hidden on its first
     * successful response and then set to null, so later responses skip the hide.
     */
    SkeletonScreen goodsSkeleton;
    SkeletonScreen toolsSkeleton;

    /**
     * toolsList is created before setupHeader builds toolsAdapter on it. The goods skeleton is
     * shown over the custom list's inner recyclerView with goodsAdapter, before the header is
     * added to that adapter.
     */
    private void setUpViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        toolsList = new ArrayList<>();
        toolsList.clear();
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerViewNearby.setLayoutManager(layoutManager);
        goodsAdapter = new LifeAestheticsAdapter(R.layout.mall_home_goods_item_layout, null);
        goodsSkeleton = SkeletonUtils.showSkeletonForQuickAdapter(mRecyclerViewNearby.recyclerView, goodsAdapter, R.layout.mall_home_goods_item_skeleton);
        setupHeader(goodsAdapter);
    }


    /**
     * While shopId is still zero, a pull only closes the indicator after 1000 ms. Otherwise
     * pageNumber is bumped first, e.g. from 1 to 2. A non-200 code or a transport error for that
     * page puts it back to 1, so the next pull retries page 2.
     */
    private void loadMore() {
        if (shopId != 0) {
            pageNumber++;
            loadGoods(pageNumber, requestCodeHigh);
        }
        refreshLayout.finishLoadMore(1000);
    }

    /**
     * Does not touch pageNumber or the goods list; only a successful shop-details response resets
     * the page and reloads goods. If that onSuccess never runs, a pull refreshes only the
     * categories. The indicator closes after 500 ms regardless of either response.
     */
    private void refreshData() {
        loadCategories();
        loadShopInfo();
        refreshLayout.finishRefresh(500);
    }

    private void loadShopInfo() {
        // Requests the shop details with the stored token and the label body; the result arrives
        // on the main thread through RxObserver.onSuccess.
        HttpClient.Builder.createRelease()
                .queryMidiShopDetail(SPUtils.getInstance().getString("token"), JsonUtils.labelBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(getActivity(), "", false) {
                    @Override
                    public void onSuccess(Object object, String message) {
                        try {
                            // The untyped response is serialised back to JSON with Gson and parsed
                            // into the model. If that throws, the catch prints it, shopId,
                            // shopType and pageNumber keep their earlier values, and no goods
                            // request goes out.
                            lifeAestheticsEntityModel = ParseUtils.parseObject(new Gson().toJson(object), LifeAestheticsEntityModel.class);
                            shopId = lifeAestheticsEntityModel.id;
                            shopType = lifeAestheticsEntityModel.shopType;
                            // The page is reset here rather than in refreshData, so a refresh
                            // restarts paging only once the shop is known.
                            pageNumber = 1;
                            loadGoods(pageNumber, requestCodeLow);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void loadData() {
        // setUpViews creates toolsList and toolsAdapter, and the category response writes into
        // both, so it must run before refreshData.
        setUpViews();
        refreshData();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_life_aesthetics_mall, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Inflates the header against the goods list's parent, which gives it that parent's layout
     * params without attaching it, then finds the category grid inside. The grid has 5 columns and
     * its skeleton shows 10 placeholder items, two full rows.
     */
    private void setupHeader(final LifeAestheticsAdapter mAdapter) {
        View headView = getLayoutInflater()
                .inflate(R.layout.fragment_life_aesthetics_mall_top, (ViewGroup) mRecyclerViewNearby.getParent(), false);
        goodsClassRecyclerView = headView.findViewById(R.id.mCustomRecyclerViewGoodsClass);
        toolsAdapter = new MineToolsAdapter(R.layout.item_life, toolsList);
        goodsClassRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        toolsSkeleton = SkeletonUtils.showSkeletonForRecyclerView(goodsClassRecyclerView.recyclerView, toolsAdapter, R.layout.item_life_skeleton, 10);
        toolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WholesaleCategoryListActivity.class);
                // Extras are passed as strings. The shopType current at tap time is passed.
                // requireNonNull throws if the position has no item.
                intent.putExtra("shopType", shopType + "");
                intent.putExtra("goodsCategoryId", Objects.requireNonNull(toolsAdapter.getItem(position)).commonToolsId + "");
                intent.putExtra("title", Objects.requireNonNull(toolsAdapter.getItem(position)).commonToolsTitle);
                ActivityUtils.startActivity(intent);

            }
        });
        // Adding the header to the goods adapter makes the category grid the first row of the
        // goods list, scrolling with it.
        mAdapter.addHeaderView(headView);
    }

    private void loadCategories() {
        // Requests the category list with the stored token; onSuccess runs on the main thread and
        // rebuilds the header grid.
        HttpClient.Builder.createRelease()
                .queryMidiCategoryList(SPUtils.getInstance().getString("token"), JsonUtils.labelBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(getActivity(), "", false) {
                    @Override
                    public void onSuccess(Object object, String message) {
                        try {
                            // Hidden only on the first success; the null check skips this on later
                            // refreshes.
                            if (toolsSkeleton != null) {
                                SkeletonUtils.hideSkeleton(toolsSkeleton);
                                toolsSkeleton = null;
                            }
                            // Cleared before rebuilding, so a repeated refresh does not stack
                            // duplicate icons.
                            toolsList.clear();
                            // Each entry stores the shopType set when this response arrives, but
                            // nothing reads it: a tap passes the shopType current at tap time.
                            List<GoodsCategoryListInfoBody> shopGoodsCategoryList = ParseUtils.parseList(new Gson().toJson(object), GoodsCategoryListInfoBody.class);
                            // only known category ids get an icon entry
                            for (int i = 0; i < shopGoodsCategoryList.size(); i++) {
                                // Entries keep the response order: ids 1031, 5, 1029 give two
                                // icons, for 1031 then 1029, and id 5 is dropped.
                                switch (shopGoodsCategoryList.get(i).getId()) {
                                    case 1029:
                                        toolsList.add(new MineCommonToolsInfoBody(shopType,
                                                shopGoodsCategoryList.get(i).getId(), R.mipmap.midimeizhuang, "美妆"));
                                        break;
                                    case 1030:
                                        toolsList.add(new MineCommonToolsInfoBody(shopType,
                                                shopGoodsCategoryList.get(i).getId(), R.mipmap.midipifu, "护肤"));
                                        break;
                                    case 1031:
                                        toolsList.add(new MineCommonToolsInfoBody(shopType,
                                                shopGoodsCategoryList.get(i).getId(), R.mipmap.midizhuangju, "妆具"));
                                        break;
                                    case 1032:
                                        toolsList.add(new MineCommonToolsInfoBody(shopType,
                                                shopGoodsCategoryList.get(i).getId(), R.mipmap.midixiong, "玩具"));
                                        break;
                                    case 1033:
                                        toolsList.add(new MineCommonToolsInfoBody(shopType,
                                                shopGoodsCategoryList.get(i).getId(), R.mipmap.midishoubiao, "饰品"));
                                        break;
                                    case 1037:
                                        toolsList.add(new MineCommonToolsInfoBody(shopType,
                                                shopGoodsCategoryList.get(i).getId(), R.mipmap.midibaobao, "包饰"));
                                        break;
                                    case 1038:
                                        toolsList.add(new MineCommonToolsInfoBody(shopType,
                                                shopGoodsCategoryList.get(i).getId(), R.mipmap.midishuma, "数码"));
                                        break;
                                    case 1039:
                                        toolsList.add(new MineCommonToolsInfoBody(shopType,
                                                shopGoodsCategoryList.get(i).getId(), R.mipmap.midiwenchuang, "文创"));
                                        break;
                                    case 1040:
                                        toolsList.add(new MineCommonToolsInfoBody(shopType,
                                                shopGoodsCategoryList.get(i).getId(), R.mipmap.midijujia, "居家"));
                                        break;
                                    case 1036:
                                        toolsList.add(new MineCommonToolsInfoBody(shopType,
                                                shopGoodsCategoryList.get(i).getId(), R.mipmap.midimianma, "棉麻"));
                                        break;
                                }
                            }
                            // Handing the rebuilt list to the adapter redraws the header grid.
                            toolsAdapter.setNewData(toolsList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    // loadType: 2000 replaces the list, 2001 appends the next page
    private void loadGoods(int pageNumber, final int loadType) {
        // The body carries the page number and a page size of 10 as strings, shopId as a string
        // and the user_shop_id from shared preferences, with the stored token. The work runs on an
        // IO thread and callbacks arrive on the main thread.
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
                            if (responseInfo.getCode() == 200) {
                                // The goods skeleton is removed only on a 200 code, for either
                                // load type; it is not hidden on other codes or on transport
                                // errors.
                                if (goodsSkeleton != null) {
                                    SkeletonUtils.hideSkeleton(goodsSkeleton);
                                    goodsSkeleton = null;
                                }
                                switch (loadType) {
                                    case requestCodeLow:
                                        // A null or empty first page shows the empty view and
                                        // keeps the adapter's current items.
                                        if (responseInfo.getData().records == null || responseInfo.getData().records.size() == 0) {
                                            mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout,
                                                    R.mipmap.zanwushujupic, "哎呀，商品暂无数据！");
                                            mRecyclerViewNearby.showEmptyView();
                                        } else {
                                            // Replaces all rows, including pages appended earlier,
                                            // with page 1.
                                            goodsAdapter.setNewData(responseInfo.getData().records);
                                        }
                                        break;
                                    case requestCodeHigh:
                                        // Rows are appended and the indicator closed; a null or
                                        // empty page puts the layout in its no-more-data state
                                        // while pageNumber stays on that empty page.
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
                                    // for the same page.
                                    MallLifeAestheticsHomeFragment.this.pageNumber--;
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
                        // A transport failure on refresh shows the network-lost view; a failed
                        // load-more keeps the rows.
                        if (loadType == requestCodeHigh) {
                            // Same step-back as for a non-200 code.
                            MallLifeAestheticsHomeFragment.this.pageNumber--;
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
