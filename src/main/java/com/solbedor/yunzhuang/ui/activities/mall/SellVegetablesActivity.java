/*
 * Sets up a three-tab page: a ViewPager holding one SellVegetableAllFragment per title, with a
 * MagicIndicator tab bar kept in step with it. initViews binds the views and then calls
 * initFragments. initFragments builds the pager adapter from titleList and mFragments, paired by
 * index, and attaches a CommonNavigator whose tabs come from navigatorAdapter. ViewPagerHelper
 * moves the indicator as the pager scrolls, while tab clicks move the pager directly. The back
 * button closes the screen, and the search view opens VdGoodsInventoryActivity.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MessagePagerAdapter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.ui.activities.mall.vegetables.VdGoodsInventoryActivity;
import com.solbedor.yunzhuang.ui.fragment.mall.SellVegetableAllFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * 卖菜
 */
public class SellVegetablesActivity extends BaseActivity {
    /**
     * Sets tab order and count. mFragments must get one fragment per entry, in the same order,
     * because the pager adapter pairs them by index.
     */
    private final String[] titles = {"全部", "新鲜蔬菜", "时令水果"};
    /**
     * A single color, so the indicator line is always #333333, the same as the selected title
     * text.
     */
    private Integer[] colors = {Color.parseColor("#333333")};
    /**
     * A fixed-size list backed by titles, so adding or removing tabs through it throws
     * UnsupportedOperationException.
     */
    private List<String> titleList = Arrays.asList(titles);
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.st_search)
    SuperTextView stSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cl_topMain)
    ConstraintLayout clTopMain;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_vegetables;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binding must come first, since initFragments dereferences viewPager and magicIndicator.
        ButterKnife.bind(this);
        initFragments();
    }

    private void initFragments() {
        // Three separate instances of the same fragment, created without arguments; the count
        // matches the three titles.
        mFragments.add(new SellVegetableAllFragment());
        mFragments.add(new SellVegetableAllFragment());
        mFragments.add(new SellVegetableAllFragment());

        MessagePagerAdapter adapter = new MessagePagerAdapter(getSupportFragmentManager(), titleList, mFragments);
        viewPager.setAdapter(adapter);

        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the bar's width instead of laying them out at
        // their natural width.
        navigator.setAdjustMode(true);
        navigator.setScrollPivotX(0.25f);
        navigator.setAdapter(navigatorAdapter);

        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and page-selection events to the indicator, so the line and
        // title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * A field initializer, so the adapter already exists when initViews reaches initFragments and
     * hands it to the navigator. getCount reads titleList on each call.
     */
    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titleList == null ? 0 : titleList.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
            // Offset, corner radius and line height are each 2 dp, converted to pixels for the
            // current screen density.
            indicator.setXOffset(UIUtil.dip2px(context, 2));
            indicator.setRoundRadius(UIUtil.dip2px(context, 2));
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setLineHeight(UIUtil.dip2px(context, 2));
            indicator.setColors(colors);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int i) {
            // The badge wrapper only holds the colored title here, since no badge view is set on
            // it.
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
            commonPagerTitleView.setText(titleList.get(i));
            commonPagerTitleView.setTextSize(16);
            commonPagerTitleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            commonPagerTitleView.setPadding(0, 0, 0, UIUtil.dip2px(context, 6));
            commonPagerTitleView.setNormalColor(Color.parseColor("#999999"));
            commonPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
            // The lambda captures i for each tab, so clicking the third title (i = 2) switches the
            // pager to page 2.
            commonPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(i));
            badgePagerTitleView.setInnerPagerTitleView(commonPagerTitleView);

            return badgePagerTitleView;
        }
    };


    /**
     * Both views share this handler and are told apart by id.
     */
    @OnClick({R.id.iv_back, R.id.st_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_search:
                // Starts the activity without extras; nothing typed on this screen is passed
                // along.
                ActivityUtils.startActivity(VdGoodsInventoryActivity.class);
                break;
            default:
                break;
        }
    }
}
