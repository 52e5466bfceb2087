/*
 * Shows a member's content as two swipeable tabs, backed by two fragments built for the memberId
 * taken from the launching intent. initData binds the views, reads memberId and calls setupPager.
 * setupPager fills parallel fragment and title lists, hands them to a MessagePagerAdapter on the
 * ViewPager, and attaches a MagicIndicator whose tab views come from navigatorAdapter. onDestroy
 * releases the GSY video players when the screen goes away.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MessagePagerAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.fragment.find.newest.MyMeiSoonFragment;
import com.solbedor.yunzhuang.ui.fragment.mine.MyMeiSoonPhotoFragment;

import java.util.ArrayList;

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

public class MyMeiShunDetailsActivity extends BaseNormalTitleActivity {


    @BindView(R.id.viewPager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private LoginBody loginBody = new LoginBody();
    private String memberId;

    //碎片管理
    private ArrayList<Fragment> fragments;
    /**
     * Parallel to fragments: titles.get(i) labels the page at fragments.get(i), and
     * navigatorAdapter reads this list for both the tab count and the tab text.
     */
    private ArrayList<String> titles;

    /**
     * A one-element array, so the indicator line keeps the same colour under every tab.
     */
    private Integer[] indicatorColors = new Integer[]{Color.parseColor("#21B3CA")};
    /**
     * Stays null until the first setupPager call, which makes the adapter and navigator block
     * below run only once.
     */
    private MessagePagerAdapter pagerAdapter = null;

    /**
     * Needs memberId to be set first, because both fragments take it in their constructors. Each
     * call builds new lists, but the adapter and navigator are wired only on the first call.
     */
    private void setupPager() {
        fragments = new ArrayList<>();
        fragments.add(new MyMeiSoonFragment(memberId,false));
        fragments.add(new MyMeiSoonPhotoFragment(memberId));
        titles = new ArrayList<>();
        //添加tab名服务,填几个下面就有几个模块
        titles.add("美瞬");
        titles.add("相册");
        if (pagerAdapter == null) {
            pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), titles, fragments);
            viewpager.setAdapter(pagerAdapter);
            CommonNavigator commonNavigator = new CommonNavigator(this);
            // Adjust mode spreads the two titles across the full indicator width instead of
            // letting them scroll.
            commonNavigator.setAdjustMode(true);
            // The navigator reads titles through navigatorAdapter, so the list must be filled
            // before this line, which it is above.
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            // Links the indicator to the pager so the line and title colours follow swipes and
            // page changes.
            ViewPagerHelper.bind(magicIndicator, viewpager);
        }
    }

    /**
     * Built when the field is initialised, before setupPager has made titles, so getCount returns
     * 0 while titles is still null.
     */
    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
            // The x offset, corner radius and line height are each 2 dp, turned into pixels for
            // the current screen density.
            indicator.setXOffset(UIUtil.dip2px(context, 2));
            indicator.setRoundRadius(UIUtil.dip2px(context, 2));
            indicator.setMode(1);
            indicator.setLineHeight(UIUtil.dip2px(context, 2));
            indicator.setColors(indicatorColors);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(final Context context, final int index) {
            // The coloured title sits inside a badge wrapper, and the wrapper is what the
            // navigator shows.
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(titles.get(index));
            simplePagerTitleView.setTextSize(16);
            simplePagerTitleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            simplePagerTitleView.setPadding(0, 0, 0, UIUtil.dip2px(context, 6));
            simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#21B3CA"));
            // index is captured per tab, so tapping the second title calls setCurrentItem(1).
            simplePagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            return badgePagerTitleView;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any player still held by GSYVideoManager, so nothing keeps playing after this
        // screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before setupPager, because viewpager and magicIndicator are only set by this
        // binding.
        ButterKnife.bind(this);
        // memberId is null if the extra is absent, and it is passed as it is to both fragments.
        memberId = getIntent().getStringExtra("memberId");
        setTitleBold("我的美瞬", false);
        setupPager();
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mymeishun_details;
    }
}
