/*
 * Lists nearby shops in pages of 10, fetched for the coordinates stored under "latitude_switch"
 * and "longitude_switch", with a skeleton placeholder until the first response or error. loadData
 * registers for EventBus, builds an AMap location client, wires the views and loads the current
 * page. Pull-to-refresh and RefreshSellerEvents reset the inherited pageNumber to 1 and then
 * either reload or start location. A successful location stores new coordinates and reloads only
 * while MainApplication's enabled flag is false. Refresh replaces the list after dropping shops
 * with no hot-sale goods, and load-more appends; onPause stops location, and onDestroyView
 * releases the bindings, the subscription and the client.
 */
package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.NearbyShopAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.RefreshSellerEvents;
import com.solbedor.yunzhuang.model.response.NearbyShopBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbySellerFragment extends NewBaseFragment implements AMapLocationListener {

    /**
     * Returned by ButterKnife.bind in createContentView and released in onDestroyView; the bound
     * views are null after that.
     */
    private Unbinder unbinder;
    @BindView(R.id.rv_shop)
    CustomRecyclerView rvShop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NearbyShopAdapter adapter;
    /**
     * Holds the records of the latest successful response; each response replaces the reference,
     * and the refresh path filters that list in place before handing it to the adapter.
     */
    private List<NearbyShopBody.RecordsBean> shops = new ArrayList<>();
    /**
     * Created in loadData with the option built just before it, and destroyed in onDestroyView.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    private void setupViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads page 1 with the stored coordinates and restarts location. A
            // fix reloads page 1 again from onLocationChanged, only while enabled is false.
            pageNumber = 1;
            this.loadShops(pageNumber, requestCodeLow);
            requestLocation();
            // Closes the refresh header after 500 ms whatever the request's outcome; the response
            // is not awaited.
            refreshLayout.finishRefresh(500);
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter moves before the request, and a failed load-more for this page moves it
            // back, so the next attempt asks for the same page. Example: at page 2 it becomes 3,
            // and it returns to 2 on an error.
            pageNumber++;
            this.loadShops(pageNumber, requestCodeHigh);
            refreshLayout.finishLoadMore(500);
        });
        rvShop.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive through setNewData and addData in loadShops, so
        // setupViews must run before the first loadShops.
        adapter = new NearbyShopAdapter(getActivity(), R.layout.item_nearby_shop, null);
        // The adapter is passed to the skeleton helper together with the list's inner
        // RecyclerView, and this class attaches it nowhere else. The returned screen is kept so
        // that loadShops can hide it once.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(rvShop.recyclerView, adapter, R.layout.item_nearby_shop_skeleton);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_nearby_shop, container, false);
        // Binds rvShop and refreshLayout through NearbySellerFragment_ViewBinding; unbinder keeps
        // that binding for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Non-null only until the first response or error in loadShops, which hides it and clears the
     * field so later loads skip that step.
     */
    SkeletonScreen skeletonScreen;

    @Override
    protected void loadData() {

        // Paired with the unregister in onDestroyView; it must happen before RefreshSellerEvents
        // can reach dyUpdateHomeData.
        EventBus.getDefault().register(this);
        locationOption = MapUtils.createLocationOption(getContext(), true);
        locationClient = MapUtils.createLocationClient(getContext(), locationOption);
        // Routes results to this fragment's onLocationChanged; the client is started only through
        // requestLocation.
        locationClient.setLocationListener(aMapLocation -> onLocationChanged(aMapLocation));
        this.setupViews();
        // Loads whatever page pageNumber holds with the replace code, so the first fill goes
        // through the hot-goods filter.
        this.loadShops(pageNumber, requestCodeLow);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Clearing the field after destroying the client turns requestLocation and the onPause
        // stop into no-ops once the view is gone.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Logs the error info, or null, for every callback, whether it succeeded or not.
        Log.e("dbg>>>", "aMapLocation " + (aMapLocation != null ? aMapLocation.getErrorInfo() : null));
        // Error code 0 is the only case handled; any other result leaves the stored coordinates
        // and the list unchanged.
        if ((aMapLocation != null && aMapLocation.getErrorCode() == 0)) {

            int locationType = aMapLocation.getLocationType();
            // 获取纬度
            double lat = aMapLocation.getLatitude();
            // 获取经度
            double lon = aMapLocation.getLongitude();

            // While enabled is true, the stored coordinates stay as they are and nothing reloads.
            // Otherwise the new position becomes the one loadShops sends, and the page in
            // pageNumber is reloaded as a replacement. Both callers that start location set it to
            // 1 first.
            if (!MainApplication.getInstance().enabled) {
                SPUtils.getInstance().put("latitude_switch", lat + "");
                SPUtils.getInstance().put("longitude_switch", lon + "");
                Log.e("dbg>>>", "lat " + SPUtils.getInstance().getString("latitude_switch"));
                Log.e("dbg>>>", "lon " + SPUtils.getInstance().getString("longitude_switch"));
                this.loadShops(pageNumber, requestCodeLow);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Location started by a refresh or an event is stopped here, and onResume does not restart it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != locationClient) {
            // 停止定位，将不再接收定位信息
            locationClient.stopLocation();
        }
    }

    /**
     * Priority 1 delivers this subscriber ahead of default-priority subscribers of the same event
     * on the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(RefreshSellerEvents refreshEvents) {
        // Both branches end in a page-1 load. When enabled is true it loads at once with the
        // stored coordinates. Otherwise it loads through onLocationChanged once a position
        // arrives, which reloads only when enabled is false.
        pageNumber = 1;
        if (MainApplication.getInstance().enabled) {
            Log.e("dbg>>>", "lat " + SPUtils.getInstance().getString("latitude_switch"));
            Log.e("dbg>>>", "lon " + SPUtils.getInstance().getString("longitude_switch"));
            this.loadShops(pageNumber, requestCodeLow);
        } else {
            this.requestLocation();
        }
    }

    /**
     * Requests pages of 10 for the stored coordinates and token on the io scheduler, with results
     * on the main thread. requestCodeLow replaces the list and requestCodeHigh appends; as case
     * labels, both must be constants.
     */
    private void loadShops(int page, int requestCode) {
        HttpClient.Builder.createRelease()
                .searchNearbyShops(SPUtils.getInstance().getString("token"), JsonUtils.nearbyDynamicsBody(SPUtils.getInstance().getString("latitude_switch"), SPUtils.getInstance().getString("longitude_switch"), String.valueOf(page), "10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<NearbyShopBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<NearbyShopBody> nearbyShopBodyBaseInfo) {
                        if (nearbyShopBodyBaseInfo.getCode() == 200) {
                            if (null != skeletonScreen) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            shops = nearbyShopBodyBaseInfo.getData().getRecords();
                            switch (requestCode) {
                                // 刷新数据
                                case requestCodeLow:

                                    // A null or empty record list shows the empty view and leaves
                                    // the adapter's previous rows in place.
                                    if (shops != null && shops.size() > 0 && !"[]".equals(shops)) {
                                        // 去掉没有热销商品的店铺
                                        for (int i = 0; i < shops.size(); i++) {

                                            List<NearbyShopBody.RecordsBean.HotGoods> hotSaleGoods = shops.get(i).hotSaleGoods;
                                            // Each removal shifts later records left, so i is
                                            // stepped back to check the record that moved into
                                            // slot i. Example: for [A without goods, B], A is
                                            // removed at i=0, i goes to -1 and then back to 0, and
                                            // B is checked next.
                                            if (null == hotSaleGoods || hotSaleGoods.size() <= 0 || "[]".equals(hotSaleGoods)) {
                                                shops.remove(i);
                                                i--;
                                            }
                                        }
                                        adapter.setNewData(shops);
                                    } else {
                                        rvShop.setEmptyView(R.mipmap.img_nosearch, "哎呀，暂无店铺数据！");
                                        rvShop.showEmptyView();
                                    }
                                    break;
                                // 加载更多数据
                                case requestCodeHigh:
                                    // Appends the page as received; an empty page adds nothing,
                                    // and the counter stays advanced.
                                    adapter.addData(shops);
                                    break;
                            }
                        } else if (requestCode == requestCodeHigh && pageNumber == page) {
                            pageNumber--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != skeletonScreen) {
                            SkeletonUtils.hideSkeleton(skeletonScreen);
                            skeletonScreen = null;
                        }
                        // Same rollback rule as for a non-200 reply; a failed refresh changes
                        // nothing but the skeleton.
                        if (requestCode == requestCodeHigh && pageNumber == page) {
                            pageNumber--;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * No-op once onDestroyView has cleared the client.
     */
    private void requestLocation() {
        if (null != locationClient) {
            locationClient.startLocation();
        }
    }
}
