/*
 * Shows the user's collections as three tabs: a MagicIndicator on top and a fragment container
 * below. The titles array and mFragments line up by index, so tab i shows fragment i. initData
 * binds, sets the bold title, builds the fragments and only then sets up the indicator, which
 * needs the filled list. The first fragment is shown initially.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.fragment.find.information.InformationFragment;
import com.solbedor.yunzhuang.ui.fragment.find.release.LithographyFragment;
import com.solbedor.yunzhuang.ui.fragment.find.release.MeishunFragment;
import com.solbedor.yunzhuang.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineCollectionActivity extends BaseNormalTitleActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Tab labels; their order must match the order in which initFragments adds the fragments.
     */
    private final String[] titles = {"美瞬", "微影", "资讯"};
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Shared with ViewUtils.initMagicIndicator, which uses it to link tab selection to the
     * indicator's state.
     */
    private FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("我的收藏",true);
        initFragments();
        initIndicator();
    }

    /**
     * Adds one fragment per title, in the same order as titles.
     */
    private void initFragments() {
        Fragment fragment;
        fragment =new MeishunFragment(true) ;
        mFragments.add(fragment);
        fragment =new LithographyFragment(4);
        mFragments.add(fragment);
        fragment =new InformationFragment(true);
        mFragments.add(fragment);
    }

    private void initIndicator() {
        ViewUtils.initMagicIndicator(this,indicatorHelper,titles,magicIndicator,mFragments,false,null,false,18,"#999999","#000000",false,"ScaleTransitionPagerTitleView",true);
        // Shows index 0, so the first tab is visible before any tab is tapped.
        ViewUtils.showFragment(this, mFragments, 0, false,null);
    }
}
