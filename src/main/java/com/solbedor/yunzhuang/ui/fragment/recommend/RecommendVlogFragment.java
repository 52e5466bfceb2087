/*
 * Hosts three child fragments in a swipeable pager with a sliding tab strip, one page per title in
 * tabTitles. initData builds the pages and adapter after initView has bound the views, the pager
 * opens on the second tab, and a page listener enlarges the selected tab's title.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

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
import com.solbedor.yunzhuang.ui.fragment.find.release.RecommendLithographyFragment;
import com.solbedor.yunzhuang.ui.fragment.find.release.RecommendMsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecommendVlogFragment extends BaseFragment {

    /**
     * Order must match the pages added in initPager: index 0 is the special-area page, 1 and 2 are
     * the two recommend pages.
     */
    private final String[] tabTitles = new String[]{"微影专区", "推荐微影", "推荐美瞬"};
    private List<String> titleList = Arrays.asList(tabTitles);

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private Unbinder unbinder;
    /**
     * Filled by initPager in tab order and handed to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_vlog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this,view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initPager();
    }

    private void initPager() {
        fragments.add(new RecommendVlogSpecialAreaFragment());
        fragments.add(new RecommendLithographyFragment());
        fragments.add(new RecommendMsFragment());

        // The child fragment manager ties the pages to this fragment's lifecycle.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(), fragments, titleList);
        viewpager.setAdapter(myPagerAdapter);
        tabLayout.setViewPager(viewpager);

        // Posted so the switch to tab 1 runs after the strip has laid out; by then the page
        // listener below is attached, so it also sees this change.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setCurrentTab(1);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected title is set to 16 and every other to 14, both in the normal
                // typeface; for example, selecting page 2 sets titles 0 and 1 to 14.
                for (int i = 0; i < tabTitles.length; i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(16);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(14);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
