/*
 * Shows recommended sites as two tabs, charge stations and parking lots, each backed by its own
 * fragment. initData binds the views, sets the title, builds the fragment list and then wires the
 * tab indicator to it through a shared FragmentContainerHelper. The indicator and the first
 * showFragment both read mFragments, so the list must be filled before initMagicIndicator runs.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.fragment.recommend.RecommedParkFragment;
import com.solbedor.yunzhuang.ui.fragment.recommend.RecommendChargeStationFragment;
import com.solbedor.yunzhuang.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 推荐站点
 */
public class CommonSiteActivity extends BaseNormalTitleActivity{


	@BindView(R.id.magic_indicator)
	MagicIndicator magicIndicator;
	@BindView(R.id.fragment_container)
	FrameLayout fragmentContainer;


	/**
	 * Titles line up by index with mFragments: index 0 is the charge-station fragment and index 1
	 * the parking fragment. Reordering one without the other mislabels the tabs.
	 */
	private final String[] tabTitles = {"充电站", "停车场"};
	private List<Fragment> mFragments = new ArrayList<>();
	/**
	 * Shared with ViewUtils so the indicator and the fragment switching stay on the same tab.
	 */
	private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();


	private void addFragments() {
		RecommendChargeStationFragment recommendChargeStationFragment = new RecommendChargeStationFragment();
		mFragments.add(recommendChargeStationFragment);

		RecommedParkFragment recommedParkFragment = new RecommedParkFragment();
		mFragments.add(recommedParkFragment);
	}

	private void initMagicIndicator() {
		// Builds the tab bar from tabTitles and mFragments, so both must already hold the same
		// number of entries.
		ViewUtils.initMagicIndicator(this, fragmentContainerHelper, tabTitles, magicIndicator, mFragments,
				false, null, true, 18,
				"#919191", "#000000", true, "ScaleTransitionPagerTitleView",
				true);

		// Shows index 0, the charge-station fragment, so the first tab's content is visible before
		// the user taps a tab.
		ViewUtils.showFragment(this, mFragments, 0, false , null);

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Must run first so that magicIndicator is bound before initMagicIndicator uses it.
		ButterKnife.bind(this);

		setTitleBold("推荐站点", true);

		addFragments();
		initMagicIndicator();

	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_common_site;
	}
}
