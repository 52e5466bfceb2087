/*
 * Runs a search screen with three swipeable result pages for users, dynamics and Vlog, under a tab
 * bar whose underline follows the pager. initData binds the views, sets the hint, attaches a
 * watcher to the et_content field and then builds the pager. Every text change posts a
 * SearchMainContentEvent carrying the whole current text on the default EventBus for any
 * subscriber; the activity itself keeps no search state.
 */
package com.solbedor.yunzhuang.ui.activities.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MessagePagerAdapter;
import com.solbedor.yunzhuang.base.BaseSearchTitleActivity;
import com.solbedor.yunzhuang.model.events.SearchMainContentEvent;
import com.solbedor.yunzhuang.ui.fragment.search.SearchCommunityUserFragment;
import com.solbedor.yunzhuang.ui.fragment.search.SearchMainDynamicFragment;
import com.solbedor.yunzhuang.ui.fragment.vlog.SearchVlogFragment;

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

import org.greenrobot.eventbus.EventBus;

/**
 * @description 搜索界面
 */
public class SearchCommunityActivity extends BaseSearchTitleActivity {

    /**
     * Title order must match the order in which initPager adds fragments, since the pager adapter
     * receives both lists and a tab's index selects its page.
     */
    private static final String[] tabTitles = {"用户", "动态", "Vlog"};
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Colors for the line indicator; the library picks one per tab position from this array and
     * blends between them while swiping.
     */
    private Integer[] indicatorColors = new Integer[]{Color.parseColor("#6E6DFF"), Color.parseColor("#E72A4D")};

    /**
     * mFragments is appended to, so this is meant to run once, from initData.
     */
    private void initPager() {
        //Fragments
        mFragments.add(new SearchCommunityUserFragment());
        mFragments.add(new SearchMainDynamicFragment());
        mFragments.add(new SearchVlogFragment());
        //Adapter
        MessagePagerAdapter adapter = new MessagePagerAdapter(getSupportFragmentManager(), tabTitleList, mFragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so both swipes and
        // title taps move the highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return tabTitleList == null ? 0 : tabTitleList.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The line is 3dp tall with 3dp rounded corners, sits 3dp above the bottom and, in
            // MODE_WRAP_CONTENT, is as wide as the title text; it speeds up at its start edge and
            // slows at its end edge as it moves.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
            indicator.setYOffset(UIUtil.dip2px(context, 3));
            indicator.setRoundRadius(UIUtil.dip2px(context, 3));
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setLineHeight(UIUtil.dip2px(context, 3));
            indicator.setColors(indicatorColors);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // The title is wrapped in a badge container; no badge is set here.
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
            pagerTitleView.setText(tabTitleList.get(index));

            pagerTitleView.setTextSize(14);
            pagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            pagerTitleView.setNormalColor(Color.parseColor("#808080"));
            pagerTitleView.setSelectedColor(Color.parseColor("#000000"));
            // Tapping a title selects its page, and the indicator then follows through the
            // ViewPagerHelper binding.
            pagerTitleView.setOnClickListener((v) -> viewPager.setCurrentItem(index));
            badgePagerTitleView.setInnerPagerTitleView(pagerTitleView);
            return badgePagerTitleView;
        }
    };

    @Override
    protected void initData(Bundle bundle) {
        ButterKnife.bind(this);
        setSearchHint("搜索用户和美瞬");
        //监听EditText的变化
        ((EditText) findViewById(R.id.et_content)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An event is posted after every change, including one that empties the field, so
                // subscribers also receive the empty string.
                String content = s.toString();
                SearchMainContentEvent event = new SearchMainContentEvent();
                event.setSearchContent(content);
                EventBus.getDefault().post(event);
            }
        });


        // Runs after ButterKnife.bind, which set the viewPager and magicIndicator it uses.
        initPager();

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_community_search;
    }


}
