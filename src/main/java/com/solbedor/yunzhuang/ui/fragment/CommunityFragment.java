/*
 * Hosts a two-tab social screen, with "推荐" at index 0 and "圈子" at index 1. A MagicIndicator title
 * strip drives a manual fragment switcher. initData builds the child fragments first and then the
 * title strip, which selects tab 1 at startup. Each title click updates the issue button's
 * visibility, moves the indicator's selection through FragmentContainerHelper and swaps the
 * visible child fragment. The issue button opens the sharing screen through LoginUtils.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ShareModuleActivity;
import com.solbedor.yunzhuang.ui.fragment.find.CircleFragment;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.widgets.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 社交
 */
public class CommunityFragment extends BaseFragment {
    @BindView(R.id.iv_issue)
    ImageView ivIssue;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    Unbinder unbinder;
    /**
     * Child fragments stored by tab index; this list must keep the same order and length as
     * titles, because switchToPage indexes it with a tab index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Keeps the indicator's selected tab in step with clicks, since there is no ViewPager to
     * report page changes.
     */
    private FragmentContainerHelper containerHelper = new FragmentContainerHelper();
    private final String[] titles = {"推荐", "圈子"};


    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The fragments have to exist before initMagicIndicator, because that method calls
        // switchToPage(1) and reads this list.
        initFragments();
        initMagicIndicator();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    private void initFragments() {
        //推荐
        com.solbedor.yunzhuang.ui.fragment.find.RecommendFragment recommend = new com.solbedor.yunzhuang.ui.fragment.find.RecommendFragment();
        Bundle recommendBundle = new Bundle();
        // Each child gets its own tab title, stored under a key equal to its class's simple name.
        recommendBundle.putString("RecommendFragment", titles[0]);
        recommend.setArguments(recommendBundle);
        fragments.add(recommend);
        //圈子
        Bundle circleBundle = new Bundle();
        circleBundle.putString("CircleFragment", titles[1]);
        CircleFragment circle = new CircleFragment();
        circle.setArguments(circleBundle);
        fragments.add(circle);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        CommonNavigatorAdapter commonAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(21);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setNormalColor(Color.parseColor("#000000"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                // Tab 0 hides the issue button and tab 1 shows it. The helper then moves the
                // highlight, and the fragment swap follows.
                titleView.setOnClickListener(v -> {
                    if (index == 0) {
                        ivIssue.setVisibility(View.GONE);
                    } else if (index == 1) {
                        ivIssue.setVisibility(View.VISIBLE);
                    }
                    containerHelper.handlePageSelected(index);
                    switchToPage(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the titles; only the title
                // views show the selection.
                return null;
            }

        };
        commonNavigator.setAdapter(commonAdapter);
        magicIndicator.setNavigator(commonNavigator);
        containerHelper.attachMagicIndicator(magicIndicator);
        // 默认显示圈子
        containerHelper.handlePageSelected(1, false);
        switchToPage(1);
    }

    /**
     * Hides every other child already added and then shows the chosen one, adding it on first use,
     * all in one transaction. For example, startup with 1 adds only the circle fragment, then 0
     * hides it and adds the recommend fragment. Children stay attached, so their state survives
     * tab switches. checkedId must be a valid index into fragments.
     */
    private void switchToPage(int checkedId) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment f;
        final int count = fragments.size();
        for (int i = 0; i < count; i++) {
            if (i != checkedId) {
                f = fragments.get(i);
                if (f.isAdded()) {
                    transaction.hide(f);
                }
            }
        }
        f = fragments.get(checkedId);
        if (f.isAdded()) {
            transaction.show(f);
        } else {
            transaction.add(R.id.fragment_container, f);
        }
        // Committing while allowing state loss avoids an exception if the host has already saved
        // state, though such a change may not be restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Opens the sharing screen only through LoginUtils.startActivityIfLoggedIn, which decides from
     * the login state.
     */
    @OnClick(R.id.iv_issue)
    public void onViewClicked() {
        LoginUtils.startActivityIfLoggedIn(getContext(), ShareModuleActivity.class);
    }
}
