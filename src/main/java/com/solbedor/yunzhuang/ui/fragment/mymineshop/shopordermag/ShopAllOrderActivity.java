/*
 * Shows the seller's orders as swipeable tabs, one list fragment per order status. initData binds
 * the views, sets the title and calls initTabs. initTabs reads the stored "user_shop_type" and
 * builds the tab titles and their fragments to match. It then wires the ViewPager and the
 * MagicIndicator tab strip to each other and opens the page given by the "orderPosition" intent
 * extra.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MessagePagerAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg.ShopOrderAllFragment;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg.ShopOrderDeliverGoodsFragment;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg.ShopOrderExamineFragment;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg.ShopOrderPendingPayFragment;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg.ShopOrderReceivingGoodsFragment;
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

public class ShopAllOrderActivity extends BaseNormalTitleActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab labels shown by the indicator and passed to the pager adapter, chosen from one of the
     * two arrays below.
     */
    private List<String> pageTitles;
    /**
     * Pager pages, kept in the same order and count as pageTitles so that tab i always shows
     * fragment i.
     */
    private List<Fragment> mFragments;
    private String[] titlesWithReview;
    private String[] titlesWithoutReview;

    private void initTabs() {
        titlesWithReview = new String[]{" 全部 ", "待付款", "待审核", "待发货", "已发货"};
        titlesWithoutReview = new String[]{" 全部 ", "待付款", "待发货", "已发货"};

        // Shop type "2" has an extra review tab
        if (SPUtils.getInstance().getString("user_shop_type").equals("2")) {
            pageTitles = Arrays.asList(titlesWithReview);
        } else {
            pageTitles = Arrays.asList(titlesWithoutReview);
        }

        // Fragments are added in the order of the title array in use: five pages when the shop
        // type is "2", four otherwise.
        mFragments = new ArrayList<>();
        mFragments.clear();
        mFragments.add(new ShopOrderAllFragment());
        mFragments.add(new ShopOrderPendingPayFragment());
        if (SPUtils.getInstance().getString("user_shop_type").equals("2")) {
            // Present only for shop type "2", where it sits at index 2 under the "待审核" tab. For
            // other shops, index 2 is the deliver-goods page.
            mFragments.add(new ShopOrderExamineFragment());

        }
        mFragments.add(new ShopOrderDeliverGoodsFragment());
        mFragments.add(new ShopOrderReceivingGoodsFragment());
        // Takes both lists together, so a length mismatch between them would show labels over the
        // wrong pages.
        MessagePagerAdapter adapter = new MessagePagerAdapter(getSupportFragmentManager(), pageTitles, mFragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Posted so that the indicator is moved only after it has been laid out. It uses the same
        // "orderPosition" extra as the pager below.
        magicIndicator.post(new Runnable() {
            @Override
            public void run() {

                magicIndicator.onPageSelected(getIntent().getIntExtra("orderPosition", 0));

            }
        });

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Gives no tabs until pageTitles has been set, which initTabs does before this
                // adapter exists.
                return pageTitles == null ? 0 : pageTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setXOffset(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#00C2C9"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The index comes from the navigator and runs from 0 to getCount() - 1, so it
                // stays inside pageTitles.
                simplePagerTitleView.setText(pageTitles.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                simplePagerTitleView.setPadding(0, 0, 0, UIUtil.dip2px(context, 6));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00C2C9"));
                // Tapping a tab scrolls the pager. The indicator then follows through the
                // ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // The extra is a page index into the list chosen above and defaults to 0, the "全部" tab.
        // For example, 2 opens the review page for shop type "2" but the deliver-goods page for
        // other shops.
        viewPager.setCurrentItem(getIntent().getIntExtra("orderPosition", 0));
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before initTabs, because initTabs uses magicIndicator and viewPager, which stay
        // null until they are bound.
        ButterKnife.bind(this);
        setTitleBold("我的订单(卖家)", true);
        initTabs();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order;
    }
}
