/*
 * Shows a titled screen with four tabbed pages, each a fragment in a ViewPager, under a
 * MagicIndicator tab strip. initData binds the views, sets the title, then calls initTabs, which
 * builds the fragments and the pager adapter and connects the strip to the pager. Titles and
 * fragments are matched by position, so the first title goes with MineDynamicsFragment and the
 * last with MinePhotoFragment. Tapping a title or swiping the pager moves both the page and the
 * indicator.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MessagePagerAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.fragment.mine.MineDynamicsFragment;
import com.solbedor.yunzhuang.ui.fragment.mine.MinePhotoFragment;
import com.solbedor.yunzhuang.ui.fragment.mine.MineQuestionFragment;
import com.solbedor.yunzhuang.ui.fragment.mine.MineTitleFragment;
import com.solbedor.yunzhuang.widgets.ScaleTransitionPagerTitleView;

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

public class MineDynamicActivity extends BaseNormalTitleActivity {

    /**
     * Order must match the fragments added in initTabs, because the adapter and the navigator pair
     * them by index.
     */
    private final String[] tabTitles = {"动态", "文章", "提问", "相册"};
    /**
     * Arrays.asList returns a fixed-size view over the array, so adding or removing titles here
     * would throw.
     */
    private List<String> titleList = Arrays.asList(tabTitles);
    /**
     * Filled by initTabs in tab order; the pager adapter takes its pages from this list.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_question;
    }

    /**
     * Depends on magicIndicator and viewPager already being bound. The adapter gets the same title
     * list, and ViewPagerHelper links pager scrolling to the navigator.
     */
    private void initTabs() {
        mFragments.add(new MineDynamicsFragment());
        mFragments.add(new MineTitleFragment());
        mFragments.add(new MineQuestionFragment());
        mFragments.add(new MinePhotoFragment());

        MessagePagerAdapter messagePagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), titleList, mFragments);
        viewPager.setAdapter(messagePagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode spreads the four titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of an exception.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // WRAP_CONTENT makes the underline as wide as the title text. dip2px turns 3 dp
                // into pixels for the device density, so at density 2.0 the line is about 6 px
                // thick, 6 px above the bottom, with 6 px rounded corners.
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#6E6DFF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(Color.parseColor("#808080"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                // Clicking only moves the pager. The indicator follows through the binding made at
                // the end of initTabs.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets page-scroll and selection events reach the navigator
        // that now exists.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before initTabs, which would otherwise use null magicIndicator and viewPager.
        ButterKnife.bind(this);

        setTitleBold("我的动态",true);

        initTabs();
    }
}
