package com.solbedor.yunzhuang.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.BannerConfig;
import com.youth.banner.OriginalBanner;
import com.youth.banner.Transformer;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.AppMineRvAdapter;
import com.solbedor.yunzhuang.adapter.DynamicsRecommendedAdapter;
import com.solbedor.yunzhuang.adapter.FriendRecommendedAdapter;
import com.solbedor.yunzhuang.adapter.HotTagAdapter;
import com.solbedor.yunzhuang.adapter.NewsRecommendedAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.api.GlideImageLoader;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.AppMineBean;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.SwitchCityEvent;
import com.solbedor.yunzhuang.model.response.FriendRecommendedListInfoBody;
import com.solbedor.yunzhuang.model.response.HomepageBannerInfoBody;
import com.solbedor.yunzhuang.model.response.SearchHotDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.SearchHotNewsInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationActivity;
import com.solbedor.yunzhuang.ui.activities.home.CommonSiteActivity;
import com.solbedor.yunzhuang.ui.activities.home.DiscoveryActivity;
import com.solbedor.yunzhuang.ui.activities.home.NearbyActivity;
import com.solbedor.yunzhuang.ui.activities.home.SeeMoreFriendActivity;
import com.solbedor.yunzhuang.ui.activities.home.SeeMoreNewsActivity;
import com.solbedor.yunzhuang.ui.activities.home.SeeMoreOriginalActivity;
import com.solbedor.yunzhuang.ui.activities.home.SwitchCityActivity;
import com.solbedor.yunzhuang.ui.activities.home.TravelLogActivity;
import com.solbedor.yunzhuang.ui.activities.parking.ParkActivity;
import com.solbedor.yunzhuang.ui.activities.search.SearchMainActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.widgets.WanRefreshHeader;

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
 * Home screen fragment that fills a banner, a ten-cell column grid, hot tags and three
 * recommendation lists from four network requests. It also takes map location fixes and
 * city-switch events, and both of these write the location label and the "location_city"
 * preference.
 */
public class HomePageFragment extends BaseFragment implements AMapLocationListener {


    /**
     * Set in initView and released in onDestroyView. After unbind, ButterKnife nulls the bound
     * view fields, which is why the location and city-switch callbacks test stLocation for null
     * before writing to it.
     */
    Unbinder unbinder;
    @BindView(R.id.st_location)
    SuperTextView stLocation;      //位置
    @BindView(R.id.st_searchFrame)
    SuperTextView stSearchFrame;   //搜索框
    @BindView(R.id.rv_hotTag)
    RecyclerView rvHotTag;
    @BindView(R.id.st_newNews)
    SuperTextView stNewNews;
    @BindView(R.id.st_seeMoreNews)
    SuperTextView stSeeMoreNews;
    @BindView(R.id.rv_newsRecommended)
    RecyclerView rvNewsRecommended;
    /**
     * Created with no data in initViews and filled by the hot-news response. The scroll listener
     * on rvNewsRecommended also calls it to rebind rows after it releases a video.
     */
    private NewsRecommendedAdapter newsAdapter;

    @BindView(R.id.st_onlineP)
    SuperTextView stOnlineP;
    @BindView(R.id.st_hotSearch)
    SuperTextView stHotSearch;

