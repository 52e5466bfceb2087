/*
 * Shows a user's collections as three tabs backed by MeishunFragment, LithographyFragment and
 * InformationFragment, switched through a MagicIndicator over a fragment container. The
 * constructor builds the tab titles from the three counts it receives. loadData first creates the
 * child fragments and then the indicator, because the indicator needs the filled fragment list,
 * indexed in the same order as the titles.
 */
package com.solbedor.yunzhuang.ui.fragment.mine.collection;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.ui.fragment.find.information.InformationFragment;
import com.solbedor.yunzhuang.ui.fragment.find.release.LithographyFragment;
import com.solbedor.yunzhuang.ui.fragment.find.release.MeishunFragment;
import com.solbedor.yunzhuang.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressLint("ValidFragment")
public class MineCollectionFragment extends NewBaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    //标题项
    private String[] titles = null;
    //Fragment项
    private List<Fragment> fragments = new ArrayList<>();
    //Magic控制
    private FragmentContainerHelper navigatorHelper = new FragmentContainerHelper();
    Unbinder viewUnbinder;
    private String userId = "";
    public Integer informationType;
    public Integer meishunType;
    public Integer lithographyType;
    /**
     * Each title joins a fixed label and a count, e.g. meishunType 5 gives "美瞬·5"; the title order
     * must match the order in which initFragments adds the fragments.
     */
    @SuppressLint("ValidFragment")
    public MineCollectionFragment( String userId, int informationType, int meishunType, int lithographyType) {
        this.userId = userId;
        this.informationType = informationType;
        this.meishunType = meishunType;
        this.lithographyType = lithographyType;
        titles = new String[]{"美瞬·" + meishunType,
                "微影·" + lithographyType,
                "资讯·" + informationType};
    }

    /**
     * Index 0 is MeishunFragment, 1 is LithographyFragment and 2 is InformationFragment, matching
     * the titles; every child gets the same userId.
     */
    private void initFragments() {
          MeishunFragment mMeishunFragment = new MeishunFragment(userId);
        fragments.add(mMeishunFragment);
        LithographyFragment lithographyFragment = new LithographyFragment(userId, 6);
        fragments.add(lithographyFragment);
        InformationFragment informationFragment = new InformationFragment(userId);
        fragments.add(informationFragment);
    }

    /**
     * 初始化顶部指示器
     */
    private void initIndicator() {
        ViewUtils.initMagicIndicator(getActivity(),navigatorHelper,titles,magicIndicator, fragments,
                false,null, true, 12, "#999999", "#000000",
                false, "ScaleTransitionPagerTitleView", false);
        // Shows the fragment at index 0, MeishunFragment, first, matching the first title.
        ViewUtils.showFragment(getActivity(), fragments, 0, false, null);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_collection_hp, container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from calling unbind again, which
        // would throw IllegalStateException.
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
            viewUnbinder = null;
        }
    }

    @Override
    protected void loadData() {
        initFragments();
        initIndicator();
    }
}
