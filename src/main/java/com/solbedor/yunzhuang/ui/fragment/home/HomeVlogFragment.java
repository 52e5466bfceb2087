/*
 * Hosts three Vlog sub-pages in a ViewPager with a MagicIndicator title bar. A CommonNavigator
 * builds the bar from navigatorAdapter, which draws a rounded line indicator and one colour-fading
 * title per entry in titles. ViewPagerHelper keeps the indicator in step with pager scrolling, and
 * a title tap moves the pager. initView binds the views before initData builds the pager, and
 * onDestroyView unbinds them.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MessagePagerAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;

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

//tip: 首页 -> VLOG
public class HomeVlogFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private final String[] titleArray = new String[]{"Vlog专区", "Vlog原创", "Vlog推荐"};
    /**
     * Arrays.asList returns a fixed-size view of titleArray, so adding or removing titles throws
     * UnsupportedOperationException. Titles pair with fragments by index.
     */
    private List<String> titles = Arrays.asList(titleArray);
    /**
     * setupPagerAndIndicator appends the three pages here, so it must run only once per instance
     * to keep this list the same length as titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * A single colour, so the indicator line is drawn in that colour for every page.
     */
    private Integer[] colors = {Color.parseColor("#333333")};

    private Unbinder binding;

    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // The null guard yields zero tabs; titles is set at construction, so the count is
            // normally 3.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
            indicator.setXOffset(UIUtil.dip2px(context, 2));
            indicator.setRoundRadius(UIUtil.dip2px(context, 2));
            // MODE_WRAP_CONTENT sizes the line to the title's content width instead of the whole
            // tab. The 2dp values are converted to pixels for the screen density.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setLineHeight(UIUtil.dip2px(context, 2));
            indicator.setColors(colors);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int pos) {
            // The title is wrapped in a badge container so a badge could be attached later; none
            // is set here.
            BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
            ColorTransitionPagerTitleView colorTitleView = new ColorTransitionPagerTitleView(context);
            colorTitleView.setText(titles.get(pos));
            colorTitleView.setTextSize(16);
            colorTitleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            colorTitleView.setPadding(0, 0, 0, UIUtil.dip2px(context, 6));
            colorTitleView.setNormalColor(Color.parseColor("#999999"));
            colorTitleView.setSelectedColor(Color.parseColor("#333333"));
            // Tapping a title only moves the pager; the indicator follows through the
            // ViewPagerHelper binding.
            colorTitleView.setOnClickListener(v -> viewPager.setCurrentItem(pos));
            badgeTitleView.setInnerPagerTitleView(colorTitleView);
            return badgeTitleView;
        }
    };

    private void setupPagerAndIndicator() {
        fragments.add(new HomeVlogSpecialAreaFragment());
        fragments.add(new HomeVlogOriginalFragment());
        fragments.add(new HomeVlogRecommendFragment());

        MessagePagerAdapter adapter = new MessagePagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles evenly across the navigator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator so the line and
        // title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    protected void initView(View rootView) {
        binding = ButterKnife.bind(this, rootView);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setupPagerAndIndicator();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_vlog;
    }
}
