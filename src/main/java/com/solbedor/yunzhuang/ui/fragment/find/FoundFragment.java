/*
 * Shows three feeds in a ViewPager driven by a SlidingTabLayout; ButterKnife binds both views in
 * initView and onDestroyView releases them. initPager pairs the fragments with the titles in
 * MyPagerAdapter under the child fragment manager, attaches the strip and adds a listener that
 * restyles the titles by position. There is no tab switch here, so the pager starts on the first
 * page, and the titles keep their layout styling until a page is selected.
 */
package com.solbedor.yunzhuang.ui.fragment.find;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.ui.fragment.find.newest.NearbyShopFragment;
import com.solbedor.yunzhuang.ui.fragment.find.newest.NewLithographyFragment;
import com.solbedor.yunzhuang.ui.fragment.find.newest.NewMeiSoonFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发现 of the explore tab: the newest vlogs, the newest dynamics and the shops nearby behind a
 * sliding tab strip.
 */
public class FoundFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Assigned in initView. onDestroyView unbinds it, so binding has to happen before the view is
     * torn down.
     */
    private Unbinder unbinder;

    /**
     * Titles pair by index with the fragments added in initPager.
     */
    private final String[] tabTitles = {"微影", "美瞬", "附近"};
    /**
     * Backed by tabTitles, so index i of the adapter titles is tabTitles[i].
     */
    private List<String> titles = Arrays.asList(tabTitles);
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initPager();
    }

    private void initPager() {
        // Emptied before refilling, so running initPager twice still leaves three pages.
        fragments.clear();
        fragments.add(new NewLithographyFragment());
        fragments.add(new NewMeiSoonFragment());
        fragments.add(new NearbyShopFragment());

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected title becomes 18 sp bold and the others 16 sp normal.
                for (int i = 0; i < tabTitles.length; i++) {
                    // Example: selecting position 1 gives 美瞬 18 sp bold, while 微影 and 附近 drop to
                    // 16 sp normal.
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(18);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(16);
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
