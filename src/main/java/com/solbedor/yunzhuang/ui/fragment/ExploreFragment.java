/*
 * Hosts two child tabs, a recommend feed and a found page, under a MagicIndicator tab bar, with no
 * ViewPager involved. loadData builds the child list and then the indicator. A tab click releases
 * all video players, moves the indicator through the shared FragmentContainerHelper and calls
 * switchFragment, which hides the other children and shows the chosen one or adds it on first use.
 * initIndicator uses magicIndicator, which createContentView binds, so that binding has to be in
 * place before loadData builds the indicator.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.tabindicater.HXLinePagerIndicator;
import com.solbedor.yunzhuang.View.tabindicater.LinePagerIndicatorEx;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ShareModuleActivity;
import com.solbedor.yunzhuang.ui.fragment.find.FoundFragment;
import com.solbedor.yunzhuang.ui.fragment.recommend.RecommendVlogFragment;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.widgets.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ExploreFragment extends NewBaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_issue)
    ImageView ivIssue;


    /**
     * Titles and fragments are matched by index, so tab 0 is the recommend fragment and tab 1 the
     * found fragment. The length of this array also sets the number of tabs.
     */
    private final String[] tabTitles = {"推荐","发现"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * This takes the place of a ViewPager. It keeps the indicator's selected position and its
     * animation in step with each handlePageSelected call.
     */
    private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
    Unbinder unbinder;

    @Override
    protected void loadData() {
        getArguments();
        // The fragments must exist before initIndicator, which ends with switchFragment(0) and so
        // reads fragments.get(0).
        addFragments();
        initIndicator();
    }

    private void addFragments() {
        RecommendVlogFragment recommendFragment = new RecommendVlogFragment();
        Bundle bundle1 = new Bundle();
        // Each child gets its tab title under its own key, "RecommendFragment" or
        // "CircleFragment". A child must read the title back with that same key.
        bundle1.putString("RecommendFragment",tabTitles[0]);
        recommendFragment.setArguments(bundle1);
        fragments.add(recommendFragment);

        FoundFragment circleFragment = new FoundFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("CircleFragment",tabTitles[1]);
        circleFragment.setArguments(bundle2);
        fragments.add(circleFragment);
    }

    private void initIndicator(){
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicatorEx indicator = new HXLinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 40dp width set below instead of the
                // title width. The 4dp height and 3dp corner radius are converted to pixels for
                // the current screen density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context,4));
                indicator.setLineWidth(UIUtil.dip2px(context,40));
                indicator.setRoundRadius(UIUtil.dip2px(context,3));
                // The accelerating start and decelerating end interpolators move the two ends of
                // the line at different speeds as it slides to another tab.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#1CB3CA"));
                colorTransitionPagerTitleView.setOnClickListener(clickedView -> {
                    // Every video player is released before the switch, so playback does not
                    // continue in the tab that is about to be hidden.
                    GSYVideoManager.releaseAllVideos();
                    // Both cases set the issue button to GONE, so it is hidden after any tab click
                    // whatever the index.
                    switch (index) {
                        case 0:
                            ivIssue.setVisibility(View.GONE);
                            break;
                        case 1:
                            ivIssue.setVisibility(View.GONE);
                            break;
                    }
                    // The indicator is updated first, then the visible child, both with the same
                    // index.
                    fragmentContainerHelper.handlePageSelected(index);
                    switchFragment(index);
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected drive this indicator. Without it, tab clicks would
        // swap the fragments while the highlight stayed where it was.
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
        // This shows the recommend tab at start-up without going through the click handler.
        switchFragment(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the views bound in createContentView. unbinder is only set there, and the
        // Unbinder it holds throws if unbind is called a second time.
        unbinder.unbind();
    }

    /**
     * Opening the share screen goes through LoginUtils.startActivityIfLoggedIn instead of starting
     * it directly.
     */
    @OnClick(R.id.iv_issue)
    public void onViewClicked() {
        LoginUtils.startActivityIfLoggedIn(getContext(), ShareModuleActivity.class);
    }

    /**
     * 隐藏其它Fragment，显示当前选中位置的Fragment
     */
    private void switchFragment(int position) {
        // The child fragment manager ties the tab fragments to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Example: on the first click of tab 1, only the recommend fragment is added, so it is
        // hidden and fragment 1 is added to R.id.fragment_container. A later switchFragment(0)
        // hides fragment 1 and shows fragment 0 without recreating it. position must be 0 or 1, or
        // get throws IndexOutOfBoundsException.
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            if (i == position) {
                continue;
            }
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }

        Fragment fragment = fragments.get(position);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the host's state has been
        // saved. The cost is that this change may be missing when that state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching it to container. Binding here makes the fields
        // ready for initIndicator and stores the Unbinder for onDestroyView.
        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