    @BindView(R.id.st_newOriginal)
    SuperTextView stNewOriginal;
    @BindView(R.id.st_seeMoreOriginal)
    SuperTextView stSeeMoreOriginal;
    @BindView(R.id.rv_originalRecommended)
    RecyclerView rvOriginalRecommended;
    private DynamicsRecommendedAdapter originalAdapter;
    /**
     * Parallel to columnIcons: entry i of both arrays becomes grid cell i. Both arrays hold ten
     * entries and must keep the same length and order, because the click switch in initViews
     * matches on these positions.
     */
    private String[] columnTitles={"充电站","停车场","推荐站点","行驶日志","附近的人","探索发现","积分商城","我的签到","我来发布","比邻客服"};
    private Integer[] columnIcons={R.mipmap.home_icon_power_station_default,
            R.mipmap.home_icon_park_default,
            R.mipmap.home_icon_changyong_default,
            R.mipmap.home_icon_journal_default,
            R.mipmap.home_icon_nearby_default,
            R.mipmap.home_icon_explore_default,
            R.mipmap.home_icon_mall_default,
            R.mipmap.home_icon_sign_in_default,
            R.mipmap.tubiao09,
            R.mipmap.home_icon_customer_service_default};
    @BindView(R.id.rv_column)
    RecyclerView rvColumn;
    /**
     * Built in initViews from columnItems and never refilled by a network response, so the grid is
     * static.
     */
    private AppMineRvAdapter columnAdapter;
    @BindView(R.id.cl_topMain)
    ConstraintLayout clTopMain;
    @BindView(R.id.banner)
    OriginalBanner banner;
    @BindView(R.id.st_newsValue)
    SuperTextView stNewsValue;
    @BindView(R.id.st_originalValue)
    SuperTextView stOriginalValue;
    @BindView(R.id.cl_original)
    ConstraintLayout clOriginal;
    @BindView(R.id.cl_news)
    ConstraintLayout clNews;
    @BindView(R.id.cl_hotTag)
    ConstraintLayout clHotTag;
    @BindView(R.id.cl_online)
    ConstraintLayout clOnline;
    @BindView(R.id.st_makeFriends)
    SuperTextView stMakeFriends;
    @BindView(R.id.st_seeMoreFriend)
    SuperTextView stSeeMoreFriend;
    @BindView(R.id.rv_friendRecommended)
    RecyclerView rvFriendRecommended;
    private FriendRecommendedAdapter friendAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Hot tag labels added in initViews; no request in this class updates them.
     */
    private List<String> hotTags = new ArrayList<>();
    /**
     * Banner image URLs. They are replaced only when a successful banner response carries at least
     * one item, so an empty reply leaves the previous images in place.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * One AppMineBean per entry of columnTitles, each paired with the icon at the same index.
     */
    private List<AppMineBean> columnItems = new ArrayList<>();
    /**
     * Each of these three lists is reassigned to the record list of a successful response and then
     * handed to the matching adapter through setNewData.
     */
    private List<SearchHotNewsInfoBody.RecordsBean> newsRecords = new ArrayList<>();
    private List<SearchHotDynamicsInfoBody.RecordsBean> dynamicsRecords = new ArrayList<>();
    private List<FriendRecommendedListInfoBody.RecordsBean> friendRecords = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pagex;
    }

    @Override
    protected void initView(View view) {
        // initViews dereferences these bound views (RecyclerViews, banner, refresh layout), so
        // this binding has to have run before it.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getArguments();
        // initViews creates the adapters that the response callbacks in loadData write into, and
        // it registers the refresh listener that calls loadData again.
        initViews();
        loadData();
    }

    /**
     * Fires four independent requests: banner, recommended friends, hot news and hot dynamics.
     * Each one subscribes on the io scheduler and delivers on the Android main thread, so onNext
     * may touch views directly. Every Disposable goes to addDisposable. Replies can arrive in any
     * order and each updates only its own section. A non-200 code or an error leaves that section
     * as it was.
     */
    private void loadData() {
        // The banner and friend requests send the same body: "10", currentState as a string, and
        // the stored user_id, with the stored token alongside.
        HttpClient.Builder.createJava().queryHomepageBannerList(SPUtils.getInstance().getString("token"),
                JsonUtils.newListMemberPageBody("10", String.valueOf(currentState), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<HomepageBannerInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<List<HomepageBannerInfoBody>> listBaseInfo) {
                        // The banner is reconfigured and restarted on every code-200 reply. If the
                        // reply's data is empty, bannerUrls is not cleared, and the banner starts
                        // again with the images from the last successful load.
                        if (listBaseInfo.getCode() == 200) {
                            if (listBaseInfo.getData().size() > 0) {
                                if (bannerUrls.size() > 0) {
                                    bannerUrls.clear();
                                }
                                for (int i = 0; i < listBaseInfo.getData().size(); i++) {
                                    // Each URL is UrlContants.cdnUrlSecure followed by the item's
                                    // picture value. Three items produce three URLs in the
                                    // server's order.
                                    bannerUrls.add(UrlContants.cdnUrlSecure + listBaseInfo.getData().get(i).getPicture());
                                }
                            }
                            //激活banner，圆形指示器
                            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                            banner.setImageLoader(new GlideImageLoader());
                            //设置banner动画效果
                            banner.setBannerAnimation(Transformer.Default);
                            //设置自动轮播
                            banner.isAutoPlay(true);
                            //设置轮播时间
                            banner.setDelayTime(3000);
                            //设置指示器位置：居中
                            banner.setIndicatorGravity(BannerConfig.CENTER);
                            //设置图片集合
                            banner.setImages(bannerUrls);
                            //banner设置方法全部调用完毕时最后调用
                            banner.start();
                        }

                    }

                    // Errors are swallowed here and in the other three observers, so a failed
                    // request shows no message and keeps the section's previous content.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        HttpClient.Builder.createJava().recommendMemberFollows(SPUtils.getInstance().getString("token"),
                JsonUtils.newListMemberPageBody("10", String.valueOf(currentState), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<FriendRecommendedListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<FriendRecommendedListInfoBody> baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            // The adapter receives the record list exactly as the server returned
                            // it. No merging with the earlier records happens, so a refresh
                            // replaces the whole row.
                            friendRecords = baseInfo.getData().getRecords();
                            friendAdapter.setNewData(friendRecords);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The news and dynamics requests go through createBaseService with fixed arguments "3" and
        // "1". Every load and every refresh therefore sends an identical body for these two
        // sections.
        HttpClient.Builder.createBaseService().searchHotNews(SPUtils.getInstance().getString("token"),
                JsonUtils.newListPageBody("3", "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<SearchHotNewsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<SearchHotNewsInfoBody> baseInfoBaseList_BaseInfo) {
                        if (baseInfoBaseList_BaseInfo.getCode()==200) {
                            // newsRecords becomes the response's record list before it is passed
                            // to the adapter, so the field and the adapter start from the same
                            // data.
                            newsRecords=baseInfoBaseList_BaseInfo.getData().getRecords();
                            newsAdapter.setNewData(newsRecords);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        HttpClient.Builder.createBaseService().searchHotDynamics(SPUtils.getInstance().getString("token"),
                JsonUtils.newListPageBody("3", "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<SearchHotDynamicsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<SearchHotDynamicsInfoBody> baseInfoBaseList_BaseInfo) {
                        if (baseInfoBaseList_BaseInfo.getCode()==200) {
                            // Same pattern as the news section, feeding the dynamics adapter shown
                            // in rvOriginalRecommended.
                            dynamicsRecords=baseInfoBaseList_BaseInfo.getData().getRecords();
                            originalAdapter.setNewData(dynamicsRecords);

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
     * Builds the static sections (hot tags, column grid), creates empty adapters for the three
     * network-filled lists, and registers the location, click, scroll and refresh listeners. The
     * lists stay empty until loadData's replies arrive.
     */
    private void initViews() {
        //获取GPS定位信息
        MapUtils.getLocationClient(getContext()).setLocationListener(this);
        //热门标签
        hotTags.add("夏日充电");
        hotTags.add("充电趣事");
        hotTags.add("夏日充电");
        hotTags.add("夏日充电");
        // Horizontal, non-reversed list, so the tags scroll sideways in insertion order.
        rvHotTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        HotTagAdapter hotTagAdapter = new HotTagAdapter(R.layout.home_page_hot_tag_item, hotTags);
        rvHotTag.setAdapter(hotTagAdapter);
        //栏目矩阵
        for (int i = 0; i < columnTitles.length; i++) {
            AppMineBean appMineBean=new AppMineBean();
            appMineBean.setName(columnTitles[i]);
            appMineBean.setImg(columnIcons[i]);
            columnItems.add(appMineBean);
        }
        // Five columns, so the ten cells lay out as two rows of five.
        rvColumn.setLayoutManager(new GridLayoutManager(getContext(), 5));
        columnAdapter = new AppMineRvAdapter(R.layout.homepage_column_view_item_layout,columnItems);
        rvColumn.setAdapter(columnAdapter);
        columnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Positions 0 to 5 each open their own screen, in the order of columnTitles.
                // Positions 6 to 9 fall to the default branch and start nothing.
                switch (position){
                    case 0:
                        //充电站
                        ActivityUtils.startActivity(ChargeStationActivity.class);
                        break;
                    case 1:
                        //停车场
                        ActivityUtils.startActivity(ParkActivity.class);
                        break;
                    case 2:
                        //推荐站点
                        ActivityUtils.startActivity(CommonSiteActivity.class);
                        break;
                    case 3:
                        //行驶日志
                        ActivityUtils.startActivity(TravelLogActivity.class);
                        break;
                    case 4:
                        //附近的人
                        ActivityUtils.startActivity(NearbyActivity.class);
                        break;
                    case 5:
                        //探索
                        ActivityUtils.startActivity(DiscoveryActivity.class);

                        break;
                    default:
                        break;
                }

            }
        });
        //推荐充电好友
        rvFriendRecommended.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Starts with null data and shows no items until the friend response calls setNewData.
        friendAdapter = new FriendRecommendedAdapter(R.layout.homepage_friend_recomended_view_item_layout, null);
        rvFriendRecommended.setAdapter(friendAdapter);
        //实时新闻
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvNewsRecommended.setLayoutManager(linearLayoutManager);
        newsAdapter = new NewsRecommendedAdapter(null, Filter.HOMEPAGE_NEWS);
        rvNewsRecommended.setAdapter(newsAdapter);
        // Stops a news video once its row leaves the visible range, so playback does not continue
        // off screen.
        rvNewsRecommended.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int findLastCompletelyVisibleItemPosition;
            private int findFirstCompletelyVisibleItemPosition;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // These fields take the first and last visible positions, not the completely
                // visible ones, so a row that is only partly on screen still counts as visible.
                // For example, with rows 2 to 4 visible, a video at position 0 is released and one
                // at position 3 keeps playing.
                findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Only a non-negative play position is examined; a negative one skips the whole
                // check.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int currentPlayPosition = GSYVideoManager.instance().getPlayPosition();
                    // Matching the tag "NewsRecommendedAdapter" confines the release to videos
                    // started from the news list. A video with the same index in another list is
                    // left alone.
                    if ((GSYVideoManager.instance().getPlayTag()).equals("NewsRecommendedAdapter")) {
                        //对应的播放列表TAG，播放项滑出可见范围时释放视频
                        if (currentPlayPosition < findFirstCompletelyVisibleItemPosition || currentPlayPosition > findLastCompletelyVisibleItemPosition) {
                            // A video in full-screen state keeps playing even after its row has
                            // scrolled away.
                            if (!GSYVideoManager.isFullState(getActivity())) {
                                GSYVideoManager.releaseAllVideos();
                                // Rebinds every row after releaseAllVideos so the list redraws
                                // without the released playback.
                                newsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
        //好促发现
        rvOriginalRecommended.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses its own layout resource and Filter.HOMEPAGE_ORIGINAL, and starts with null data
        // until the dynamics response arrives.
        originalAdapter = new DynamicsRecommendedAdapter(R.layout.homepage_news_recommended_img_text, null, Filter.HOMEPAGE_ORIGINAL);
        rvOriginalRecommended.setAdapter(originalAdapter);
        //刷新
        WanRefreshHeader wanRefreshHeader = new WanRefreshHeader(getContext());
        refreshLayout.setRefreshHeader(wanRefreshHeader);
        // A pull re-runs all four requests. finishRefresh(2000) closes the header 2000 ms later,
        // whether or not the replies have come back.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            //刷新数据
            loadData();

            refreshLayout1.finishRefresh(2000);
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, which is longer than the view's life.
        // switchCity can therefore run after onDestroyView has unbound the views, and the
        // stLocation null checks cover that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. After this, the location and city callbacks must not touch them
        // unless they check for null first.
        unbinder.unbind();
    }

    @OnClick({R.id.st_location, R.id.st_searchFrame, R.id.st_seeMoreFriend, R.id.st_seeMoreNews, R.id.st_seeMoreOriginal})
    public void onViewClicked(View view) {
        // Each bound id opens one screen. The see-more entries lead to full lists of the three
        // recommendation sections, which this fragment loads only partially.
        switch (view.getId()) {
            case R.id.st_location:
                ActivityUtils.startActivity(SwitchCityActivity.class);
                break;
            case R.id.st_searchFrame:
                ActivityUtils.startActivity(SearchMainActivity.class);
                break;
            case R.id.st_seeMoreFriend:
                //查看更多推荐好友
                ActivityUtils.startActivity(SeeMoreFriendActivity.class);
                break;
            case R.id.st_seeMoreNews:
                //查看更多资讯
                ActivityUtils.startActivity(SeeMoreNewsActivity.class);
                break;
            case R.id.st_seeMoreOriginal:
                //查看更多好促发现
                ActivityUtils.startActivity(SeeMoreOriginalActivity.class);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a non-null fix with error code 0 is used. Any other fix changes neither the label
        // nor the preferences.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                String address = amapLocation.getCity();
                // replaceAll removes every occurrence of "市", not just a trailing one. For
                // example, "杭州市" becomes "杭州".
                address = address.replaceAll("市", "");
                amapLocation.getAddress();
                if (stLocation != null) {
                    // A city already stored in "location_city", whether by switchCity or by an
                    // earlier fix, wins over this fix. The GPS city is shown and saved only while
                    // that preference is empty, so after the first save the label stops following
                    // later fixes.
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("location_city"))) {
                        stLocation.setText(SPUtils.getInstance().getString("location_city"));
                    } else {
                        stLocation.setText(address);
                        SPUtils.getInstance().put("location_city", address);
                    }
                }
                // When MainApplication's enabled flag is false, the fix is also copied into
                // latitude_switch and longitude_switch. latitude and longitude below are
                // overwritten on every successful fix, and all four are stored as decimal strings
                // built by concatenation.
                if (!MainApplication.getInstance().enabled) {
                    SPUtils.getInstance().put("latitude_switch", "" + latitude);
                    SPUtils.getInstance().put("longitude_switch", "" + longitude);
                }
                SPUtils.getInstance().put("latitude", "" + latitude);
                SPUtils.getInstance().put("longitude", "" + longitude);
            }
        }
    }

    //开始轮播
    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopAutoPlay in onStop so the carousel runs only while the fragment is
        // started.
        banner.startAutoPlay();
    }

    //停止轮播
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
    //接受切换城市通知
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void switchCity(SwitchCityEvent event) {
        // Strips one trailing "市" before showing and storing the name. "北京市" becomes "北京", and a
        // name without that suffix is used as given. The stored value is what onLocationChanged
        // later prefers over the GPS city.
        if ((event.getCityName().substring(event.getCityName().length() - 1)).equals("市")) {
            if (stLocation != null) {
                stLocation.setText(event.getCityName().substring(0, event.getCityName().length() - 1));
            }
            SPUtils.getInstance().put("location_city", event.getCityName().substring(0, event.getCityName().length() - 1));
        } else {
            if (stLocation != null) {
                stLocation.setText(event.getCityName());
            }
            // Saved even when the view is gone, so the chosen city still appears through
            // onLocationChanged after the view is rebuilt.
            SPUtils.getInstance().put("location_city", event.getCityName());
        }

    }
}
