/*
 * Shows one shop's detail page: a header with type badge, name, logo, sales total and three
 * scores, a three-tab fragment pager, and a distribution-application button. initData covers the
 * details area with a skeleton and calls loadShopDetail(1). Its success callback stores the parsed
 * body in shopDetail and fills the header; on that first load it also calls setupContent to build
 * the tabs. A button tap either sends a WeChat auth request, whose result reaches wxLogin through
 * EventBus, or calls applyDistribution directly. Success there reloads with loadType 2. shopDetail
 * stays null until the first successful load, and click handlers, onResume and applyDistribution
 * all check it.
 */
package com.solbedor.yunzhuang.ui.activities.store;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.coorchice.library.SuperTextView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.fxmodel.CommitEntityModel;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.ShopQueryDetailInfoBody;
import com.solbedor.yunzhuang.model.wxmodel.ToLoginWXEntityModel;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.store.storefrg.GoodsOnSaleFragment;
import com.solbedor.yunzhuang.ui.activities.store.storefrg.GoodsOnSaleTwoFragment;
import com.solbedor.yunzhuang.ui.activities.store.storefrg.ShopShadowFragment;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:店铺详情
 */
public class StoreWholesaleActivity extends BaseNormalTitleActivity {

    /**
     * ButterKnife fills these in initData, so none of them may be touched before ButterKnife.bind
     * runs there.
     */
    @BindView(R.id.civ_shopImg)
    CircleImageView civShopImg;
    @BindView(R.id.st_shopName)
    SuperTextView stShopName;
    @BindView(R.id.st_totalSale)
    SuperTextView stTotalSale;
    @BindView(R.id.st_goodsQuality)
    SuperTextView stGoodsQuality;
    @BindView(R.id.st_serviceAttitude)
    SuperTextView stServiceAttitude;
    @BindView(R.id.st_logisticsService)
    SuperTextView stLogisticsService;
    @BindView(R.id.ll_storeInfo)
    LinearLayout llStoreInfo;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.cl_ceiling)
    LinearLayout clCeiling;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mStvShopTypeName)
    SuperTextView mStvShopTypeName;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.mStvApplyDistribution)
    SuperTextView mStvApplyDistribution;
    @BindView(R.id.mConstraintLayoutShop)
    LinearLayout mConstraintLayoutShop;
    @BindView(R.id.cl_details)
    ConstraintLayout cl_details;
    /**
     * Both lists are created once, in setupContent, and the pager adapter is built from them.
     */
    private ArrayList<Fragment> fragments;
    private MyPagerAdapter pagerAdapter;

    private ArrayList<String> tabTitleList;

    /**
     * The order must match the order in which setupContent adds the fragments, and onPageSelected
     * loops over this length to restyle every tab title.
     */
    private String[] tabTitles = {"在售商品", "销量排行", "微影"};

    /**
     * Read from the intent extra "id" (0 when absent) and only passed to the store goods search
     * screen.
     */
    private int shopId = 0;

    /**
     * Null until the first detail request succeeds; replaced with a fresh parse on every later
     * successful reload.
     */
    private ShopQueryDetailInfoBody shopDetail;

    /**
     * Non-null only while the placeholder is shown, and nulled after hiding so later reloads skip
     * the hide.
     */
    SkeletonScreen skeletonScreen;

    /**
     * loadType 1 is the first load and also builds the tabs; 2 is the refresh after an application
     * and only updates the header and button. The request body is built from the intent's "id" and
     * "requestShopId" extras, the call runs on the io scheduler, and results arrive on the main
     * thread.
     */
    private void loadShopDetail(int loadType) {
        HttpClient.Builder.createJava().queryShopDetail(SPUtils.getInstance().getString("token"),
                JsonUtils.memberCurrentBody(String.valueOf(getIntent().getIntExtra("id", 0)),
                        getIntent().getStringExtra("requestShopId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        try {
                            // Only the first successful load finds the skeleton still set; later
                            // loads skip this block.
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            // The untyped response data is turned back into JSON with Gson and
                            // then parsed into the typed body.
                            shopDetail = ParseUtils.parseObject(new Gson().toJson(data), ShopQueryDetailInfoBody.class);
                            //店铺类型
                            if (shopDetail.getShopType() == 1 ||
                                    shopDetail.getShopType() == 3) {
                                // Types 1 and 3 share this badge; any other value, including 2,
                                // takes the else branch with the 小店 badge.
                                mStvShopTypeName.setText("品牌店");
                                mStvShopTypeName.setSolid(Color.parseColor("#FF4C19"));
                                mStvShopTypeName.setTextColor(Color.parseColor("#FFFFFF"));
                            } else {
                                mStvShopTypeName.setText("小店");
                                mStvShopTypeName.setSolid(Color.parseColor("#FE9700"));
                                mStvShopTypeName.setTextColor(Color.parseColor("#FFFFFF"));
                            }

                            // A refresh with loadType 2 skips this, so the fragments and adapter
                            // built on the first load are kept.
                            if (loadType == 1) {
                                setupContent(shopDetail);
                            }
                            //申请分销按钮状态
                            switch (shopDetail.distributionFlag) {
                                // Flag 1 disables the button as already distributing.
                                case 1: {
                                    mStvApplyDistribution.setEnabled(false);
                                    mStvApplyDistribution.setText("已分销");
                                    //设置按钮颜色
                                    mStvApplyDistribution.setTextColor(Color.parseColor("#999999"));
                                    mStvApplyDistribution.setStrokeColor(Color.parseColor("#FFFFFF"));
                                    break;
                                }
                                // default sits on the same body as case 2, so any unknown flag,
                                // for example 0, leaves the button enabled as 申请分销.
                                default:
                                case 2: {
                                    mStvApplyDistribution.setEnabled(true);
                                    mStvApplyDistribution.setText("申请分销");
                                    mStvApplyDistribution.setTextColor(Color.parseColor("#1CB3CA"));
                                    mStvApplyDistribution.setStrokeColor(Color.parseColor("#1CB3CA"));
                                    break;
                                }
                                // Flag 3 disables the button while an application is pending.
                                case 3: {
                                    mStvApplyDistribution.setEnabled(false);
                                    mStvApplyDistribution.setText("申请中");
                                    mStvApplyDistribution.setTextColor(Color.parseColor("#999999"));
                                    mStvApplyDistribution.setStrokeColor(Color.parseColor("#FFFFFF"));
                                    break;
                                }
                            }

                            //店铺名字
                            stShopName.setText(shopDetail.getShopName());
                            //店铺logo
                            if (!TextUtils.isEmpty(shopDetail.getShopLogo())) {
                                // The logo field holds a JSON string that fastjson parses. Its
                                // path is appended to the secure CDN base. When the field is empty
                                // this is skipped and the view keeps its previous image.
                                ShopPicturesInfoBody shopPictures = JSON.parseObject(shopDetail.getShopLogo(), ShopPicturesInfoBody.class);
                                ImageUtils.loadImageByType(StoreWholesaleActivity.this, UrlContants.cdnUrlSecure + shopPictures.path, civShopImg, 3);
                            }
                            //总销量
                            stTotalSale.setText(String.valueOf(shopDetail.getTotalSalesVolume()));
                            //商品质量
                            stGoodsQuality.setText(shopDetail.getShopScoreStatsVO().getGoodsDescScore());
                            //服务态度
                            stServiceAttitude.setText(shopDetail.getShopScoreStatsVO().getServiceScore());
                            //物流服务
                            stLogisticsService.setText(shopDetail.getShopScoreStatsVO().getLogisticScore());

                        } catch (Exception e) {
                            // Any exception here, such as a null score object, ends the header
                            // update at that point; the skeleton has already been hidden by then.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stores the new API object in BaseActivity's static wxApi and sends an auth request with the
     * userinfo scope. The result is not handled here: wxLogin receives it later as an EventBus
     * event.
     */
    private void requestWxAuth() {
        BaseActivity.wxApi = WXAPIFactory.createWXAPI(StoreWholesaleActivity.this,
                StringUtils.getWxAppId(StoreWholesaleActivity.this), true);
        //授权请求
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        BaseActivity.wxApi.sendReq(req);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets wxLogin receive the WeChat login result; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After returning from WeChat auth, the button follows the loaded distribution flag again.
        if (shopDetail != null && shopDetail.distributionFlag != 1 && shopDetail.distributionFlag != 3) {
            // Nothing changes while shopDetail is still null. Example: flag 2 re-enables the
            // button, while flag 1 or 3 leaves it disabled as the detail load set it.
            mStvApplyDistribution.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the default EventBus would keep a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_storeInfo, R.id.mStvApplyDistribution,
            R.id.mConstraintLayoutShop})
    public void onViewClicked(View view) {
        // ll_storeInfo and mConstraintLayoutShop lead to the same store evaluation screen.
        switch (view.getId()) {
            case R.id.ll_storeInfo:
                // Taps before the first load finishes are ignored.
                if (shopDetail == null) {
                    return;
                }
                JumpUtil.openStoreEvaluate(this, shopDetail.getId(), shopDetail.getShopName());
                break;
            // The login check runs before the shop-type check, so a logged-out user is sent to
            // login and nothing else happens.
            case R.id.mStvApplyDistribution: {
                //申请分销
                if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                    //如果未登录，去登录
                    JumpUtil.openLogin();
                    return;
                }
                //只有店铺类型为2的用户可以申请分销，其他提示用户先开通小店
                switch (SPUtils.getInstance().getString("user_shop_type")) {
                    // Type "1" and every value other than "1" or "2" show the same prompt.
                    case "1": {
                        PushToast.getInstance().show("", "请先开通个人小店！");
                        break;
                    }
                    // The button is enabled again by applyDistribution's failure paths, by a
                    // reload that reads flag 2, or by onResume.
                    case "2": {
                        // Disabled first so repeated taps do not start a second auth or request
                        // while one is in progress.
                        mStvApplyDistribution.setEnabled(false);
                        //判断user_open_id,user_union_id是否为空，不为空，直接请求接口，为空，走微信登录
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("user_open_id")) ||
                                TextUtils.isEmpty(SPUtils.getInstance().getString("user_union_id"))) {
                            //调用微信登录
                            requestWxAuth();
                        } else {
                            //申请分销
                            applyDistribution(SPUtils.getInstance().getString("user_open_id"),
                                    SPUtils.getInstance().getString("user_union_id"));
                        }
                        // Ends the shop-type switch; the outer case ends at its own break below.
                        break;
                    }
                    default: {
                        PushToast.getInstance().show("", "请先开通个人小店！");
                        break;
                    }
                }

                break;
            }
            // Same path as ll_storeInfo, with the same null guard.
            case R.id.mConstraintLayoutShop:
                if (shopDetail == null) {
                    return;
                }
                JumpUtil.openStoreEvaluate(this, shopDetail.getId(), shopDetail.getShopName());
                break;
        }
    }

    /**
     * 接收EventBus发送的微信登录结果
     *
     * @param toLoginWXEntityModel 微信登录返回的openid与unionid
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(ToLoginWXEntityModel toLoginWXEntityModel) {
        // This log call runs before the null check.
        Log.e("cje>>> ToLoginWX", "" + toLoginWXEntityModel.toString());
        if (toLoginWXEntityModel == null) {
            return;
        }
        // When shopDetail is still null, applyDistribution shows 数据请求中 and sends nothing.
        applyDistribution(toLoginWXEntityModel.openid, toLoginWXEntityModel.unionid);
    }

    @Override
    protected int getContentLayoutId() {
        // Passed to BaseNormalTitleActivity as this screen's content layout.
        return R.layout.activity_store_wholesale;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Title and search icon are set before binding. Binding must come before the skeleton
        // call, because the skeleton reads cl_details.
        setTitleBold("店铺", true);
        setSearchIcon(true);
        ButterKnife.bind(this);

        // 设置骨架屏
        skeletonScreen = SkeletonUtils.showSkeletonForView(cl_details, R.layout.skeleton_activity_store_wholesale);

        //商铺id
        shopId = getIntent().getIntExtra("id", 0);
        //加载店铺详情
        loadShopDetail(1);
        // This view is not one of the bound fields, so it is looked up here. Its click opens the
        // goods search for shopId.
        findViewById(R.id.iv_blackFold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.openStoreSearchGoods(StoreWholesaleActivity.this, shopId);
            }
        });
    }

    /**
     * Decides the button's visibility, then builds the three fragments, the adapter and the tab
     * styling. It runs only on the first load, and any exception leaves the pager partly built.
     */
    private void setupContent(ShopQueryDetailInfoBody shopDetail) {
        try {
            /**
             * 1.当店铺是当前登录用户的店铺，隐藏申请分销按钮
             * 2.店铺类型为1或3时，按申请分销状态决定是否显示按钮
             * 3.其他店铺类型隐藏申请分销按钮
             */
            if (SPUtils.getInstance().getString("user_shop_id").equals(shopDetail.getId() + "")) {
                //店铺是登录用户的
                //隐藏申请分销按钮
                mStvApplyDistribution.setVisibility(View.GONE);
            } else {
                // Example: if the stored user shop id is "15" and this shop's id is 15, the button
                // is hidden whatever the type. For a type 3 shop, distributionStatus 1 shows it
                // and any other status hides it.
                switch (shopDetail.getShopType()) {
                    case 1:
                    case 3: {
                        //判断申请分销状态
                        switch (shopDetail.getDistributionStatus()) {
                            case 1: {
                                mStvApplyDistribution.setVisibility(View.VISIBLE);
                                break;
                            }
                            default: {
                                mStvApplyDistribution.setVisibility(View.GONE);
                                break;
                            }
                        }
                        break;
                    }
                    case 2:
                    default: {
                        mStvApplyDistribution.setVisibility(View.GONE);
                        break;
                    }
                }
            }

            // Makes the tab strip at least as wide as the screen.
            slidingTabLayout.setMinimumWidth(ScreenUtils.getScreenWidth());
            fragments = new ArrayList<>();
            tabTitleList = new ArrayList<>();
            // Each fragment gets the distributionFlag from this first load; loadType 2 reloads do
            // not pass a newer value to them.
            fragments.add(new GoodsOnSaleFragment(String.valueOf(getIntent().getIntExtra("id", 0)),
                    shopDetail.getId() + "", getIntent().getStringExtra("requestShopId"),
                    shopDetail.distributionFlag));
            fragments.add(new GoodsOnSaleTwoFragment(String.valueOf(getIntent().getIntExtra("id", 0)),
                    shopDetail.distributionFlag));
            fragments.add(new ShopShadowFragment(String.valueOf(shopDetail.getMemberId())));
            // Titles are copied in the same order as the fragments above.
            for (int i = 0; i < tabTitles.length; i++) {
                tabTitleList.add(tabTitles[i]);
            }
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragments, tabTitleList);
            viewPager.setAdapter(pagerAdapter);
            slidingTabLayout.setViewPager(viewPager);
            // The page listener below fires only on later page changes, so the initial tab is
            // selected and styled by hand here.
            slidingTabLayout.onPageSelected(0);
            slidingTabLayout.getTitleView(0).setTextSize(18);
            slidingTabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Example: selecting page 1 makes title 1 18sp bold and titles 0 and 2 15sp
                    // normal.
                    for (int x = 0; x < tabTitles.length; x++) {
                        if (i == x) {
                            slidingTabLayout.getTitleView(x).setTextSize(18);
                            slidingTabLayout.getTitleView(x).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        } else {
                            slidingTabLayout.getTitleView(x).setTextSize(15);
                            slidingTabLayout.getTitleView(x).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } catch (Exception e) {
            // Errors only print; the screen keeps whatever was set up before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Needs shopDetail for the remark, shop id and member id sent to the server. openId and
     * unionId come either from stored preferences or from the WeChat login event.
     */
    private void applyDistribution(String openId, String unionId) {
        if (shopDetail == null) {
            ToastUtil.getInstance()._short(this, "数据请求中");
            return;
        }
        // The body holds: the shop's remark; the user's own shop id, sent as an empty string when
        // stored as "-1"; the user id; the supplier shop id and member id; and the two WeChat ids.
        HttpClient.Builder.createJava().applyDistribution(SPUtils.getInstance().getString("token"),
                JsonUtils.commitFxOpenIdBody(shopDetail.getRemark(),
                        //登录用户的店铺id，为-1时传空
                        (SPUtils.getInstance().getString("user_shop_id").equals("-1") ?
                                "" :
                                SPUtils.getInstance().getString("user_shop_id")),
                        //用户id
                        SPUtils.getInstance().getString("user_id"),
                        //被申请的供货商店铺id
                        shopDetail.getId() + "",
                        //供货用户id
                        shopDetail.getMemberId() + "",
                        //微信授权返回的OPENID
                        openId,
                        //微信授权返回的UNIONID
                        unionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CommitEntityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<CommitEntityModel> commitEntityModelBaseInfo) {
                        //刷新界面
                        if (commitEntityModelBaseInfo.getCode() == 200) {
                            loadShopDetail(2);
                        } else {
                            mStvApplyDistribution.setEnabled(true);
                        }
                        PushToast.getInstance().show("", commitEntityModelBaseInfo.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure re-enables the button so the user can try again.
                        mStvApplyDistribution.setEnabled(true);
                        PushToast.getInstance().show("", "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
