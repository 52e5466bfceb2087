/*
 * Shows four feed pages in a ViewPager with a sliding tab strip above it, and restyles the tab
 * titles whenever the selected page changes. initView binds the two view fields through
 * ButterKnife and initData then builds the pager, so initView must run first. The tab index given
 * to the int constructor is applied in a posted Runnable once setup has finished. onDestroyView
 * releases the binding, which nulls the view fields.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.annotation.SuppressLint;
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
import com.solbedor.yunzhuang.ui.fragment.find.circle.CircleNearbyFragment;
import com.solbedor.yunzhuang.ui.fragment.find.newest.AttentionMeiSoonFragment;
import com.solbedor.yunzhuang.ui.fragment.find.release.MeishunFragment;

import java.util.ArrayList;

public class HomeMsFragment extends BaseFragment {
    private Unbinder binding;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Tab to select when the pager first appears; 0 unless the int constructor set it.
     */
    private int initialTab;

    /**
     * Leaves initialTab at 0, so the first page opens. The system also uses this constructor when
     * it recreates the fragment, and a chosen tab is then lost.
     */
    public HomeMsFragment() {
    }

    /**
     * Builds the page and title lists, hands them to the adapter, links the tab strip to the
     * pager, schedules the initial selection and registers the restyling listener.
     */
    private void setupViewPager() {
        // The titles must keep the same order and count as the fragments added below. The adapter
        // pairs them by index, and styleTabs walks titles.size() tab views.
        String title[] = {"最新", "热门", "关注", "附近"};

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        fragments.add(new MeishunFragment());
        fragments.add(new RecommentMSFragment());
        fragments.add(new AttentionMeiSoonFragment());
        fragments.add(new CircleNearbyFragment());


        for (int i = 0; i < title.length; i++) {
            titles.add(title[i]);
        }

        // Uses the child fragment manager, so the page fragments are nested under this fragment
        // and follow its lifecycle.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(), fragments, titles);

        viewpager.setAdapter(myPagerAdapter);
        tabLayout.setViewPager(viewpager);
        // Posting defers the initial selection to the view's message queue, after the current
        // setup pass and after the page listener below is registered.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // With the four fixed titles this is always true; a single tab would be left
                // unstyled.
                if (titles.size() > 1) {
                    // If initialTab equals the pager's current item (0 by default), ViewPager
                    // fires no onPageSelected, so styleTabs is also called directly for the first
                    // styling.
                    tabLayout.setCurrentTab(initialTab);
                    styleTabs(viewpager.getCurrentItem());
                }
            }

        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                styleTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * Makes the selected title 18sp bold and every other title 16sp normal. For example,
     * selected=2 enlarges the third tab and resets tabs 0, 1 and 3. An index outside 0..size-1
     * leaves all tabs normal.
     */
    private void styleTabs(int selected) {
        for (int i = 0; i < titles.size(); i++) {
            if (selected == i) {
                tabLayout.getTitleView(i).setTextSize(18);
                tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabLayout.getTitleView(i).setTextSize(16);
                tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    protected void initView(View rootView) {
        binding = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setupViewPager();
        setupData();
    }

    private void setupData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind on the same binding throws
        // IllegalStateException.
        binding.unbind();
    }

    /**
     * Selects tab num after setup; for example, 2 opens the third page.
     */
    @SuppressLint("ValidFragment")
    public HomeMsFragment(int num){
        this.initialTab = num;
    }
}
