/*
 * Shows a paged list of shops from searchShopSquare, with a skeleton placeholder until the first
 * response arrives. onCreateView first lets the base class build the content, which binds the
 * layout through createContentView, then binds again and registers on EventBus. loadData runs
 * initContent, which sets up pull-to-load-more and the adapter, then requests page 1. Each
 * response goes through loadSellers: requestCodeLow replaces the adapter data, requestCodeHigh
 * appends to it, and shops without hot-sale goods are removed first. A RefreshSellerEvents
 * restarts from page 1, and onDestroyView undoes both bindings and the registration.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.MallSellerAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.MallSellerBody;
import com.solbedor.yunzhuang.model.events.RefreshSellerEvents;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.mall.SellVegetablesActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallFoundFragment extends NewBaseFragment {
    @BindView(R.id.sv_scroll)
    NestedScrollView svScroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_seller)
    CustomRecyclerView rv_seller;
    Unbinder unbinder;
    Unbinder contentUnbinder;

    int itemCount = 0;
    SkeletonScreen skeletonScreen;
    MallSellerAdapter sellerAdapter;
    /**
     * Replaced by the records of each response and then handed to the adapter, so it holds only
     * the latest page and not the whole list.
     */
    List<MallSellerBody.RecordsBean> sellers = new ArrayList<>();

    @SuppressLint("NewApi")
    private void initContent() {
        // Loading more increments the page and requests it. finishLoadMore(500) ends the footer
        // animation after 500 ms, whether or not the request has returned.
        refreshLayout.setOnLoadMoreListener(layout -> {
            loadNextPage();
            layout.finishLoadMore(500);
        });
        initRecyclerView();
        // The first request uses requestCodeLow, so its result replaces the adapter's contents.
        loadSellers(pageNumber, requestCodeLow);
    }

    private void initRecyclerView() {
        rv_seller.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data. Rows come only from setNewData or addData in
        // loadSellers.
        sellerAdapter = new MallSellerAdapter(R.layout.mall_found_seller_item, null);
        // The skeleton covers the inner recyclerView until the first successful response hides it.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(rv_seller.recyclerView, sellerAdapter, R.layout.mall_found_seller_item_skeleton);

    }

    private void loadNextPage() {
        // The page is advanced before the request. onFailure steps it back, so a failed request
        // for page 3 leaves the page at 2 and the next load-more asks for 3 again.
        pageNumber++;
        loadSellers(pageNumber, requestCodeHigh);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mall_found, container, false);
        // This binding covers the content layout and is kept separately from unbinder in
        // onCreateView. onDestroyView must release both.
        contentUnbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(RefreshSellerEvents event) {
        // Resetting to page 1 with requestCodeLow replaces the list, so later load-more calls
        // continue from page 2.
        pageNumber = 1;
        loadSellers(pageNumber, requestCodeLow);
    }
    @Override
    protected void loadData() {
        initContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registration lets RefreshSellerEvents reach dyUpdateHomeData; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each Unbinder throws if unbound twice, so each one is unbound exactly once here.
        contentUnbinder.unbind();
        unbinder.unbind();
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

    @OnClick({R.id.iv_sx, R.id.st_searchFrame})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_searchFrame:
                JumpUtil.openMallSearchAbout(getActivity(), "2");
                break;
            case R.id.iv_sx:
                ActivityUtils.startActivity(SellVegetablesActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * 加载热门店铺数据
     */
    private void loadSellers(int page, int type) {
        // Each request sends a page size of 40 and the page number, both as strings, along with
        // the stored user id. The stored token is passed as a separate argument.
        HttpClient.Builder.createJava().searchShopSquare(SPUtils.getInstance().getString("token"),
                JsonUtils.homeBaseHeadBody(String.valueOf(40), String.valueOf(page), SPUtils.getInstance().getString("user_id"))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new RxObserver(getActivity(), "", false) {
                    @Override
                    public void onSuccess(final Object baseResBase, String msg) {
                        // The skeleton is shown only once. Nulling it means later pages and
                        // refreshes skip this step.
                        if (skeletonScreen != null) {
                            SkeletonUtils.hideSkeleton(skeletonScreen);
                            skeletonScreen = null;
                        }
                        // The untyped result is converted to MallSellerBody by serializing it to
                        // JSON and parsing it back.
                        MallSellerBody sellerBody = ParseUtils.parseObject(new Gson().toJson(baseResBase), MallSellerBody.class);
                        sellers = sellerBody.getRecords();
                        switch (type) {
                            case requestCodeLow:
                                // On a first page or refresh, a null or empty record list shows
                                // the empty view with the no-search image and message, and the
                                // adapter is not changed.
                                if (sellers == null || sellers.size() <= 0 || "[]".equals(sellers)) {
                                    rv_seller.setEmptyView(R.mipmap.img_nosearch, "哎呀，暂无热门店铺数据！");
                                    rv_seller.showEmptyView();
                                } else {
                                    if (sellerAdapter != null) {
                                        dropShopsWithoutHotSaleGoods(sellers);
                                        sellerAdapter.setNewData(sellers);
                                    }
                                }
                                break;
                            case requestCodeHigh:
                                // Load-more appends only the filtered records. If every shop on
                                // the page lacks hot-sale goods, nothing is added.
                                if (sellers != null) {
                                    dropShopsWithoutHotSaleGoods(sellers);
                                    sellerAdapter.addData(sellers);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Only a failed load-more rolls back the page counter. Refresh and
                        // first-page requests always use page 1, so they have nothing to undo.
                        if (type == requestCodeHigh) {
                            pageNumber--;
                        }
                    }
                });
    }

    /**
     * Removes, in place, the shops that have no hot-sale goods.
     */
    private void dropShopsWithoutHotSaleGoods(List<MallSellerBody.RecordsBean> sellers) {
        // After remove(i) the next item shifts into index i, so i is decremented to check it.
        // Example: in [A, B(empty), C(empty), D], removing B at 1 moves C to 1, and C must be
        // checked next.
        for (int i = 0; i < sellers.size(); i++) {
            // A shop counts as having no hot-sale goods when the list is null or has zero items.
            List<MallSellerBody.RecordsBean.HotSaleGoodsBean> hotSaleGoods = sellers.get(i).getHotSaleGoods();
            if (hotSaleGoods == null || hotSaleGoods.size() <= 0) {
                sellers.remove(i);
                i--;//记得要--
            }
        }
    }
}
