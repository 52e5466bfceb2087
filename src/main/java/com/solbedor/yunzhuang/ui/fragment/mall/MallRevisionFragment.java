/*
 * Builds the mall screen: a collapsing header with an address label and a search bar, a rotating
 * banner filled from the server, and five child fragments paged under a tab strip.
 * createContentView binds the views, then loadData wires the header animation, the tabs, an AMap
 * location client, the banner and pull-to-refresh. The address label is filled by location fixes
 * until a PoiItemEventModel arrives; after that, fixes no longer touch it. Coordinates are shared
 * with the rest of the app through SPUtils keys and the MainApplication.enabled flag.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.youth.banner.BannerConfig;
import com.youth.banner.RoundedBanner;
import com.youth.banner.Transformer;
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
import com.solbedor.yunzhuang.ui.activities.mall.esthetics.MallLifeAestheticsHomeFragment;
import com.solbedor.yunzhuang.ui.fragment.MallFoundFragment;
import com.solbedor.yunzhuang.ui.fragment.MallHotFragment;
import com.solbedor.yunzhuang.ui.fragment.find.newest.NearbySellerFragment;
import com.solbedor.yunzhuang.ui.fragment.home.HomeGoodsShareFragment;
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
 * The fragment stays registered with EventBus from onCreate to onDestroy, so events can arrive
 * while its views are unbound and its view fields are null.
 */
public class MallRevisionFragment extends NewBaseFragment implements AMapLocationListener {
    /**
     * Set in createContentView and released in onDestroyView.
     */
    private Unbinder unbinder;


    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.st_address)
    TextView st_address;

    @BindView(R.id.banner)
    RoundedBanner banner;


    /**
     * fragments and titles run in parallel: the fragment at index i is shown under the title at
     * index i.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    /**
     * Holds the banner items in slide order. loadBanners replaces the whole list, so a click
     * position always indexes the latest list.
     */
    private List<LifeAestheticsRotationModel> bannerList = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.iv_seller)
    SuperTextView iv_seller;

    private MyPagerAdapter pagerAdapter;

    /**
     * Slides advance automatically every 3000 ms, with the indicator on the right. This must run
     * before loadBanners supplies the images and calls start.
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
        // The clicked position is used as an index into bannerList, which loadBanners fills with
        // the items shown as slides, in slide order.
        banner.setOnBannerListener(position -> JumpUtil.openRotationItem(getActivity(), bannerList, position));
    }

    /**
     * Labels the seller button by whether user_shop_id is stored, then attaches five child
     * fragments to the ViewPager through the child fragment manager and links the tab strip to it.
     */
    private void initTabs() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user_shop_id"))) {
            iv_seller.setText("店铺");
        } else {
            iv_seller.setText("开店");
        }

        // The title order must match the order of the fragments added below, and tips.length
        // bounds the restyling loop in onPageSelected.
        String[] tips = new String[]{"首页", "广场", "附近", "谜底生活", "零售"};

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(new MallHotFragment());
        fragments.add(new MallFoundFragment());
        fragments.add(new NearbySellerFragment());
        fragments.add(new MallLifeAestheticsHomeFragment());
        fragments.add(new HomeGoodsShareFragment("3"));

        for (String tip : tips) {
            titles.add(tip);
        }

        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getContext(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpager);
        // Only the first title is styled before any page change, at size 18. The first selection
        // restyles every title to 16 or 14.
        tabLayout.getTitleView(0).setTextSize(18);

