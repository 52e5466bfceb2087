/*
 * Shows a two-tab screen of orders waiting for evaluation and orders already evaluated. initData
 * binds the views, sets the title and then calls initViewPager. initViewPager pairs two tab titles
 * with two fragments in a FragmentAdapter, sets that adapter on the ViewPager and links the tab
 * layout to the pager.
 */
package com.solbedor.yunzhuang.ui.activities.mall.clientorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.fragment.mall.clientorder.MyOrderHaveEvaluateFragment;
import com.solbedor.yunzhuang.ui.fragment.mall.clientorder.MyOrderPendingEvaluateFragment;
import com.solbedor.yunzhuang.ui.fragment.message.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseNormalTitleActivity {

    @BindView(R.id.xTablayout)
    XTabLayout tabLayout;
    @BindView(R.id.contentViewPager)
    ViewPager viewPager;
    /**
     * Pages shown by the pager; the fragment at index i goes with tab title i.
     */
    List<Fragment>fragments=new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_evaluate_page;
    }

    private void initViewPager() {
        List<String>tab = new ArrayList<>();
        tab.add("待评价");
        tab.add("已评价");
        fragments.add(new MyOrderPendingEvaluateFragment());
        fragments.add(new MyOrderHaveEvaluateFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tab);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 2 keeps the other page alive while the user switches between the two tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // Must run before initViewPager, which uses the bound tab layout and pager.
        ButterKnife.bind(this);
        setTitleText("评价");
        initViewPager();
    }
}
