/*
 * Shows a two-column grid of hot goods for one category, loaded ten per page. A page-one load
 * happens once both initData's view setup and a visible hint have occurred, triggered by whichever
 * comes second. It happens again on pull-to-refresh or when a RefreshSellerEvents is posted, while
 * pull-up requests the next page and appends it. loadGoods picks the endpoint from category; its
 * result handler hides the skeleton placeholder on the first success, then replaces the adapter
 * data (loadType 2000) or appends to it (loadType 2001).
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.HomeGoodsShareAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.GoodsAllHot;
import com.solbedor.yunzhuang.model.events.RefreshSellerEvents;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeGoodsShareFragment extends BaseFragment {
    private Unbinder unbinder;
    /**
     * Set once initData has bound and prepared the list; together with isVisibleToUser it gates
     * loadIfReady.
     */
    private boolean isInitialized;
    private boolean isVisibleToUser;

    public HomeGoodsShareFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_goods_share;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible calls loadIfReady, so every return to this tab after initialization
        // reloads page one. Example: if setUserVisibleHint(true) arrives before initData, nothing
        // loads; initData then sets isInitialized, and its own loadIfReady call makes the request.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            loadIfReady();
        } else {
            this.isVisibleToUser = false;
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so refresh events are handled only
        // between those two points.
        EventBus.getDefault().register(this);
        isInitialized = true;
        initRecyclerView();
        initRefresh();
        loadIfReady();
    }

    @SuppressLint("ValidFragment")
    public HomeGoodsShareFragment(String category) {
        this.category = category;
    }

    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HomeGoodsShareAdapter adapter;

    SkeletonScreen skeletonScreen;

    private void initRefresh() {
        // Pull-to-refresh resets the page to 1 and replaces the list (loadType 2000);
        // finishRefresh(500) ends the animation after half a second without waiting for the
        // response.
        refreshLayout.setOnRefreshListener(layout -> {
            currentState = 1;
            loadGoods(currentState, 2000);
            layout.finishRefresh(500);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Load-more advances the page and appends (loadType 2001); after a refresh, two pulls
            // request pages 2 and 3.
            currentState += 1;
            loadGoods(currentState, 2001);
            layout.finishLoadMore(500);
        });
    }

    private void initRecyclerView() {
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new HomeGoodsShareAdapter(R.layout.mall_home_goods_item_layout,null, Filter.VLOG_SPECIAL_AREA);

        //骨架
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(recyclerview.recyclerView, adapter, R.layout.mall_home_goods_item_skeleton);
    }

    private void loadIfReady() {
        // Loads only when the views are prepared and the tab is visible; whichever of the two
        // calls completes the pair triggers the request.
        if (isInitialized && isVisibleToUser) {
            currentState = 1;
            loadGoods(currentState, 2000);
        }
    }

    private List<VLogSearchInfoBody.RecordsBean> records = new ArrayList<>();
    private String category = "1";
    private boolean isLoadingMore = false;
    private void loadGoods(int page, int loadType) {
            if (1 == page)
                isLoadingMore = false;
            else
                isLoadingMore = false;
        Observable<BaseInfo<GoodsAllHot>> observable = HttpClient.Builder.createRelease().searchAllHotGoods(SPUtils.getInstance().getString("token"),
                JsonUtils.newListPageBody("10", String.valueOf(page)));

        // Categories "1" to "4" each map to a different endpoint with the same token and paging
        // body; any other value keeps the all-hot request built above.
        switch (category){
            case "1":
                observable = HttpClient.Builder.createRelease().searchAllHotGoods(SPUtils.getInstance().getString("token"),
                        JsonUtils.newListPageBody("10", String.valueOf(page)));
                break;
            case "2":
                observable = HttpClient.Builder.createRelease().searchTradePostHotGoods(SPUtils.getInstance().getString("token"),
                        JsonUtils.newListPageBody("10", String.valueOf(page)));
                break;
            case "3":
                observable = HttpClient.Builder.createRelease().searchSmallShopHotGoods(SPUtils.getInstance().getString("token"),
                        JsonUtils.newListPageBody("10", String.valueOf(page)));
                break;
            case "4":
                observable = HttpClient.Builder.createRelease().searchSelfShopHotGoods(SPUtils.getInstance().getString("token"),
                        JsonUtils.newListPageBody("10", String.valueOf(page)));
                break;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> addDisposable(d))
                .subscribe(new RxObserver(getActivity(),"",false) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // skeletonScreen is set to null after hiding, so later responses skip this
                        // step.
                        if (null != skeletonScreen) {//骨架消失
                            SkeletonUtils.hideSkeleton(skeletonScreen);
                            skeletonScreen = null;
                        }

                        // The untyped response data is serialised back to JSON and parsed as
                        // GoodsAllHot to get typed records.
                        String json = new Gson().toJson(data);
                        GoodsAllHot goodsAllHot = ParseUtils.parseObject(json, GoodsAllHot.class);
                        switch (loadType){
                            case 2000:
                                List<GoodsAllHot.RecordsBean> records = goodsAllHot.getRecords();
                                // A null or empty first page shows the empty view instead of
                                // replacing the adapter data.
                                if (records != null && records.size() > 0 && !"[]".equals(records)) {
                                    adapter.setNewData(goodsAllHot.getRecords());
                                }else{
                                    recyclerview.showEmptyView(R.mipmap.img_gg_null,"暂无数据~");
                                    recyclerview.showEmptyView();
                                }
                                break;
                            case 2001:
                                // Later pages are appended to the items already shown.
                                adapter.addData(goodsAllHot.getRecords());
                                break;
                        }
                    }
                });
    }


    /**
     * Posted RefreshSellerEvents are handled on the main thread at priority 1, and each one
     * reloads page one, replacing the list.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(RefreshSellerEvents events) {
        currentState = 1;
        loadGoods(currentState,2000);
    }
}
