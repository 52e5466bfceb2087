/*
 * Builds the mall home screen: a banner, five recommendation lists, and shortcut entries that open
 * other mall screens. Once initView has bound the views, initData registers for location updates
 * and setupViews configures the lists, then starts refreshData, which fires five independent HTTP
 * requests. Each result is delivered on the main thread and either fills its adapter or shows a
 * placeholder inside the matching FrameLayout. Pull-to-refresh resets the paging counter
 * currentState to 1 and reloads everything, while load-more only advances currentState and appends
 * to the lithography grid. EventBus events and location callbacks update the address label and the
 * activityType that is passed on when the address row is tapped.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.BannerConfig;
import com.youth.banner.BannerNew;
import com.youth.banner.Transformer;
import com.solbedor.im.common.protobuf.MessageProto;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.HomeLithographyAdapter;
import com.solbedor.yunzhuang.adapter.home.HomeMeiSoonAdapter;
import com.solbedor.yunzhuang.adapter.home.HomeRecommendCommodityAdapter;
import com.solbedor.yunzhuang.adapter.home.HomeRecommendShopAdapter;
import com.solbedor.yunzhuang.adapter.home.HomeRecommendUserAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.im.chat.ChatClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.ChargeStationListRefreshEvent;
import com.solbedor.yunzhuang.model.events.HomeUpdateEvent;
import com.solbedor.yunzhuang.model.events.NearbyEvent;
import com.solbedor.yunzhuang.model.events.PoiItemEventModel;
import com.solbedor.yunzhuang.model.request.HomeCommodityRequestBody;
import com.solbedor.yunzhuang.model.request.HomeSearchHotRequestBody;
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.HomeVideoRecommendEntityBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.mall.RetailShopActivity;
import com.solbedor.yunzhuang.ui.activities.mall.SellVegetablesActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ShoppingCartActivity;
import com.solbedor.yunzhuang.ui.activities.mall.WholesaleShopActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.widgets.CustomViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the location listener, but onLocationChanged writes coordinates only while no POI
 * has been picked through an event.
 */
