/*
 * Shop home screen: a header with the shop's logo, name, sales total and three scores sits above
 * two tabs of fragments, one for goods on sale and one for sales ranking. initData reads the shop
 * id as a string, builds the tabs with it, and then requests the shop detail. The response fills
 * the header on the main thread. Tapping the store-info row opens StoreEvaluateActivity and passes
 * the id converted to an int, because that screen reads it as one.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.ShopQueryDetailInfoBody;
import com.solbedor.yunzhuang.ui.fragment.mall.MerchandiseOnSaleFragment;
import com.solbedor.yunzhuang.ui.fragment.mall.SalesRankingFragment;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class StoreInfoActivity extends BaseNormalTitleActivity {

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
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.cl_ceiling)
    ConstraintLayout clCeiling;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ll_storeInfo)
    LinearLayout llStoreInfo;

    /**
     * Kept as a String. Both fragments and the detail request receive it unchanged, and it is
     * parsed only when the evaluation screen is launched.
     */
    private String shopId;
    private ArrayList<String> titleList;
    private ArrayList<Fragment> fragments;
    private MyPagerAdapter pagerAdapter;

    /**
     * The number of titles drives the loops in initTabs and in the page listener. It must match
     * the number of fragments added there, because title i labels fragment i.
     */
    private String[] tabTitles = {"在售商品", "销量排行"};

    private void loadShopInfo() {
        HttpClient.Builder.createRelease()
                .queryShopDetail(SPUtils.getInstance().getString("token"), JsonUtils.memberInfoIdBody(shopId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<ShopQueryDetailInfoBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseInfo<ShopQueryDetailInfoBody> shopQueryDetailInfoBodyBaseInfo) {

                // On a non-200 code the header keeps its layout defaults and no message is shown;
                // only onError shows a toast.
                if (shopQueryDetailInfoBodyBaseInfo.getCode() == 200) {
                    stShopName.setText(shopQueryDetailInfoBodyBaseInfo.getData().getShopName());
                    // 商家图片
                    String url = UrlContants.cdnUrlSecure + shopQueryDetailInfoBodyBaseInfo.getData().getShopLogo();
                    // The logo path returned by the server is appended to the CDN base URL, and
                    // the image is loaded into the round view with load type 2.
                    ImageUtils.loadImageByType(StoreInfoActivity.this, url, civShopImg, 2);
                    // A unit suffix is appended to the count, so 120 becomes "120件". The three
                    // scores below get "高" appended in the same way.
                    stTotalSale.setText(shopQueryDetailInfoBodyBaseInfo.getData().getTotalSalesVolume() + "件");
                    // The header lists the scores in the order goods description, service,
                    // logistics, which is the reverse of the rows on the evaluation screen.
                    stGoodsQuality.setText(shopQueryDetailInfoBodyBaseInfo.getData().getShopScoreStatsVO().getGoodsDescScore() + "高");
                    stServiceAttitude.setText(shopQueryDetailInfoBodyBaseInfo.getData().getShopScoreStatsVO().getServiceScore() + "高");
                    stLogisticsService.setText(shopQueryDetailInfoBodyBaseInfo.getData().getShopScoreStatsVO().getLogisticScore() + "高");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("加载失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 初始化Tabs
     */
    private void initTabs() {

        tabLayout.setMinimumWidth(ScreenUtils.getScreenWidth());
        fragments = new ArrayList<>();

        titleList = new ArrayList<>();
        /** 在售商品 */
        fragments.add(new MerchandiseOnSaleFragment(shopId));
        // The fragment order sets the tab order: index 0 is on-sale goods and index 1 is sales
        // ranking, matching tabTitles.
        fragments.add(new SalesRankingFragment(shopId));
        for (int i = 0; i < tabTitles.length; i++) {
            titleList.add(tabTitles[i]);
        }
        // 创建PageAdapter
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titleList);
        viewpager.setAdapter(pagerAdapter);
        // Must follow setAdapter, because the tab strip takes its pages from the pager's adapter.
        tabLayout.setViewPager(viewpager);
        tabLayout.onPageSelected(0);
        // The page listener is added only after this point, so the first tab's enlarged 15 size is
        // set by hand here. Otherwise it would keep its default size until the first page change.
        tabLayout.getTitleView(0).setTextSize(15);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets size 15 and every other tab gets 13, and both branches use
                // the normal typeface. For example, moving to position 1 sets tab 0 to 13 and tab
                // 1 to 15.
                for (int i = 0; i < tabTitles.length; i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(15);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(13);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("店铺信息", true);
        shopId = getIntent().getStringExtra("shopId");
        // The tabs are set up synchronously, while the detail request that follows completes later
        // on the main thread.
        initTabs();
        loadShopInfo();


    }



    @OnClick(R.id.ll_storeInfo)
    public void onViewClicked() {
        Intent intent = new Intent(this, StoreEvaluateActivity.class);
        // StoreEvaluateActivity reads shopId with getIntExtra
        int evaluateShopId = 0;
        try {
            // A non-numeric or null id throws NumberFormatException and falls back to 0. For
            // example, "57" becomes 57 and "abc" becomes 0.
            evaluateShopId = Integer.parseInt(shopId);
        } catch (NumberFormatException e) {
            evaluateShopId = 0;
        }
        // Only the id is put in the intent. With no "shopname" extra, the evaluation screen's
        // title uses its empty default.
        intent.putExtra("shopId", evaluateShopId);
        ActivityUtils.startActivity(intent);
    }
}
