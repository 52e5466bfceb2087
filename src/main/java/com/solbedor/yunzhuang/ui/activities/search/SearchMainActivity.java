/*
 * Builds a two-tab search screen where both pages share the top search box. Each edit of the box
 * becomes a SearchMainContentEvent posted on the default EventBus, so the text reaches whatever
 * subscribes rather than being handed to a page directly. initData binds the views, attaches that
 * watcher and then calls initViewPager, which fills the ViewPager with the information and dynamic
 * fragments and links it to a MagicIndicator tab strip drawn by navigatorAdapter.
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
import com.solbedor.yunzhuang.ui.fragment.search.SearchMainDynamicFragment;
import com.solbedor.yunzhuang.ui.fragment.search.SearchMainInformationFragment;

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

public class SearchMainActivity extends BaseSearchTitleActivity {


    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Positions here must match the order fragments are added in initViewPager: index 0 labels the
     * information page and index 1 the dynamic page.
     */
    private static final String[] tabTitles = {"资讯", "动态"};
    private List<String> titles = Arrays.asList(tabTitles);
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Boxed Integer because LinePagerIndicator.setColors takes Integer varargs; the line takes the
     * color at the selected tab's index, so tab 0 shows the first and tab 1 the second, blending
     * between them during a swipe.
     */
    private Integer[] indicatorColors = {Color.parseColor("#6E6DFF"), Color.parseColor("#E72A4D")};

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come before initViewPager, which reads viewPager and magicIndicator and
        // would otherwise hit null fields.
        ButterKnife.bind(this);
        setSearchHint("搜索资讯和美瞬");
        final EditText editText = findViewById(R.id.et_content);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, deletions included, so clearing the box posts an event
                // with an empty string; there is no delay or de-duplication between keystrokes.
                String searchContent = s.toString();
                SearchMainContentEvent item = new SearchMainContentEvent();
                item.setSearchContent(searchContent);
                EventBus.getDefault().post(item);
            }
        });
        initViewPager();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main_search;
    }

    private void initViewPager() {
        mFragments.add(new SearchMainInformationFragment());
        mFragments.add(new SearchMainDynamicFragment());
        // The adapter receives titles and mFragments side by side, so adding a page means
        // extending both lists in the same order.
        MessagePagerAdapter messagePagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), titles, mFragments);
        viewPager.setAdapter(messagePagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator so the title colors
        // and the line follow a swipe; tab clicks move the pager the other way through each
        // title's listener.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * Created as a field initializer, before initData runs; it only reads viewPager inside a
     * click, by which time binding has filled it.
     */
    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(titles.get(index));
            simplePagerTitleView.setTextSize(14);
            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // ColorTransitionPagerTitleView blends from this gray toward the selected black as the
            // page offset changes, rather than switching at once.
            simplePagerTitleView.setNormalColor(Color.parseColor("#808080"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            return badgePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
            // All three sizes are 3dp converted to pixels for the device, e.g. 6px at a screen
            // density of 2.
            indicator.setYOffset(UIUtil.dip2px(context, 3));
            indicator.setRoundRadius(UIUtil.dip2px(context, 3));
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setLineHeight(UIUtil.dip2px(context, 3));
            indicator.setColors(indicatorColors);

            return indicator;
        }
    };
}
