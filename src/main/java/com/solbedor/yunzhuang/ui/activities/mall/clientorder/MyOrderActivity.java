/*
 * Shows four tabbed order pages, one fragment for each title in titleArray, under a MagicIndicator
 * strip of scaling title views. initData binds the views, sets a bold title and calls
 * initIndicator. initIndicator puts the fragments in a MessagePagerAdapter, builds the strip from
 * a CommonNavigator and ties the strip to the pager. The starting tab comes from the
 * "orderPosition" intent extra, which defaults to 0.
 */
package com.solbedor.yunzhuang.ui.activities.mall.clientorder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MessagePagerAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.fragment.mall.clientorder.MyOrderAllFragment;
import com.solbedor.yunzhuang.ui.fragment.mall.clientorder.MyOrderPendingPayFragment;
import com.solbedor.yunzhuang.ui.fragment.mall.clientorder.MyOrderPendingReceiveFragment;
import com.solbedor.yunzhuang.ui.fragment.mall.clientorder.MyOrderPendingShippingFragment;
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

/**
 * *我的订单
 */
public class MyOrderActivity extends BaseNormalTitleActivity {
    /**
     * Tab order must match the fragments added in initIndicator: index 2 is the third title and
     * MyOrderPendingShippingFragment.
     */
    private final String[] titleArray = {" 全部 ", "待付款", "待发货", "待收货"};
    /**
     * Fixed-size list backed by titleArray; the navigator adapter reads its count and its labels
     * from it.
     */
    private List<String> tabTitles = Arrays.asList(titleArray);

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> mFragments = new ArrayList<>();

    private void initIndicator() {
        mFragments.add(new MyOrderAllFragment());
        mFragments.add(new MyOrderPendingPayFragment());
        mFragments.add(new MyOrderPendingShippingFragment());
        mFragments.add(new MyOrderPendingReceiveFragment());
        MessagePagerAdapter adapter = new MessagePagerAdapter(getSupportFragmentManager(), tabTitles, mFragments);
        viewPager.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles over the strip's width instead of letting the strip
        // scroll.
        navigator.setAdjustMode(true);
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Posted so the selection runs after the current setup, by which time the adapter below is
        // in place; orderPosition 3 highlights the fourth title.
        magicIndicator.post(new Runnable() {
            @Override
            public void run() {
                magicIndicator.onPageSelected(getIntent().getIntExtra("orderPosition", 0));
            }
        });
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(14);
                titleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                titleView.setPadding(0, 0, 0, UIUtil.dip2px(context, 6));
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#00C2C9"));
                // Tapping the title at index moves the pager to that page; the bound helper then
                // updates the strip.
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles; only the title colors and the scaling
                // mark the selection.
                return null;
            }
        });
        // Repeats the navigator setup and the binding now that the navigator has its adapter.
        magicIndicator.setNavigator(navigator);
        // Opens on the tab given by orderPosition, or on 0 when the extra is absent.
        viewPager.setCurrentItem(getIntent().getIntExtra("orderPosition", 0));
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come first, since initIndicator uses the bound indicator and pager.
        ButterKnife.bind(this);
        setTitleBold("我的订单(买家)", true);
        initIndicator();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order;
    }


}