//        设置粗体
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection restyles all titles. For example, selecting position 2 makes
                // title 2 bold at 16 and titles 0, 1, 3 and 4 normal at 14.
                for (int i = 0; i < tips.length; i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(16);
                        //        设置粗体
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(14);
                        //        设置正常字体
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * These pixel sizes are computed once in initScrollAnimation and then read on every app bar
     * offset change.
     */
    private ViewGroup.MarginLayoutParams searchParams;
    private ViewGroup.MarginLayoutParams addressParams;
    private float minMargin;
    private float collapseDistance;
    private float searchWidthMax;
    private float searchWidthMin;
    private float alphaBase;

    /**
     * Ties the search bar and the address label to the app bar offset. Over the first
     * collapseDistance pixels of collapse, the search bar's top margin shrinks and its width
     * narrows, while the label fades and moves up.
     */
    private void initScrollAnimation() {
        searchParams = (ViewGroup.MarginLayoutParams) ll_search.getLayoutParams();
        addressParams = (ViewGroup.MarginLayoutParams) st_address.getLayoutParams();
        minMargin = CommonUtil.dip2px(getActivity(), 0.5f);
        collapseDistance = CommonUtil.dip2px(getActivity(), 50f);
        searchWidthMax = CommonUtil.getScreenWidth(getActivity()) - CommonUtil.dip2px(getActivity(), 0);
        searchWidthMin = CommonUtil.getScreenWidth(getActivity()) - CommonUtil.dip2px(getActivity(), 160f);
        alphaBase = CommonUtil.dip2px(getActivity(), 11.5f);
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is zero or negative while the app bar collapses. distanceV is its
            // size capped at collapseDistance, so nothing changes past that point.
            int distanceV = ((-verticalOffset) < collapseDistance ? (-verticalOffset) : (int) collapseDistance);
            float v_margin = collapseDistance - distanceV;
            // The width narrows by 8 px per scrolled pixel and is clamped below. Example with
            // collapseDistance 100, searchWidthMax 1080 and searchWidthMin 760: at distanceV 20
            // the width is 920 and the margin 80; from distanceV 40 on, the width stays at 760.
            float v_width = searchWidthMax - 8 * distanceV;
            // v_alpha starts at alphaBase and drops 0.5 per scrolled pixel. For example, with
            // alphaBase 23 it is 13 at distanceV 20, and it goes negative past distanceV 46.
            float v_alpha = (float) (alphaBase - 0.5 * distanceV);

            v_width = (v_width >= searchWidthMin ? v_width : searchWidthMin);
            v_margin = (v_margin >= minMargin ? v_margin : minMargin);
            v_width = (v_width >= searchWidthMin ? v_width : searchWidthMin);
            //颜色过渡
            float alpha = 255 * v_alpha / alphaBase;
            if (alpha < 0) {
                alpha = 0;
            }
            st_address.setTextColor(st_address.getTextColors().withAlpha((int) alpha));
            st_address.setAlpha(alpha);
            // The label's top margin follows v_alpha, which has no floor, so the margin keeps
            // falling below zero as the collapse continues.
            addressParams.topMargin = (int) v_alpha;
            st_address.setLayoutParams(addressParams);
            // The same params objects are changed and set again on each change, so the search bar
            // is laid out with its new margin and width.
            searchParams.topMargin = (int) v_margin;
            searchParams.width = (int) v_width;
            ll_search.setLayoutParams(searchParams);
        });
    }

    /**
     * Fetches the advertisement list with the stored token on an IO thread and handles it on the
     * main thread. The subscription is handed to addDisposable; onError does nothing, so the
     * banner keeps its previous slides.
     */
    private void loadBanners() {
        HttpClient.Builder.createRelease()
                .queryLifeAdvertisementList(SPUtils.getInstance().getString("token"), JsonUtils.labelBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<LifeAestheticsRotationModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<List<LifeAestheticsRotationModel>> listBaseInfo) {
                        // Only code 200 changes the banner. Other codes leave both the slides and
                        // bannerList as they were.
                        if (listBaseInfo.getCode() == 200) {
                            // The outer catch covers failures outside a single item, such as null
                            // data. In that case bannerList is not reassigned.
                            try {
                                // bannerList is replaced with the items that get a slide, in
                                // slide order.
                                List<LifeAestheticsRotationModel> shownList = new ArrayList<>();
                                List<String> urlList = new ArrayList<>();
                                List<ShopPicturesInfoBody> imgUrls;
                                for (int i = 0; i < listBaseInfo.getData().size(); i++) {
                                    // Items with an empty picture get no slide. For example, items
                                    // A (no picture), B and C give two slides, B at position 0 and
                                    // C at position 1.
                                    if (!TextUtils.isEmpty(listBaseInfo.getData().get(i).picture)) {
                                        // picture holds a JSON array of ShopPicturesInfoBody. Only
                                        // the first path is shown, prefixed with cdnUrlSecure. An
                                        // empty array throws on get(0), and that item is then
                                        // skipped.
                                        try {
                                            imgUrls = JSON.parseArray(listBaseInfo.getData().get(i).picture, ShopPicturesInfoBody.class);
                                            urlList.add(UrlContants.cdnUrlSecure + imgUrls.get(0).path);
                                            shownList.add(listBaseInfo.getData().get(i));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // bannerList is assigned before the new images are set, so clicks
                                // on the new slides index the matching list.
                                bannerList = shownList;
                                banner.setImages(urlList);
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
     * Keeps the coordinates and city only from events whose mActivityType is 1 and whose flag is
     * set. They are used only when the address label is clicked. Priority 1 makes EventBus deliver
     * here before lower-priority main-thread subscribers.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(ChargeStationListRefreshEvent event) {
        if (event.mActivityType == 1) {
            if (event.flag) {
                activityType = 1;
                latitude = event.latitude;
                longitude = event.longitude;
                cityName = event.cityName;
            }
        }
    }

    /**
     * Receives String events from EventBus and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ctxMessage(String content) {

    }

    /**
     * Accepts a picked place when activityType is at most 1, shows its name and stores its
     * coordinates under the switch keys. Because poiItem becomes non-null, onLocationChanged stops
     * updating the label.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(PoiItemEventModel poiItem) {
        if (poiItem.activityType <= 1) {
            this.poiItem = poiItem;
            st_address.setText(poiItem.locationName);
            // With enabled set, later location fixes no longer overwrite the switch coordinates
            // written just below.
            MainApplication.getInstance().enabled = true;
            SPUtils.getInstance().put("latitude_switch", poiItem.latitude+"");
            SPUtils.getInstance().put("longitude_switch", poiItem.longitude+"");
        }
    }

    /**
     * Non-null once a place has been picked; nothing in this class clears it.
     */
    private PoiItemEventModel poiItem;
    /**
     * Set only by ChargeStationListRefreshEvent. Until one arrives they are 0 and null, and they
     * are passed to the address picker as such.
     */
    private int activityType;
    private String latitude, longitude, cityName;

    /**
     * Sets up the whole screen once the views are bound. The location client is created here, and
     * onResume starts it or onPause stops it whenever it exists.
     */
    @Override
    protected void loadData() {
        ButterKnife.bind(getActivity());
        initScrollAnimation();
        initTabs();
        locationClientOption = MapUtils.createLocationOption(getContext(), false);
        locationClient = MapUtils.createLocationClient(getContext(), locationClientOption);
        locationClient.setLocationListener(this);
        initBanner();
        loadBanners();
        // A pull re-notifies the pager adapter and posts RefreshSellerEvents for other
        // subscribers. It then ends the spinner after 500 ms without waiting for any reload.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // 下拉刷新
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
        // Paired with the unregister in onDestroy, not with the view lifecycle.
        EventBus.getDefault().register(this);
    }

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationClientOption;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            // The client is destroyed and nulled, so later onPause or onResume calls skip it.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the click listeners.
        unbinder.unbind();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix is used only while no place has been picked and only when its error code is 0.
        if (aMapLocation != null && poiItem == null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double CurrentLat = aMapLocation.getLatitude();//获取纬度
                double CurrentLng = aMapLocation.getLongitude();//获取经度
                // The switch coordinates follow the device only until enabled is set. Since the
                // first fix that reaches the label sets it, after that only the plain latitude and
                // longitude keys keep tracking the device.
                if (!MainApplication.getInstance().enabled) {
                    SPUtils.getInstance().put("latitude_switch", CurrentLat+"");
                    SPUtils.getInstance().put("longitude_switch", CurrentLng+"");
                }

                SPUtils.getInstance().put("latitude", CurrentLat+"");
                SPUtils.getInstance().put("longitude", CurrentLng+"");
                // A fix can arrive while the views are unbound and st_address is null. The label
                // is then skipped and enabled stays unchanged.
                if (st_address != null) {
                    st_address.setText(aMapLocation.getAoiName());
                    MainApplication.getInstance().enabled = true;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationClient != null) {
            // Stopping here and restarting in onResume limits location updates to the time the
            // fragment is resumed.
            locationClient.stopLocation();// 停止定位
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }


    /**
     * Inflates without attaching to the container and binds the views. The Unbinder is kept for
     * onDestroyView.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mall_revision, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Handles the six clickable header views. st_search and st_searchFrame lead to the same search
     * screen.
     */
    @OnClick({R.id.st_search, R.id.st_address, R.id.st_searchFrame, R.id.iv_seller, R.id.ic_shoppingcart, R.id.ic_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_seller:
                // A user who is not logged in is sent to LoginActivity, and nothing else happens.
                if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }

                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user_shop_id"))) {
                    // user_shop_id is stored as a string and must parse as an int, otherwise
                    // parseInt throws NumberFormatException.
                    JumpUtil.openStoreWholesale(getActivity(), Integer.parseInt(SPUtils.getInstance().getString("user_shop_id")));
                } else {
                    JumpUtil.openShopManagement(getActivity());
                }
                break;
            case R.id.st_search:
            case R.id.st_searchFrame:
                JumpUtil.openMallSearchAbout(getActivity(), "1");
                break;
            case R.id.ic_shoppingcart:
                JumpUtil.openShoppingCart(getActivity());
                break;
            case R.id.ic_type:
                JumpUtil.openWholesaleShop(getActivity(), "1");
                break;
            case R.id.st_address:
                // Passes the values from the last accepted ChargeStationListRefreshEvent, or 0 and
                // nulls if none has arrived.
                JumpUtil.openSelectAddressWithLocation(getActivity(), 1, activityType, cityName, latitude, longitude);
                break;
        }
    }
}
