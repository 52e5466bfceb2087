/*
 * Searches the goods of a single store. initData binds the views, builds a two-tab pager of goods
 * fragments from the intent extras, and hides the store header and goods list. Each tap on the
 * search button reveals the list and posts a SearchSellerGoodsEvent over EventBus. The text in
 * that event comes from searchContent, a field the text watcher overwrites on every edit and the
 * click listener reads, so a tap always sends the latest input. ButterKnife.bind must run before
 * setupViewPager, because the pager setup dereferences bound views.
 */
package com.solbedor.yunzhuang.ui.activities.store;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseSearchTitleActivity;
import com.solbedor.yunzhuang.model.events.SearchSellerGoodsEvent;
import com.solbedor.yunzhuang.ui.activities.store.storefrg.GoodsOnSaleFragment;
import com.solbedor.yunzhuang.ui.activities.store.storefrg.GoodsOnSaleTwoFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 单个店铺搜索商品
 */
public class StoreSearchGoodsActivity extends BaseSearchTitleActivity {

    /**
     * The bound fields below are filled by ButterKnife.bind in initData through the generated
     * binding. They are null before that call and again after unbind.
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
    ConstraintLayout clCeiling;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.mStvApplyDistribution)
    SuperTextView mStvApplyDistribution;
    @BindView(R.id.mConstraintLayoutShop)
    LinearLayout mConstraintLayoutShop;


    /**
     * The length of this array, 2, sizes the title list and the range restyled on every page
     * change. It therefore lines up with the two fragments that setupViewPager adds.
     */
    private String[] tabTitles = new String[]{"销量", "新品"};
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private MyPagerAdapter pagerAdapter;

    /**
     * Builds the fragments from intent extras. A missing "id" or "distributionFlag" falls back to
     * 0, so a missing id becomes the string "0". A missing "requestShopId" arrives as null.
     */
    private void setupViewPager() {
        slidingTabLayout.setMinimumWidth(ScreenUtils.getScreenWidth());
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // The id is converted with String.valueOf; for example, an extra of 12 is passed as "12".
        fragments.add(new GoodsOnSaleFragment(String.valueOf(getIntent().getIntExtra("id", 0)), String.valueOf(getIntent().getIntExtra("id", 0)), getIntent().getStringExtra("requestShopId"), getIntent().getIntExtra("distributionFlag", 0), true));//商品销量
        fragments.add(new GoodsOnSaleTwoFragment(String.valueOf(getIntent().getIntExtra("id", 0)), getIntent().getIntExtra("distributionFlag", 0), true));//商品新品
        for (int j = 0; j < tabTitles.length; j++) {
            titles.add(tabTitles[j]);
        }
        // The adapter pairs fragments and titles by index, so index 0 is the sales tab and index 1
        // is the new-goods tab.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // The page-change listener is only attached further down, so the first tab is selected and
        // enlarged to 18 by hand here. Otherwise it would start unstyled.
        slidingTabLayout.onPageSelected(0);

        slidingTabLayout.getTitleView(0).setTextSize(18);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Gives the selected tab size 18 and every other tab size 15. For example,
                // selecting position 1 sets tab 1 to 18 and tab 0 to 15.
                for (int i = 0; i < tabTitles.length; i++) {
                    if (position == i) {
                        slidingTabLayout.getTitleView(i).setTextSize(18);
                        (slidingTabLayout.getTitleView(i)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        slidingTabLayout.getTitleView(i).setTextSize(15);
                        (slidingTabLayout.getTitleView(i)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_goods_search;
    }

    /**
     * Holds the latest text from et_content. It stays empty until the user types and is read when
     * the search button is tapped.
     */
    private String searchContent = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This call must come before setupViewPager, which uses slidingTabLayout and viewPager.
        ButterKnife.bind(this);

        setupViewPager();
        // The store header is removed from the layout entirely. The goods list keeps its space but
        // stays hidden until the first search.
        llMain.setVisibility(View.GONE);
        mainContent.setVisibility(View.INVISIBLE);
        setSearchHint("搜索您感兴趣的商品");
        SuperTextView mSearch = findViewById(R.id.tv_search);
        mSearch.setText("搜本店");
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap reveals the list, and later taps leave it visible. The event is
                // still posted when nothing has been typed.
                mainContent.setVisibility(View.VISIBLE);
                SearchSellerGoodsEvent event = new SearchSellerGoodsEvent();
                event.setSearchContent(searchContent);
                // Uses post rather than postSticky, so only subscribers registered on the default
                // bus at this moment receive the search.
                EventBus.getDefault().post(event);
            }
        });

        EditText etContent = findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Overwritten after every edit, so the click handler never reads stale text.
                searchContent = s.toString();
            }
        });
    }


    /**
     * Receives the clicks that the binding forwards from its debounced listeners on these three
     * views, and dispatches on the view id.
     */
    @OnClick({R.id.ll_storeInfo, R.id.mStvApplyDistribution, R.id.mConstraintLayoutShop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_storeInfo:
                break;
            case R.id.mStvApplyDistribution:
                break;
            case R.id.mConstraintLayoutShop:
                break;
        }
    }
}
