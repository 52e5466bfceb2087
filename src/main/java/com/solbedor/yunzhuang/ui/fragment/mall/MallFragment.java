/*
 * Runs the mall screen: a rotating banner filled from a network call, a ViewPager of three child
 * fragments under a sliding tab strip, an address label and pull-to-refresh. An AMap location
 * client is created in loadData, started in onResume, stopped in onPause and destroyed in
 * onDestroy. Its fixes write coordinates to SPUtils and set the label, unless a POI has already
 * arrived over EventBus; a POI is stored in selectedPoi and blocks later fixes. EventBus stays
 * registered from onCreate to onDestroy, longer than the views live, so handlers check st_address
 * for null. Another event stores the values the address label passes to the address picker.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.BannerConfig;
import com.youth.banner.RoundedBanner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.api.GlideMallImageLoader;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.ChargeStationListRefreshEvent;
import com.solbedor.yunzhuang.model.events.PoiItemEventModel;
import com.solbedor.yunzhuang.model.events.RefreshSellerEvents;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.esthetics.rotation.LifeAestheticsRotationModel;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.fragment.MallFoundFragment;
import com.solbedor.yunzhuang.ui.fragment.MallHotFragment;
import com.solbedor.yunzhuang.ui.fragment.find.newest.NearbySellerFragment;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.MapUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 商城
 */

public class MallFragment extends NewBaseFragment implements AMapLocationListener {

    /**
     * Tab titles in display order; initTabs pairs index 0 with MallHotFragment, 1 with
     * MallFoundFragment and 2 with NearbySellerFragment, so order here and there must match.
     */
    private static final String TAB_NEW = "热门";
    private static final String TAB_FOUND = "发现";
    private static final String TAB_ADDRESS = "附近";

