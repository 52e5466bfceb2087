/*
 * Hosts two tabbed pages of application messages, friends and goods, in a view pager. initData
 * binds the views, sets the title and builds the tabs. The titles list and the fragments list are
 * paired by index, so the first title labels ApplyFriendFragment and the second labels
 * ApplyGoodFragment.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class AppApplyActivity extends BaseNormalTitleActivity {

    @BindView(R.id.xTablayout)
    XTabLayout tabLayout;
    @BindView(R.id.contentViewPager)
    ViewPager viewPager;

    List<Fragment> fragments = new ArrayList<>();

    private void initTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("好友");
        titles.add("商品");
        fragments.add(new ApplyFriendFragment());
        fragments.add(new ApplyGoodFragment());

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the other tab is
        // shown, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleText("申请信息");
        initTabs();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_apply_page;
    }
}
