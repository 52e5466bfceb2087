/*
 * Shows search results for one keyword as four pages under a sliding tab strip. Each page fragment
 * receives the flag true and the keyword when it is built. On every page change the titles are
 * restyled, and a HomeSearchTypeEvents carrying the new position is posted to the default
 * EventBus. initView must bind the views before initData builds the pager, and onDestroyView
 * unbinds them.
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
import com.solbedor.yunzhuang.model.events.HomeSearchTypeEvents;
import com.solbedor.yunzhuang.ui.fragment.find.information.InformationFragment;
import com.solbedor.yunzhuang.ui.fragment.find.newest.NewLithographyFragment;
import com.solbedor.yunzhuang.ui.fragment.find.release.MeishunFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

//tip: 首页-搜索
public class HomeSearchFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private Unbinder binding;
    /**
     * Passed unchanged to every page fragment; only the two-argument constructor changes it.
     */
    private String keyword = "";
    private int initialTab = 0;

    public HomeSearchFragment() {
    }

    private void setupViewPager() {
        // The order here must match the fragments added below, since the adapter pairs titles and
        // pages by index; the fourth title comes from a string resource.
        String title[] = {"微影", "美瞬", "用户", getResources().getString(R.string.new_information)};

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        fragments.add(new NewLithographyFragment(true, keyword));
        fragments.add(new MeishunFragment(true, keyword));
        fragments.add(new HotUserFragment(true, keyword));
        fragments.add(new InformationFragment(true, keyword));

        for (int i = 0; i < title.length; i++) {
            titles.add(title[i]);
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(), fragments, titles);

        viewpager.setAdapter(myPagerAdapter);
        tabLayout.setViewPager(viewpager);
        // Marks tab 0 as selected in the strip itself. The pager listener is not registered yet,
        // so tab 0 is styled by hand on the next lines.
        tabLayout.onPageSelected(0);

        tabLayout.getTitleView(0).setTextSize(18);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // When initialTab is non-zero, this moves the pager; the listener registered below then
        // restyles the tabs and posts a search-type event. With 0 no page change occurs, so no
        // event is posted at startup.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setCurrentTab(initialTab);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {


                // Loops over all four titles. The event is posted only once, inside the branch for
                // the selected index.
                for (int i = 0; i < title.length; i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(18);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        HomeSearchTypeEvents homeSearchTypeEvents = new HomeSearchTypeEvents();
                        homeSearchTypeEvents.setSearchtype(position);
                        // Subscribers of HomeSearchTypeEvents receive the new page index, 0 to 3.
                        EventBus.getDefault().post(homeSearchTypeEvents);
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
        binding.unbind();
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
        // Reuses the fragment_circle layout, which must contain the tabLayout and viewpager ids,
        // or the ButterKnife lookup throws.
        return R.layout.fragment_circle;
    }

    /**
     * index selects the starting tab after setup; keyword is forwarded to every page. A system
     * recreation uses the no-arg constructor and resets both.
     */
    @SuppressLint("ValidFragment")
    public HomeSearchFragment(int index, String keyword) {
        this.initialTab = index;
        this.keyword = keyword;
    }
}