    /**
     * Set in createContentView and used in onDestroyView to clear the bound views and click
     * listeners.
     */
    private Unbinder unbinder;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.banner)
    RoundedBanner banner;

    /**
     * Shows the picked POI name or the AOI name of a location fix; tapping it opens the address
     * picker.
     */
    @BindView(R.id.st_address)
    TextView st_address;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /*跳转定位页面时传入的参数*/
    private int chargeActivityType;

    /**
     * With chargeActivityType and chargeCityName, set only by the ChargeStationListRefreshEvent
     * handler and passed unchanged to the address picker; null (or 0 for the type) until such an
     * event arrives.
     */
    private String chargeLatitude;

    private String chargeLongitude;

    /*定位城市名称*/
    private String chargeCityName;

    /**
     * Null until initTabs runs, which is why the refresh listener checks it.
     */
    private MyPagerAdapter pagerAdapter;

    /**
     * Created in loadData and nulled in onDestroy; onPause and onResume skip it while null.
     */
    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    /*选中的POI，非空时不再使用定位结果*/
    private PoiItemEventModel selectedPoi;

    /**
     * Parallel to fragments: the title at index i labels the fragment at index i.
     */
    private ArrayList<String> tabTitles;

    private ArrayList<Fragment> fragments;

    /*轮播图数据*/
    private List<LifeAestheticsRotationModel> rotationModels = new ArrayList<>();

    /**
     * Configures the banner once; the click handler indexes rotationModels by banner position, so
     * loadBanners must keep that list in the same order as the images.
     */
    private void initBanner() {
        //设置图片加载器
        banner.setImageLoader(new GlideMallImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //设置点击监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Reads the field at click time, so a list swapped in by a later loadBanners is
                // used without re-registering the listener.
                JumpUtil.openRotationItem(getActivity(),  rotationModels, position);
            }
        });
    }

    /**
     * Builds the three pages, links the tab strip to the pager, and keeps the selected tab at 18sp
     * bold and the others at 16sp normal.
     */
    private void initTabs() {
        // Its length drives the styling loop, so it must equal the number of fragments and titles
        // added below.
        String[] names = {TAB_NEW, TAB_FOUND, TAB_ADDRESS};

        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        fragments.add(new MallHotFragment());
        fragments.add(new MallFoundFragment());
        fragments.add(new NearbySellerFragment());

        for (int i = 0; i < names.length; i++) {
            tabTitles.add(names[i]);
        }

        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getContext(), fragments, tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // The adapter is set first so the strip has pages to build title views from; the
        // getTitleView calls below rely on those views.
        tabLayout.setViewPager(viewpager);

        // The first tab is styled as selected here because onPageSelected only fires when the page
        // changes, not for the initial page.
        tabLayout.getTitleView(0).setTextSize(18);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle
                (Typeface.BOLD));

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, selecting position 2 makes tab 2 18sp bold and tabs 0 and 1 16sp
                // normal.
                for (int i = 0; i < names.length; i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(18);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle
                                (Typeface.BOLD));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(16);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle
                                (Typeface.NORMAL));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fetches banner items with the stored token; only code 200 rebuilds the banner, and other
     * codes or errors leave the current images and rotationModels in place.
     */
    private void loadBanners() {
        HttpClient.Builder.createRelease().queryLifeAdvertisementList(
                SPUtils.getInstance().getString("token"), JsonUtils.labelBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<LifeAestheticsRotationModel>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<LifeAestheticsRotationModel>> info) {
                        if (info.getCode() == 200) {
                            //刷新轮播图
                            try {
                                // rotationModels is replaced after the images are built and holds
                                // only the items shown, so positions match the banner images.
                                List<LifeAestheticsRotationModel> shownModels = new ArrayList<>();
                                List<String> imageUrlList = new ArrayList<>();
                                // Example: three items whose second has an empty picture give two
                                // images, and shownModels holds items 0 and 2, so a click on
                                // banner position 1 opens item 2.
                                for (int i = 0; i < info.getData().size(); i++) {
                                    if (!TextUtils.isEmpty(info.getData().get(i).picture)) {
                                        // picture is a JSON array, and only the first element's
                                        // path is shown, prefixed with the secure CDN base. An
                                        // item with an empty array or bad JSON is skipped.
                                        try {
                                            List<ShopPicturesInfoBody> shopPicturesInfoBodyList = JSON.parseArray(info.getData().get(i).picture, ShopPicturesInfoBody.class);
                                            String imageUrl = UrlContants.cdnUrlSecure + shopPicturesInfoBodyList.get(0).path;
                                            imageUrlList.add(imageUrl);
                                            shownModels.add(info.getData().get(i));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // Swapped in together with setImages so clicks map to the new
                                // image list.
                                rotationModels = shownModels;
                                banner.setImages(imageUrlList);
                                banner.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handles a picked POI when its activityType is 1 or less; storing it makes onLocationChanged
     * ignore all later fixes for this fragment's lifetime.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(PoiItemEventModel poiItemEventModel) {
        if (poiItemEventModel.activityType <= 1) {
            selectedPoi = poiItemEventModel;

            // The view can already be unbound here, because the subscription outlives
            // onDestroyView.
            if (st_address != null) {
                st_address.setText(poiItemEventModel.locationName);
            }

            // Setting the shared enabled flag stops onLocationChanged from overwriting the switch
            // coordinates saved below.
            MainApplication.getInstance().enabled = true;
            // Save current selection
            SPUtils.getInstance().put("latitude_switch", poiItemEventModel.latitude + "");
            SPUtils.getInstance().put("longitude_switch", poiItemEventModel.longitude + "");
        }
    }

    /**
     * Sets up tabs, the location client, the banner and refresh handling; initBanner runs before
     * loadBanners so the loader and click listener exist when images arrive.
     */
    @Override
    protected void loadData() {
        // 初始化ButterKnife
        ButterKnife.bind(getActivity());

        // Initialize tabs
        initTabs();
        //定位
        //初始化定位参数
        locationOption = MapUtils.createLocationOption(getContext(), false);
        //初始化定位
        locationClient = MapUtils.createLocationClient(getContext(), locationOption);

        // Fixes are delivered to onLocationChanged; starting is left to onResume and stopping to
        // onPause.
        locationClient.setLocationListener(this);

        initBanner();
        loadBanners();

        // Refresh re-notifies the pager adapter and posts RefreshSellerEvents for subscribers; the
        // indicator closes after 500 ms whether or not any reload has finished.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            EventBus.getDefault().post(new RefreshSellerEvents());
            refreshLayout.finishRefresh(500);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two event handlers can run while
        // the view is gone.
        EventBus.getDefault().register(MallFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MallFragment.this);
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Nulled so a later onPause or onResume skips the destroyed client.
            locationClient = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners; unbinder was set in
        // createContentView.
        unbinder.unbind();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix, or any fix after a POI was picked, is ignored.
        if (null != location && selectedPoi == null) {
            //errCode等于0代表定位成功
            if (location.getErrorCode() == 0) {
                location.getLocationType();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // The switch coordinates are written only while enabled is false; enabled becomes
                // true after a fix with the label present or after a POI pick, so they keep that
                // first point, while latitude and longitude below follow every fix.
                if (!MainApplication.getInstance().enabled) {
                    SPUtils.getInstance().put("latitude_switch", latitude + "");
                    SPUtils.getInstance().put("longitude_switch", longitude + "");
                }
                SPUtils.getInstance().put("latitude", latitude + "");
                SPUtils.getInstance().put("longitude", longitude + "");

                if (st_address != null) {
                    st_address.setText(location.getAoiName());

                    // Set only when the label exists, so a fix that arrives while the view is
                    // unbound still writes the switch coordinates on the next fix.
                    MainApplication.getInstance().enabled = true;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != locationClient) {
            locationClient.startLocation();
        }
    }

    @OnClick({R.id.st_searchFrame, R.id.ic_shoppingcart, R.id.iv_seller, R.id.st_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_address:
                // Passes 1 and the charge values from the last accepted event; these are null or 0
                // if no event has arrived.
                JumpUtil.openSelectAddressWithLocation(getActivity(), 1, chargeActivityType, chargeCityName, chargeLatitude, chargeLongitude);
                break;
            case R.id.st_searchFrame:
                JumpUtil.openMallSearchAbout(getActivity(),  "1");
                break;
            case R.id.ic_shoppingcart:
                JumpUtil.openShoppingCart(getActivity());
                break;
            case R.id.iv_seller:
                // A user who is not logged in is sent to the login screen and nothing else
                // happens.
                if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                // An empty stored shop id does nothing; a non-numeric one makes parseInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user_shop_id"))) {
                    JumpUtil.openStoreWholesale(getActivity(), Integer.parseInt(SPUtils.getInstance().getString("user_shop_id")));
                }
                break;
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mall_new, container, false);
        // Binds the fields and click listeners through MallFragment_ViewBinding and keeps the
        // Unbinder for onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ctxMessage(String data) {

    }

    /**
     * Overload chosen by EventBus from the event's type; only type 1 with flag true updates the
     * fields, and other events leave the previous values.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(ChargeStationListRefreshEvent chargeStationListRefreshEvent) {
        if (chargeStationListRefreshEvent.mActivityType == 1) {
            if (chargeStationListRefreshEvent.flag == true) {
                this.chargeActivityType = 1;
                this.chargeLatitude = chargeStationListRefreshEvent.latitude;
                this.chargeLongitude = chargeStationListRefreshEvent.longitude;
                this.chargeCityName = chargeStationListRefreshEvent.cityName;
            }
        }
    }

}
