/*
 * Builds the home tab and keeps its feeds current. After ButterKnife binds the views in initView,
 * initData sets up the three lists and the banner and calls refreshData. That call fires five
 * independent requests: banner ads, recommended users, the dynamics feed, the first vlog page and
 * the unread count. Each response arrives on the main thread, checks that its views are still
 * bound, then replaces or appends adapter data or hides its section. userPage and currentState
 * track the user batch and vlog page between calls, EventBus events reload all or part of the tab,
 * and onViewClicked routes taps to other screens.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.BannerConfig;
import com.youth.banner.MallBanner;
import com.youth.banner.Transformer;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.HomeLithographyAdapter;
import com.solbedor.yunzhuang.adapter.home.HomeMeiSoonAdapter;
import com.solbedor.yunzhuang.adapter.home.HomeRecommendUserAdapter;
import com.solbedor.yunzhuang.api.GlideMallImageLoader;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.HomeUpdateEvent;
import com.solbedor.yunzhuang.model.events.NearbyEvent;
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.HomeVideoRecommendEntityBody;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.ui.activities.esthetics.rotation.LifeAestheticsRotationModel;
import com.solbedor.yunzhuang.ui.activities.home.HotUserActivity;
import com.solbedor.yunzhuang.ui.activities.mall.RetailShopActivity;
import com.solbedor.yunzhuang.ui.activities.mall.WholesaleShopActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberEventActivity;
import com.solbedor.yunzhuang.ui.fragment.message.QueryNoticeUnreadEntityModel;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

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
 * The first bottom tab (首页): a banner of platform ads, the four shop channels (wholesale, retail,
 * self-support, open a shop), the life-aesthetics and member-event entries, and three feeds:
 * recommended users (with 换一批), dynamics (美瞬) and vlogs (光影). Pull-down reloads everything,
 * load more appends vlog pages. The views are bound by HomeFragment_ViewBinding.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Usable only between initView and onDestroyView; outside that window they are null.
     */
    ImageView imageEventSmall;
    SuperTextView stSearchFrame;
    MallBanner banner;
    SuperTextView stTextI;
    ConstraintLayout clWholesaleShop;
    SuperTextView stTextII;
    ConstraintLayout clRetailShop;
    SuperTextView stTextIII;
    ConstraintLayout clSelfSupport;
    SuperTextView stTextIV;
    ConstraintLayout clOpenShop;
    LinearLayout llColumnLayout;
    ImageView ivShoppingCart;
    ImageView mImgLifeAesthetics;
    ImageView imageEvent1;
    SmartRefreshLayout refreshLayout;
    TextView mTvChangeBatch;
    RecyclerView mRecyclerViewHomeUser;
    RecyclerView mRecyclerViewHomeMeiSoon;
    RecyclerView mRecyclerViewHomeLithography;
    LinearLayout ll_lithography;
    LinearLayout ll_user;
    LinearLayout ll_ms;
    NestedScrollView sv_scroll;
    RelativeLayout cl_topMain;
    SuperTextView mStvMsgCount;
    RoundedImageView iv_banner;

    /**
     * Kept from initView so onDestroyView can release the binding.
     */
    Unbinder unbinder;
    /**
     * Made once in initData and reused; every response replaces or appends to their data.
     */
    private HomeRecommendUserAdapter userAdapter;
    private HomeMeiSoonAdapter meiSoonAdapter;
    private HomeLithographyAdapter lithographyAdapter;
    /**
     * The banner entries shown, in page order, so a clicked banner position finds its entry.
     */
    private List<LifeAestheticsRotationModel> bannerList = new ArrayList<>();
    /**
     * Page of recommended users shown; 换一批 moves to the next one and wraps to 1 when a page
     * comes back empty.
     */
    private int userPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just its view's, which is why each
        // subscriber checks a bound view first.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View contentView) {
        // Returns the Unbinder that onDestroyView calls.
        unbinder = ButterKnife.bind(this, contentView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapters must exist before the first load, because every response is handed
        // straight to them.
        initUserList();
        initMeiSoonList();
        initLithographyList();
        // The banner gets its loader and listener here, before refreshData leads to loadBanners
        // calling start().
        initBanner();
        refreshLayout.setOnRefreshListener(refresh -> refreshData());
        refreshLayout.setOnLoadMoreListener(load -> loadMore());
        // First load, without waiting for a pull.
        refreshData();
    }

    /**
     * Posted after login, logout and profile changes: the feeds depend on the signed-in user.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(HomeUpdateEvent event) {
        // The event can arrive while the view is gone; the next view loads everything anyway.
        if (refreshLayout != null) {
            // refreshData also resets both page counters and the unread count.
            refreshData();
        }
    }

    /**
     * A nearby event reloads only the recommended users, from page 1.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(NearbyEvent event) {
        if (ll_user != null) {
            userPage = 1;
            loadRecommendUsers();
        }
    }

    /**
     * Pull-down reloads every section. The vlog list restarts at page 1 and replaces what was
     * shown.
     */
    final void refreshData() {
        // currentState holds the vlog page last requested; refresh puts it back to 1.
        currentState = 1;
        userPage = 1;
        loadBanners();
        loadRecommendUsers();
        loadDynamics();
        // 2000 tells loadVideoRecommend to replace the list; loadMore sends 2001 to append.
        loadVideoRecommend(currentState, 2000);
        loadUnreadCount();
        // Ends the pull-down spinner 500 ms later without waiting for any response; sections fill
        // in as their answers arrive.
        refreshLayout.finishRefresh(500);
    }

    /**
     * Load more asks for the next vlog page, 10 items, and appends it.
     */
    final void loadMore() {
        // Advanced before asking; if the page fails, the handler moves it back. Example: at page 2
        // this asks for 3, an error drops it back to 2, and the next pull-up asks for 3 again.
        currentState++;
        loadVideoRecommend(currentState, 2001);
        // As with refresh, the pull-up spinner stops after 500 ms regardless of the answer.
        refreshLayout.finishLoadMore(500);
    }

    private void initBanner() {
        banner.setImageLoader(new GlideMallImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Each page stays 3000 ms before the next one.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // position indexes bannerList, which loadBanners builds in the same order as the image
        // URLs.
        banner.setOnBannerListener(position -> JumpUtil.openRotationItem(getActivity(), bannerList, position));
    }

    private void initUserList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Users scroll sideways inside the page.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewHomeUser.setLayoutManager(linearLayoutManager);
        // Starts with no data; loadRecommendUsers fills it.
        userAdapter = new HomeRecommendUserAdapter(R.layout.item_home_recommend_user, null);
        mRecyclerViewHomeUser.setAdapter(userAdapter);
    }

    private void initMeiSoonList() {
        mRecyclerViewHomeMeiSoon.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewHomeMeiSoon.setLayoutManager(linearLayoutManager);
        meiSoonAdapter = new HomeMeiSoonAdapter(R.layout.item_home_mei_soon, null);
        mRecyclerViewHomeMeiSoon.setAdapter(meiSoonAdapter);
    }

    private void initLithographyList() {
        // Two columns; the grid scrolls with the page rather than on its own.
        mRecyclerViewHomeLithography.setNestedScrollingEnabled(false);
        mRecyclerViewHomeLithography.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        lithographyAdapter = new HomeLithographyAdapter(R.layout.item_home_lithography, null);
        mRecyclerViewHomeLithography.setAdapter(lithographyAdapter);
    }

    /**
     * The platform carousel ads, as on the mall tab. Only code 200 changes the banner; an entry
     * without a picture shows no page and is left out of bannerList.
     */
    private void loadBanners() {
        HttpClient.Builder.createRelease()
                .queryLifeAdvertisementList(SPUtils.getInstance().getString("token"), JsonUtils.labelBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<LifeAestheticsRotationModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<LifeAestheticsRotationModel>> listBaseInfo) {
                        // banner is null once the view is unbound, so a late answer is dropped.
                        if (listBaseInfo.getCode() == 200 && listBaseInfo.getData() != null && banner != null) {
                            try {
                                List<LifeAestheticsRotationModel> shownList = new ArrayList<>();
                                List<String> urlList = new ArrayList<>();
                                for (LifeAestheticsRotationModel item : listBaseInfo.getData()) {
                                    // The two lists grow together, so the click position and the
                                    // URL stay in step. Example: ads A, B without a picture, and C
                                    // give two pages, and a tap on the second opens C.
                                    if (!TextUtils.isEmpty(item.picture)) {
                                        // picture holds a JSON array of pictures; the first one is
                                        // shown.
                                        List<ShopPicturesInfoBody> imgUrls = JSON.parseArray(item.picture, ShopPicturesInfoBody.class);
                                        if (imgUrls != null && imgUrls.size() > 0) {
                                            // Each URL is the CDN base plus the first picture's
                                            // stored path.
                                            urlList.add(UrlContants.cdnUrlSecure + imgUrls.get(0).path);
                                            shownList.add(item);
                                        }
                                    }
                                }
                                // Both lists are swapped in only after the whole loop, so a
                                // failure part way leaves the old banner and bannerList matching.
                                bannerList = shownList;
                                banner.setImages(urlList);
                                banner.start();
                            } catch (Exception e) {
                                // Reached when a picture value can't be parsed as a JSON array;
                                // the banner keeps its previous pages.
                                e.printStackTrace();
                            }
                        }
                    }

                    // On a failed request the banner keeps what it showed.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ten hot users of userPage. An empty page after 换一批 starts again from page 1; an empty first
     * page hides the section.
     */
    private void loadRecommendUsers() {
        // Page size is always 10; the page number comes from userPage.
        HttpClient.Builder.createJava()
                .searchHotMembers(SPUtils.getInstance().getString("token"),
                        JsonUtils.homeBaseHeadBody("10", userPage + "", SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeUserRequestBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<HomeUserRequestBody> info) {
                        if (ll_user == null) {
                            return;
                        }
                        // Code 200 with at least one record; anything else counts as no data.
                        boolean hasData = info.getCode() == 200 && info.getData() != null
                                && info.getData().records != null && info.getData().records.size() > 0;
                        if (hasData) {
                            ll_user.setVisibility(View.VISIBLE);
                            userAdapter.setNewData(info.getData().records);
                        } else if (userPage > 1) {
                            // Example: 换一批 moved to page 4 and it came back empty, so userPage
                            // becomes 1 and the request repeats; that second call has userPage 1,
                            // so it can't loop again.
                            userPage = 1;
                            loadRecommendUsers();
                        } else {
                            // Old users are dropped before the section is hidden, so nothing stale
                            // shows when it returns.
                            userAdapter.setNewData(null);
                            ll_user.setVisibility(View.GONE);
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
     * The dynamics feed (美瞬), page 1 and 10 items. An empty feed hides the section.
     */
    private void loadDynamics() {
        // Always page 1 with 10 items; this feed is not paged here.
        HttpClient.Builder.createJava()
                .searchHotDynamicsFeed(SPUtils.getInstance().getString("token"),
                        JsonUtils.homeBaseHeadBody("10", "1", SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeDynamicsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<HomeDynamicsInfoBody> info) {
                        if (ll_ms == null) {
                            return;
                        }
                        if (info.getCode() == 200 && info.getData() != null
                                && info.getData().records != null && info.getData().records.size() > 0) {
                            ll_ms.setVisibility(View.VISIBLE);
                            meiSoonAdapter.setNewData(info.getData().records);
                        } else {
                            // Failures and empty pages both clear the old items and hide the
                            // section.
                            meiSoonAdapter.setNewData(null);
                            ll_ms.setVisibility(View.GONE);
                        }
                    }

                    // A failed request leaves the section as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * type 2000 replaces the vlog list (hiding the section when the page is empty), 2001 appends a
     * page and leaves the list as it is when the page is empty.
     */
    private void loadVideoRecommend(int current, int type) {
        HttpClient.Builder.createJava()
                .searchHotVideoRecommend(SPUtils.getInstance().getString("token"),
                        JsonUtils.homeBaseHeadBody("10", current + "", SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeVideoRecommendEntityBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<HomeVideoRecommendEntityBody> info) {
                        if (ll_lithography == null) {
                            return;
                        }
                        boolean hasData = info.getCode() == 200 && info.getData() != null
                                && info.getData().records != null && info.getData().records.size() > 0;
                        // Append path: an empty page adds nothing and leaves the section visible.
                        if (type == 2001) {
                            if (hasData) {
                                lithographyAdapter.addData(info.getData().records);
                            } else if (info.getCode() != 200) {
                                // Only a non-200 code moves the page back; a 200 with no records
                                // keeps currentState advanced.
                                currentState--;
                            }
                        } else if (hasData) {
                            // Refresh path: the list is replaced, so earlier appended pages are
                            // dropped.
                            ll_lithography.setVisibility(View.VISIBLE);
                            lithographyAdapter.setNewData(info.getData().records);
                        } else {
                            lithographyAdapter.setNewData(null);
                            ll_lithography.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed append steps back; a failed refresh leaves currentState at
                        // 1.
                        if (type == 2001) {
                            currentState--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The unread message total on the top bar. Signed out, or with nothing unread, the count is
     * hidden.
     */
    private void loadUnreadCount() {
        // Reads the stored login flag; no request is made while signed out.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            mStvMsgCount.setVisibility(View.GONE);
            return;
        }
        HttpClient.Builder.createRelease()
                .queryMsgImUnreadCount(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryNoticeUnreadEntityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<QueryNoticeUnreadEntityModel> info) {
                        // Dropped when the view is gone or the answer isn't a 200 with data; the
                        // badge then keeps its last state.
                        if (mStvMsgCount == null || info.getCode() != 200 || info.getData() == null) {
                            return;
                        }
                        if (info.getData().totalUnreadCount > 0) {
                            mStvMsgCount.setVisibility(View.VISIBLE);
                            // The badge shows the raw total, with no cap.
                            mStvMsgCount.setText(String.valueOf(info.getData().totalUnreadCount));
                        } else {
                            mStvMsgCount.setVisibility(View.GONE);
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
     * Autoplay runs only between onStart and onStop, so the carousel does not turn pages while the
     * fragment is stopped.
     */
    @Override
    public void onStart() {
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
        // Unbinding sets the bound views to null, so the response handlers check them first.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; until here late events still arrive, hence the view
        // checks.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every clickable view of the binding comes here.
     */
    public void onViewClicked(View view) {
        // Cases are chosen by view id, so a bound view whose id has no case is ignored.
        switch (view.getId()) {
            case R.id.st_searchFrame://搜索框
                JumpUtil.openHomeSearch(getActivity(), "", 0);
                break;
            case R.id.cl_wholesaleShop:
                // Wholesale and self-support open the same screen; only shopType differs, 1 here
                // and 3 below.
                Intent intent = new Intent(getActivity(), WholesaleShopActivity.class);
                intent.putExtra("shopType", "1");
                ActivityUtils.startActivity(intent);
                break;
            case R.id.cl_retailShop:
                ActivityUtils.startActivity(RetailShopActivity.class);
                break;
            case R.id.cl_selfSupport:
                Intent intent1 = new Intent(getActivity(), WholesaleShopActivity.class);
                intent1.putExtra("shopType", "3");
                ActivityUtils.startActivity(intent1);
                break;
            case R.id.cl_openShop://我要开店
                JumpUtil.openShopManagement(getActivity());
                break;
            case R.id.iv_shoppingCart://购物车
                JumpUtil.openShoppingCart(getActivity());
                break;
            case R.id.mImgLifeAesthetics://生活美学
                JumpUtil.openLifeAesthetics(getActivity());
                break;
            case R.id.imageEvent1://会员活动
                ActivityUtils.startActivity(SelectMemberEventActivity.class);
                break;
            case R.id.mTvChangeBatch://换一批
                // Only the user batch changes; no other section reloads.
                userPage++;
                loadRecommendUsers();
                break;
            case R.id.tv_wy://推荐用户, more
                ActivityUtils.startActivity(HotUserActivity.class);
                break;
            // Two views share this case and open the same list.
            case R.id.tv_ms:
            case R.id.st_ms://美瞬, more
                JumpUtil.openHomeMs(getActivity(), 0);
                break;
            case R.id.st_seeMoreLifeShow://光影, more
                JumpUtil.openHomeLithography(getActivity(), 0);
                break;
            case R.id.ll_goods_share://好物分享
                JumpUtil.openGoodsShare(getActivity());
                break;
            case R.id.tv_seeMoreCommodity://more goods: the mall tab
                JumpUtil.openMainActivity(getActivity(), 3);
                break;
            default:
                break;
        }
    }
}
