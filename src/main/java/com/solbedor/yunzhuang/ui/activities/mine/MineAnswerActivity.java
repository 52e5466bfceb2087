/*
 * Shows four question lists as swipeable pages under a scrolling tab strip. initData binds the
 * views and calls initMagicIndicator, which builds four fragments in the same order as titles,
 * places them in a pager adapter, and builds a navigator whose adapter creates the line indicator
 * and one title view per tab. Tapping a title moves the pager, and ViewPagerHelper passes the
 * pager's scroll and page events back to the indicator. The layout must contain the
 * magic_indicator and view_pager views.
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
import com.solbedor.yunzhuang.ui.fragment.find.circle.CircleMutualHelpFragment;
import com.solbedor.yunzhuang.ui.fragment.mine.AttentionQuestionFragment;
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

/**
 * 我的问答
 */
public class MineAnswerActivity extends BaseNormalTitleActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab titles by position; their order must match the fragments added below, because the
     * adapter pairs them index by index.
     */
    private final String[] titles = {"互助问题", "关注问题", "我的提问", "我的回答"};
    private List<String> titleList = Arrays.asList(titles);
    private List<Fragment> mFragments = new ArrayList<>();
    private void initMagicIndicator() {
        // Four pages: one mutual-help list and three AttentionQuestionFragment pages built with
        // the arguments 1, 2 and 3.
        mFragments.add( new CircleMutualHelpFragment());
        mFragments.add( new AttentionQuestionFragment(1));
        mFragments.add( new AttentionQuestionFragment(2));
        mFragments.add( new AttentionQuestionFragment(3));
        MessagePagerAdapter adapter = new MessagePagerAdapter(getSupportFragmentManager(), titleList, mFragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own widths and the strip can scroll instead of
        // splitting the width equally.
        commonNavigator.setAdjustMode(false); // 标题自适应大小
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list comes from a fixed array and is never null, so the count is always four
                // here.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // Offset, corner radius and line height all use 3 dp, converted to pixels for the
                // current screen density.
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setMode(1);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#1CB3CA"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titleList.get(position));
                titleView.setTextSize(18);
                // This check runs once when the view is built; a newly built view is not selected,
                // so each title starts in normal weight.
                if (titleView.isSelected()) {
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                // Tapping a title selects its page; the captured position is the same index used
                // for the title text.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(position));
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this binding the indicator would not follow swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must happen before initMagicIndicator, which uses viewPager and magicIndicator.
        ButterKnife.bind(this);
        setTitleBold("我的问答",true);
        initMagicIndicator();
    }

    @Override
    protected int getContentLayoutId() {
        // The content comes from the activity_my_dynamics layout, so it must keep the
        // magic_indicator and view_pager ids.
        return R.layout.activity_my_dynamics;
    }
}
