/*
 * Hosts a five-tab pager of LithographyFragment and HomeVlogPlantGrassOrSellerFragment pages, with
 * a SlidingTabLayout above it. initData builds the pages and titles, links the tabs to the pager,
 * and selects startTab once the tab layout has been laid out. On each page selection it enlarges
 * and bolds that tab's title and resets the others.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.ui.fragment.find.release.LithographyFragment;
import com.solbedor.yunzhuang.ui.fragment.recommend.HomeVlogPlantGrassOrSellerFragment;

import java.util.ArrayList;

public class HomeLithographyFragment extends BaseFragment {
    private Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @SuppressLint("ValidFragment")
    public HomeLithographyFragment(int startTab) {
        this.startTab = startTab;
    }

    public HomeLithographyFragment() {
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        initPager();
        initExtra();
    }

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private int startTab;

    //私有方法----------------------------------------------------------------------------------------
    private ArrayList<Fragment> fragments;
    private void initPager() {
        Log.e("cje>>>",startTab+"");
        // Labels pair by position with the five fragments added below, so the two lists must keep
        // the same length and order.
        final String[] tabNames = new String[]{"最新", "热门","关注", "种草", "店铺"};
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // LithographyFragment pages get the arguments 0 and 2, and the
        // HomeVlogPlantGrassOrSellerFragment pages get the strings "4", "2" and "3".
        fragments.add(new LithographyFragment(0));
        fragments.add(new HomeVlogPlantGrassOrSellerFragment("4"));
        fragments.add(new LithographyFragment(2));
        fragments.add(new HomeVlogPlantGrassOrSellerFragment("2"));
        fragments.add(new HomeVlogPlantGrassOrSellerFragment("3"));

        for(int i=0;i<tabNames.length;i++){
            titles.add(tabNames[i]);
        }
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(),getActivity(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpager);
        // Posting defers the tab change until the tab layout has run; with only one title, no tab
        // is set.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if(titles.size() > 1){
                    tabLayout.setCurrentTab(startTab);
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting position 1 sets tab 1 to 18 sp bold and tabs 0, 2, 3 and 4 to
                // 16 sp normal.
                for (int i = 0; i < tabNames.length; i++) {
                    if (position == i){
                        tabLayout.getTitleView(i).setTextSize(18);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }else {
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
    private ArrayList<String> titles;
    private void initExtra() {
    }

}
