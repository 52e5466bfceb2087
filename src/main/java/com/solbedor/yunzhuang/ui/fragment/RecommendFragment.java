/*
 * Shows one of two child fragments in a shared container, switched by a two-title tab strip, and
 * saves each successful location fix into shared preferences; a search icon opens the search
 * screen. initData runs initContent, which registers for location callbacks, fills fragments
 * (reusing children the child manager already holds), builds the strip and shows index 0. No pager
 * is attached: a title click hands its index both to fragmentHelper, which moves the indicator,
 * and to showFragment, which swaps the visible child. initData needs initView to have bound the
 * views first, because initMagicIndicator uses magicIndicator.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.search.SearchMainActivity;
import com.solbedor.yunzhuang.ui.fragment.recommend.RecommendDynamicFragment;
import com.solbedor.yunzhuang.ui.fragment.recommend.RecommendVlogFragment;
import com.solbedor.yunzhuang.util.MapUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class RecommendFragment extends BaseFragment implements AMapLocationListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * The label at index i must have a fragment at index i of fragments, since getCount is this
     * array's length and a click passes the index straight to showFragment.
     */
    private static final String[] titles = {"微影", "美瞬"};
    Unbinder unbinder;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Moves the indicator when a title is clicked; with no pager attached, nothing else updates
     * its selection.
     */
    private FragmentContainerHelper fragmentHelper = new FragmentContainerHelper();

    private void initContent() {

        // Without this, fixes from the client MapUtils returns for this context never reach
        // onLocationChanged.
        MapUtils.getLocationClient(getContext()).setLocationListener(this);

        // Must run before initMagicIndicator, which ends in showFragment(0) and reads
        // fragments.get(0).
        initFragments();
        initMagicIndicator();
    }

    /**
     * 显示相应的fragment
     */
    private void showFragment(int index) {
        // One transaction hides every other added child and shows or adds the chosen one, so at
        // most one is visible. For index 1 first, child 0 is hidden and child 1 is added; a later
        // index 0 hides child 1 and shows child 0 without recreating it.
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        int count = fragments.size();
        for (int i = 0; i < count; i++) {
            if (i != index) {
                Fragment fragment = fragments.get(i);
                if (fragment.isAdded()) {
                    beginTransaction.hide(fragment);
                }
            }
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            beginTransaction.show(fragment);
        } else {
            /**判断Load Fragmennt**/
            beginTransaction.add(R.id.fragment_container, fragment);
        }
        // Commits even after the host state is saved instead of throwing; such a change can be
        // lost if that state is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // Rebuilds the list, reusing child fragments the manager already holds. Index 0 is the
        // first title and index 1 the second.
        fragments.clear();
        // Without this lookup a restored child would stay in the container while a second instance
        // of its class is added beside it.
        Fragment vlog = findChildFragment(RecommendVlogFragment.class);
        fragments.add(vlog != null ? vlog : new RecommendVlogFragment());
        Fragment dynamic = findChildFragment(RecommendDynamicFragment.class);
        fragments.add(dynamic != null ? dynamic : new RecommendDynamicFragment());
    }

    private Fragment findChildFragment(Class<? extends Fragment> cls) {
        // Returns the first child that is an instance of cls, subclasses included, or null when
        // none is; a null entry fails isInstance and is skipped.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        magicIndicator.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_recommend_home));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            /**
             * 初始化指示器
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#00BD68"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextSize(UIUtil.dip2px(getContext(), 18));
                // ClipPagerTitleView draws the text in this color and the part covered by the
                // indicator in the clip color.
                clipPagerTitleView.setTextColor(Color.parseColor("#C4C4C4"));
                clipPagerTitleView.setClipColor(Color.parseColor("#F6F6F6"));
                // Each title captures its own index, so the indicator and the shown child always
                // move to the same tab.
                clipPagerTitleView.setOnClickListener(view ->  {
                    fragmentHelper.handlePageSelected(index);
                    showFragment(index);
                });
                return clipPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        fragmentHelper.attachMagicIndicator(magicIndicator);
        // Makes the first child visible before any title is clicked.
        showFragment(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    //初始化各控件
    @Override
    protected void initData(Bundle bundle) {
        initContent();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references so this fragment does not hold the destroyed view tree.
        unbinder.unbind();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only error code 0 is a usable fix; other codes and a null location are ignored.
        // Coordinates are stored as strings, e.g. 31.23 becomes "31.23".
        if (location != null) {
            if (location.getErrorCode() == 0) {
                location.getLocationType();//获取定位类型
                double latitude = location.getLatitude();//获取纬度
                double longitude = location.getLongitude();//获取经度
                // The _switch copies are written only while MainApplication's enabled flag is
                // false, so once it is true they keep their earlier value; the plain keys take
                // every successful fix.
                if (!MainApplication.getInstance().enabled){
                    SPUtils.getInstance().put("latitude_switch", "" + latitude);
                    SPUtils.getInstance().put("longitude_switch", "" + longitude);
                }
                SPUtils.getInstance().put("latitude", "" + latitude);
                SPUtils.getInstance().put("longitude", "" + longitude);
            }
        }
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        ActivityUtils.startActivity(SearchMainActivity.class);
    }
}
