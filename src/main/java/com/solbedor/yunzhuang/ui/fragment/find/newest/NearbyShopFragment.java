/*
 * Lists nearby shops in pages of 10 for the coordinates stored under "latitude" and "longitude",
 * with currentState as the page counter. initData hooks this fragment to the location client from
 * MapUtils and wires the views, and onLazyLoad fetches the current page as a replacement. Each
 * successful location stores the position, updates the "_switch" keys only while MainApplication's
 * enabled flag is false, and reloads page 1. Pull-to-refresh restarts from page 1, and load-more
 * appends the next page.
 */
package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.NearbyShopAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.NearbyShopBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NearbyShopFragment extends BaseFragment implements AMapLocationListener {

    private Unbinder unbinder;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NearbyShopAdapter adapter;
    /**
     * Holds the records of the latest successful response; a refresh hands them to the adapter as
     * they are, without filtering.
     */
    private List<NearbyShopBody.RecordsBean> shops = new ArrayList<>();

    private void setupViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets to page 1 and closes the header after 500 ms without waiting for the
            // response.
            currentState = 1;
            this.loadShops(currentState, 2000);

            refreshLayout.finishRefresh(500);
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advances before the request; only an error on this page steps it back.
            currentState += 1;
            this.loadShops(currentState, 2001);

            refreshLayout.finishLoadMore(500);
        });

        rvShop.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NearbyShopAdapter(getActivity(), R.layout.item_nearby_shop, null);
        adapter.setHasStableIds(true);
        rvShop.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby_shop;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Loads the page in currentState rather than a fixed page, replacing the list.
        this.loadShops(currentState, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in initView; rvShop and refreshLayout are null afterwards.
        unbinder.unbind();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Error code 0 is the only case handled; other results change neither the stored
        // coordinates nor the list.
        if ((aMapLocation != null && aMapLocation.getErrorCode() == 0)) {

            int locationType = aMapLocation.getLocationType();
            // 获取纬度
            double lat = aMapLocation.getLatitude();
            // 获取经度
            double lon = aMapLocation.getLongitude();

            // The "_switch" keys are written only while enabled is false. The plain keys, which
            // loadShops sends, are written on every success.
            if (!MainApplication.getInstance().enabled) {
                SPUtils.getInstance().put("latitude_switch", lat + "");
                SPUtils.getInstance().put("longitude_switch", lon + "");
            }
            SPUtils.getInstance().put("latitude", lat + "");
            SPUtils.getInstance().put("longitude", lon + "");

            // Reloads from page 1 and replaces the list with it.
            currentState = 1;
            this.loadShops(currentState, 2000);
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The client comes from MapUtils rather than being created here, and nothing in this class
        // starts or stops it.
        MapUtils.getLocationClient(getContext()).setLocationListener(aMapLocation -> onLocationChanged(aMapLocation));
        this.setupViews();
    }

    /**
     * Requests pages of 10. Code 2000 replaces the list and 2001 appends. Non-200 codes are
     * ignored, and an error on a 2001 request steps the page number back.
     */
    private void loadShops(int page, int requestCode) {
        HttpClient.Builder.createRelease()
                .searchNearbyShops(SPUtils.getInstance().getString("token"), JsonUtils.nearbyDynamicsBody(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), String.valueOf(page), "10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<NearbyShopBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<NearbyShopBody> nearbyShopBodyBaseInfo) {
                        if (nearbyShopBodyBaseInfo.getCode() == 200) {
                            shops = nearbyShopBodyBaseInfo.getData().getRecords();
                            switch (requestCode) {
                                // 刷新数据
                                case 2000:
                                    adapter.setNewData(shops);
                                    break;
                                // 加载更多数据
                                case 2001:
                                    adapter.addData(shops);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The rollback applies only while currentState still equals the failed
                        // page, so a refresh or a later load in the meantime is not undone.
                        // Example: page 4 fails while currentState is 4, and it goes back to 3.
                        if (requestCode == 2001 && currentState == page) {
                            currentState -= 1;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