public class ShoppingMallFragment extends BaseFragment implements AMapLocationListener {
    @BindView(R.id.mLinAddress)
    LinearLayout mLinAddress;
    @BindView(R.id.st_address)
    SuperTextView st_address;
    @BindView(R.id.st_searchFrame)
    SuperTextView stSearchFrame;
    @BindView(R.id.banner)
    BannerNew banner;
    @BindView(R.id.iv_sellingVegetables)
    ImageView ivSellingVegetables;
    @BindView(R.id.iv_shoppingCart)
    ImageView ivShoppingCart;
    @BindView(R.id.st_textI)
    SuperTextView stTextI;
    @BindView(R.id.st_textII)
    SuperTextView stTextII;
    @BindView(R.id.st_textIII)
    SuperTextView stTextIII;
    @BindView(R.id.st_textIV)
    SuperTextView stTextIV;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mTvChangeBatch)
    TextView mTvChangeBatch;
    @BindView(R.id.mRecyclerViewHomeCommodity)
    RecyclerView mRecyclerViewHomeCommodity;
    @BindView(R.id.mRecyclerViewHomeLithography)
    RecyclerView mRecyclerViewHomeLithography;
    @BindView(R.id.mRecyclerViewHomeMeiSoon)
    RecyclerView mRecyclerViewHomeMeiSoon;
    @BindView(R.id.mRecyclerViewHomeShop)
    RecyclerView mRecyclerViewHomeShop;
    @BindView(R.id.mRecyclerViewHomeUser)
    RecyclerView mRecyclerViewHomeUser;
    @BindView(R.id.ll_columnLayout)
    LinearLayout llColumnLayout;
    @BindView(R.id.cl_retailShop)
    ConstraintLayout clRetailShop;
    @BindView(R.id.cl_wholesaleShop)
    ConstraintLayout clWholesaleShop;
    @BindView(R.id.cl_selfSupport)
    ConstraintLayout clSelfSupport;
    @BindView(R.id.cl_topMain)
    ConstraintLayout clTopMain;
    @BindView(R.id.mFraLayoutAddUser)
    FrameLayout mFraLayoutAddUser;
    @BindView(R.id.mFraLayoutAddShop)
    FrameLayout mFraLayoutAddShop;
    @BindView(R.id.mFraLayoutAddCommodity)
    FrameLayout mFraLayoutAddCommodity;
    @BindView(R.id.mFraLayoutAddMeiSoon)
    FrameLayout mFraLayoutAddMeiSoon;
    @BindView(R.id.mFraLayoutAddLithography)
    FrameLayout mFraLayoutAddLithography;
    @BindView(R.id.cl_openShop)
    ConstraintLayout clOpenShop;

    /**
     * The adapters are created with no data in the init*List methods and must exist before any
     * load callback runs, since every onNext and onError writes to them.
     */
    private HomeRecommendUserAdapter userAdapter;
    private HomeRecommendShopAdapter shopAdapter;
    private HomeRecommendCommodityAdapter commodityAdapter;
    private HomeMeiSoonAdapter meiSoonAdapter;
    private HomeLithographyAdapter lithographyAdapter;
    /**
     * Package-private so that HeartbeatRunnable can reach it through its fragment field.
     */
    ChatClient chatClient;
    /**
     * Last address chosen through a PoiItemEventModel with activityType of at most 1; once it is
     * non-null, location callbacks stop overwriting the stored coordinates and the address label.
     */
    private PoiItemEventModel poiItem;
    /**
     * Filled once in setupViews with three skeleton drawables before being handed to the banner.
     */
    private List<Drawable> bannerPages = new ArrayList<>();
    /**
     * Starts at 0 and becomes 1 after a ChargeStationListRefreshEvent with mActivityType 1;
     * nothing here resets it, and it is passed to the address picker on each tap of mLinAddress.
     */
    private int activityType;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_shopping_mall;
    }

    @Override
    protected void initView(View contentView) {
        // ButterKnife binds the @BindView fields to contentView, and the returned Unbinder is kept
        // so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, contentView);
        // Registers once per created view; onDestroyView unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Makes this fragment the listener of the client that MapUtils.getLocationClient returns,
        // so fixes arrive through onLocationChanged.
        MapUtils.getLocationClient(getContext()).setLocationListener(this);
        setupViews();
    }

    /**
     * Priority 1 puts these main-thread handlers ahead of subscribers to the same event that use
     * the default priority 0.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(HomeUpdateEvent event) {
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(NearbyEvent event) {
        // A NearbyEvent reloads only the recommended-user row, not the other sections.
        loadRecommendUsers();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(ChargeStationListRefreshEvent event) {
        // Only the value 1 is copied; any other mActivityType leaves the field as it was, so
        // events carrying 1 and then 2 leave activityType at 1.
        if (event.mActivityType == 1) {
            activityType = 1;
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(PoiItemEventModel event) {
        // Events with activityType 0 or 1 are accepted (any value up to 1, including negatives);
        // larger values such as 2 are ignored.
        if (event.activityType <= 1) {
            // Keeping the event makes poiItem non-null, which from then on stops onLocationChanged
            // from replacing the label set below.
            poiItem = event;
            st_address.setText(event.locationName);
        }
    }

    /**
     * Runs on the worker thread that the load-more listener starts.
     */
    final void loadMore() {
        // Advances to the next page before the request is built: after a refresh currentState is
        // 1, so the first load-more asks for page 2 with size 10.
        currentState++;
        RequestBody details = JsonUtils.homeBaseHeadBody("10", currentState + "", SPUtils.getInstance().getString("user_id"));
        // Type 2001 makes a successful response append to the lithography grid, and a failure
        // makes onLoadFailed step currentState back.
        loadVideoRecommend(currentState, details, 2001);
        // Ends the footer animation after 500 ms without waiting for the response, which arrives
        // asynchronously.
        refreshLayout.finishLoadMore(500);
    }

    /**
     * Runs on a worker thread started by setupViews or the refresh listener; it only builds
     * requests and subscribes, and the results come back on the main thread.
     */
    final void refreshData() {
        // 下拉的时候重置页数
        currentState = 1;
        // The four section loads always request page 1 with size 10, independent of currentState,
        // and run concurrently, so their order here does not fix the order of their results.
        loadRecommendUsers();
        loadRecommendCommodities();
        loadHotShops();
        loadDynamics();
        RequestBody params = JsonUtils.homeBaseHeadBody("10", currentState + "", SPUtils.getInstance().getString("user_id"));
        // Type 2000 replaces the lithography list instead of appending, matching the page reset
        // above.
        loadVideoRecommend(currentState, params, 2000);
        // As in loadMore, the header closes after 500 ms regardless of when the requests finish.
        refreshLayout.finishRefresh(500);
    }

    private void setupViews() {
        // Each gesture runs its work on a fresh thread rather than on the main thread.
        refreshLayout.setOnRefreshListener(refresh -> new Thread(this::refreshData).start());
        refreshLayout.setOnLoadMoreListener(load -> new Thread(this::loadMore).start());
        // Three skeleton drawables give the banner its pages; no other pages are set on it in this
        // class.
        bannerPages.add(ContextCompat.getDrawable(getContext(), R.drawable.bg_radius_skeleton));
        bannerPages.add(ContextCompat.getDrawable(getContext(), R.drawable.bg_radius_skeleton));
        bannerPages.add(ContextCompat.getDrawable(getContext(), R.drawable.bg_radius_skeleton));
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);// 设置是否隐藏指示器
        banner.setBannerAnimation(Transformer.Gallery);
        // Style and animation are set before setPages and start, so the banner begins with them.
        banner.setPages(bannerPages, new CustomViewHolder());
        banner.start();
        // All five adapters must be in place before refreshData runs, because its callbacks call
        // setNewData on them; this is why the init calls come before the thread is started.
        initUserList();
        initShopList();
        initCommodityList();
        initMeiSoonList();
        initLithographyList();
        // The first load takes the same path as a pull-to-refresh, which also resets currentState
        // to 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }).start();

    }

    /**
     * 进行初始化 RecyclerView
     */
    private void initUserList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewHomeUser.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data and is filled by loadRecommendUsers.
        userAdapter = new HomeRecommendUserAdapter(R.layout.item_home_recommend_user, null);
        mRecyclerViewHomeUser.setAdapter(userAdapter);
    }

    private void initShopList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewHomeShop.setLayoutManager(linearLayoutManager);
        // A horizontal row that loadHotShops fills.
        shopAdapter = new HomeRecommendShopAdapter(R.layout.item_home_recommend_shops, null);
        mRecyclerViewHomeShop.setAdapter(shopAdapter);
    }

    private void initCommodityList() {
        // Nested scrolling is turned off for this grid, as it is for the dynamics row and the
        // lithography grid, so the list does not take part in nested scrolling with its parent.
        mRecyclerViewHomeCommodity.setNestedScrollingEnabled(false);
        // Five columns, so the ten commodities of one page fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        mRecyclerViewHomeCommodity.setLayoutManager(gridLayoutManager);
        commodityAdapter = new HomeRecommendCommodityAdapter(R.layout.item_home_recommend_commodity, null);
        mRecyclerViewHomeCommodity.setAdapter(commodityAdapter);
    }

    private void initMeiSoonList() {
        mRecyclerViewHomeMeiSoon.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewHomeMeiSoon.setLayoutManager(linearLayoutManager);
        // A horizontal row that loadDynamics fills.
        meiSoonAdapter = new HomeMeiSoonAdapter(R.layout.item_home_mei_soon, null);
        mRecyclerViewHomeMeiSoon.setAdapter(meiSoonAdapter);
    }

    private void initLithographyList() {
        mRecyclerViewHomeLithography.setNestedScrollingEnabled(false);
        // Two columns, so each page of 10 video recommendations adds five rows; this is the only
        // list that grows with load-more.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerViewHomeLithography.setLayoutManager(gridLayoutManager);
        lithographyAdapter = new HomeLithographyAdapter(R.layout.item_home_lithography, null);
        mRecyclerViewHomeLithography.setAdapter(lithographyAdapter);
    }

    private void loadRecommendUsers() {
        // Always page 1 with size 10 plus the stored user_id, and the stored token is passed as
        // the first argument of the call.
        RequestBody params = JsonUtils.homeBaseHeadBody("10", "1", SPUtils.getInstance().getString("user_id"));
        // The request runs on the io scheduler and the observer on the main thread, so the view
        // and adapter changes below happen on the UI thread.
        HttpClient
                .Builder
                .createJava()
                .searchHotMembers(SPUtils.getInstance().getString("token"), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeUserRequestBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable, as every request in this
                        // class does.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeUserRequestBody> homeRequestListBaseInfo) {
                        // Success needs code 200 and a non-empty records list; null data, null
                        // records, zero records, another code or an error all end in the same
                        // placeholder state.
                        if (homeRequestListBaseInfo.getCode() == 200) {
                            if (homeRequestListBaseInfo.getData() != null &&
                                    homeRequestListBaseInfo.getData().records != null
                                    && homeRequestListBaseInfo.getData().records.size() > 0) {
                                // Hiding the frame takes the placeholder area out of the layout
                                // while records are shown.
                                mFraLayoutAddUser.setVisibility(View.GONE);
                                userAdapter.setNewData(homeRequestListBaseInfo.getData().records);
                            } else {
                                userAdapter.setNewData(null);
                                mFraLayoutAddUser.setVisibility(View.VISIBLE);
                                // The placeholder is inflated with no parent and then added to the
                                // frame.
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                                mFraLayoutAddUser.addView(view);
                            }
                        } else {
                            userAdapter.setNewData(null);
                            mFraLayoutAddUser.setVisibility(View.VISIBLE);
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                            mFraLayoutAddUser.addView(view);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors are handled like an empty result: the list is
                        // cleared and the placeholder is visible.
                        userAdapter.setNewData(null);
                        mFraLayoutAddUser.setVisibility(View.VISIBLE);
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                        mFraLayoutAddUser.addView(view);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadRecommendCommodities() {
        // Unlike the user request, this body carries only size 10 and page 1, without user_id.
        RequestBody params = JsonUtils.headListSizeBody("10", "1");
        HttpClient
                .Builder
                .createJava()
                .searchHotGoods(SPUtils.getInstance().getString("token"), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeCommodityRequestBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeCommodityRequestBody> homeRequestListBaseInfo) {
                        // Same rule as the user row: code 200 with at least one record shows the
                        // grid, and every other outcome shows the placeholder.
                        if (homeRequestListBaseInfo.getCode() == 200) {
                            if (homeRequestListBaseInfo.getData() != null &&
                                    homeRequestListBaseInfo.getData().records != null
                                    && homeRequestListBaseInfo.getData().records.size() > 0) {
                                mFraLayoutAddCommodity.setVisibility(View.GONE);
                                commodityAdapter.setNewData(homeRequestListBaseInfo.getData().records);
                            } else {
                                commodityAdapter.setNewData(null);
                                mFraLayoutAddCommodity.setVisibility(View.VISIBLE);
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                                mFraLayoutAddCommodity.addView(view);
                            }
                        } else {
                            commodityAdapter.setNewData(null);
                            mFraLayoutAddCommodity.setVisibility(View.VISIBLE);
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                            mFraLayoutAddCommodity.addView(view);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this loader logs its error, under the tag HomeCode, before showing
                        // the placeholder.
                        Log.e("HomeCode", e.toString());
                        commodityAdapter.setNewData(null);
                        mFraLayoutAddCommodity.setVisibility(View.VISIBLE);
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                        mFraLayoutAddCommodity.addView(view);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void loadHotShops() {
        // Same page-1, size-10 body as the commodity request.
        RequestBody params = JsonUtils.headListSizeBody("10", "1");
        HttpClient
                .Builder
                .createJava()
                .searchHotShops(SPUtils.getInstance().getString("token"), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeSearchHotRequestBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeSearchHotRequestBody> homeRequestListBaseInfo) {
                        // Empty, non-200 and error results all clear shopAdapter and show the
                        // placeholder in mFraLayoutAddShop.
                        if (homeRequestListBaseInfo.getCode() == 200) {
                            if (homeRequestListBaseInfo.getData() != null &&
                                    homeRequestListBaseInfo.getData().records != null
                                    && homeRequestListBaseInfo.getData().records.size() > 0) {
                                mFraLayoutAddShop.setVisibility(View.GONE);
                                shopAdapter.setNewData(homeRequestListBaseInfo.getData().records);
                            } else {
                                shopAdapter.setNewData(null);
                                mFraLayoutAddShop.setVisibility(View.VISIBLE);
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                                mFraLayoutAddShop.addView(view);
                            }
                        } else {
                            shopAdapter.setNewData(null);
                            mFraLayoutAddShop.setVisibility(View.VISIBLE);
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                            mFraLayoutAddShop.addView(view);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        shopAdapter.setNewData(null);
                        mFraLayoutAddShop.setVisibility(View.VISIBLE);
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                        mFraLayoutAddShop.addView(view);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shared by refresh (type 2000) and load-more (type 2001); details already carries the page
     * number, and type decides how a response is applied.
     */
    private void loadVideoRecommend(int current, RequestBody details, int type) {
        HttpClient
                .Builder
                .createJava()
                .searchHotVideoRecommend(SPUtils.getInstance().getString("token"), details)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeVideoRecommendEntityBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeVideoRecommendEntityBody> homeRequestListBaseInfo) {
                        if (homeRequestListBaseInfo.getCode() == 200) {
                            // Any type besides 2000 or 2001 matches no case, so a successful
                            // response with it changes nothing.
                            switch (type) {
                                case 2001:
                                    // An empty or null page on load-more appends nothing and shows
                                    // no placeholder; the grid keeps its rows and currentState
                                    // stays on the page just requested.
                                    if (homeRequestListBaseInfo.getData() != null
                                            && homeRequestListBaseInfo.getData().records != null && homeRequestListBaseInfo.getData().records.size() > 0) {
                                        lithographyAdapter.addData(homeRequestListBaseInfo.getData().records);
                                    }
                                    break;
                                case 2000:
                                    // On refresh a non-empty page replaces all rows; for example,
                                    // 10 rows from page 1 replace the 30 rows left by one refresh
                                    // and two load-mores.
                                    if (homeRequestListBaseInfo.getData() != null &&
                                            homeRequestListBaseInfo.getData().records != null
                                            && homeRequestListBaseInfo.getData().records.size() > 0) {
                                        mFraLayoutAddLithography.setVisibility(View.GONE);
                                        lithographyAdapter.setNewData(homeRequestListBaseInfo.getData().records);
                                    } else {
                                        // An empty first page clears the grid, unlike an empty
                                        // load-more page.
                                        showLithographyPlaceholder();
                                    }
                                    break;
                            }
                        } else {
                            // A non-200 code takes the same path as a transport error.
                            onLoadFailed(type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadFailed(type);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * A failed load more gives its page back and ends the footer, keeping the pages already shown;
     * a failed refresh clears the list and shows the placeholder.
     */
    private void onLoadFailed(int type) {
        if (type == 2001) {
            // Undoes the increment from loadMore: a failed request for page 3 sets currentState
            // back to 2, so the next load-more asks for page 3 again.
            currentState--;
            // Passing false marks the load-more as unsuccessful, and the return keeps the existing
            // rows instead of falling through to the placeholder.
            refreshLayout.finishLoadMore(false);
            return;
        }
        // Reached for type 2000 and for any other type value.
        showLithographyPlaceholder();
    }

    /**
     * Clears the lithography list and adds the placeholder view in its place.
     */
    private void showLithographyPlaceholder() {
        // Clearing the list first means the placeholder never sits beside stale rows.
        lithographyAdapter.setNewData(null);
        mFraLayoutAddLithography.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
        mFraLayoutAddLithography.addView(view);
    }

    private void loadDynamics() {
        // Page 1 and size 10 with user_id, like the user request.
        RequestBody params = JsonUtils.homeBaseHeadBody("10", "1", SPUtils.getInstance().getString("user_id"));
        HttpClient
                .Builder
                .createJava()
                .searchHotDynamicsFeed(SPUtils.getInstance().getString("token"), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeDynamicsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeDynamicsInfoBody> homeRequestListBaseInfo) {
                        // Same success rule as the other rows; any other outcome clears
                        // meiSoonAdapter and shows the placeholder.
                        if (homeRequestListBaseInfo.getCode() == 200) {
                            if (homeRequestListBaseInfo.getData() != null &&
                                    homeRequestListBaseInfo.getData().records != null
                                    && homeRequestListBaseInfo.getData().records.size() > 0) {
                                mFraLayoutAddMeiSoon.setVisibility(View.GONE);
                                meiSoonAdapter.setNewData(homeRequestListBaseInfo.getData().records);
                            } else {
                                meiSoonAdapter.setNewData(null);
                                mFraLayoutAddMeiSoon.setVisibility(View.VISIBLE);
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                                mFraLayoutAddMeiSoon.addView(view);
                            }
                        } else {
                            meiSoonAdapter.setNewData(null);
                            mFraLayoutAddMeiSoon.setVisibility(View.VISIBLE);
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                            mFraLayoutAddMeiSoon.addView(view);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed dynamics request leaves the row empty with its placeholder
                        // showing until the next refresh.
                        meiSoonAdapter.setNewData(null);
                        mFraLayoutAddMeiSoon.setVisibility(View.VISIBLE);
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.occupation_map_layout, null);
                        mFraLayoutAddMeiSoon.addView(view);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Null results are ignored, and so is every result once a POI has been chosen.
        if (amapLocation != null) {
            if (poiItem == null) {
                // 定位成功回调信息，设置相关消息
                if (amapLocation.getErrorCode() == 0) {
                    amapLocation.getLocationType();
                    double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                    // While the application's enabled flag is false, the coordinates are also
                    // copied to the _switch keys; the plain latitude and longitude keys are
                    // written on every successful fix.
                    if (!MainApplication.getInstance().enabled) {
                        SPUtils.getInstance().put("latitude_switch", latitude + "");
                        SPUtils.getInstance().put("longitude_switch", longitude + "");
                    }
                    SPUtils.getInstance().put("latitude", latitude + "");
                    SPUtils.getInstance().put("longitude", longitude + "");
                    // Each successful fix also clears the stored urban_center_city_name.
                    SPUtils.getInstance().put("urban_center_city_name", "");
                    // st_address can be null when a fix arrives after onDestroyView, because
                    // ButterKnife's unbind sets bound fields to null.
                    if (st_address != null) {
                        // The label shows the AOI name of the fix, not its coordinates.
                        st_address.setText(amapLocation.getAoiName());
                    }
                }

            }
        }

    }

    @Override
    public void onStart() {
        // Banner autoplay follows the fragment's started state, running only between onStart and
        // onStop.
        super.onStart();
        // 开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering pair with initView, so a recreated view binds and registers
        // again without a second EventBus registration.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each listed id is dispatched by view id in the switch below; an id without a case does
     * nothing.
     */
    @OnClick({R.id.iv_sellingVegetables, R.id.iv_shoppingCart, R.id.st_searchFrame, R.id.cl_retailShop, R.id.cl_wholesaleShop, R.id.cl_selfSupport, R.id.mLinAddress, R.id.cl_openShop, 2131297475})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sellingVegetables:
                // 出售蔬菜
                ActivityUtils.startActivity(SellVegetablesActivity.class);

                break;
            case R.id.iv_shoppingCart:
                // 购物车
                ActivityUtils.startActivity(ShoppingCartActivity.class);
                break;
            case R.id.st_searchFrame:
                //搜索框
                JumpUtil.openMallSearchAbout(getActivity(), "0");
                break;
            case R.id.cl_retailShop:
                // Retail shops open their own screen, while the wholesale and self-support entries
                // share WholesaleShopActivity.
                ActivityUtils.startActivity(RetailShopActivity.class);
                break;
            case R.id.cl_wholesaleShop:
                Intent intent = new Intent(getActivity(), WholesaleShopActivity.class);
                // The shopType extra is the only difference between the two entries: "1" here and
                // "3" for cl_selfSupport.
                intent.putExtra("shopType", "1");
                ActivityUtils.startActivity(intent);
                break;
            case R.id.cl_selfSupport:
                Intent intent1 = new Intent(getActivity(), WholesaleShopActivity.class);
                intent1.putExtra("shopType", "3");
                ActivityUtils.startActivity(intent1);
                break;
            case R.id.mLinAddress:
                // Passes 1 together with the current activityType, which stays 0 until a
                // ChargeStationListRefreshEvent with type 1 arrives.
                JumpUtil.openSelectAddressWithType(getActivity(), 1, activityType);
                break;
            case R.id.cl_openShop:
                JumpUtil.openShopManagement(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * A runnable that holds its own request and fragment; both fields must be set before run,
     * since run reads fragment.chatClient directly.
     */
    static class HeartbeatRunnable implements Runnable {
        MessageProto.HeartbeatMsgRequest heartbeatRequest;
        ShoppingMallFragment fragment;

        @Override
        public void run() {
            try {
                // Any Exception thrown by the send, or by reaching chatClient through fragment, is
                // caught below, so the thread running this never sees it.
                fragment.chatClient.sendHeartbeat(heartbeatRequest);
            }
            catch (Exception ex) {
                // a failed heartbeat is ignored
            }
        }
    }
}
