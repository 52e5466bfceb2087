/*
 * Binds the views of StoreSearchGoodsActivity for ButterKnife. The constructor finds each required
 * view in source by id, casts it to its field type, and stores it on the target. For three views
 * it also attaches debounced click listeners that forward to onViewClicked. Those three views are
 * kept in this object so unbind can detach their listeners after clearing every target field.
 * unbind works only once; a second call throws.
 */
package com.solbedor.yunzhuang.ui.activities.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreSearchGoodsActivity_ViewBinding implements Unbinder {
	private StoreSearchGoodsActivity target;

	/**
	 * The three view fields are kept so unbind can remove the listeners, because unbind nulls the
	 * target's own fields first.
	 */
	private View storeInfoView;

	private View applyDistributionView;

	private View shopLayoutView;

	@UiThread
	public StoreSearchGoodsActivity_ViewBinding(final StoreSearchGoodsActivity target, View source) {
		this.target = target;

		View view;
		// A required view that is missing, or has the wrong type, fails here with an exception
		// whose message includes the given description.
		target.civShopImg = Utils.findRequiredViewAsType(source, R.id.civ_shopImg, "field 'civShopImg'", CircleImageView.class);
		target.stShopName = Utils.findRequiredViewAsType(source, R.id.st_shopName, "field 'stShopName'", SuperTextView.class);
		target.stTotalSale = Utils.findRequiredViewAsType(source, R.id.st_totalSale, "field 'stTotalSale'", SuperTextView.class);
		target.stGoodsQuality = Utils.findRequiredViewAsType(source, R.id.st_goodsQuality, "field 'stGoodsQuality'", SuperTextView.class);
		target.stServiceAttitude = Utils.findRequiredViewAsType(source, R.id.st_serviceAttitude, "field 'stServiceAttitude'", SuperTextView.class);
		target.stLogisticsService = Utils.findRequiredViewAsType(source, R.id.st_logisticsService, "field 'stLogisticsService'", SuperTextView.class);
		// Lookup and cast are split into two calls so the same View can be stored in storeInfoView
		// and given the click listener.
		view = Utils.findRequiredView(source, R.id.ll_storeInfo, "field 'llStoreInfo' and method 'onViewClicked'");
		target.llStoreInfo = Utils.castView(view, R.id.ll_storeInfo, "field 'llStoreInfo'", LinearLayout.class);
		storeInfoView = view;
		// DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the
		// clicked view to the activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
		target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
		target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
		target.clCeiling = Utils.findRequiredViewAsType(source, R.id.cl_ceiling, "field 'clCeiling'", ConstraintLayout.class);
		target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
		target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
		// Follows the same lookup, cast, keep and listen steps as the store info view, here for
		// the apply-distribution text.
		view = Utils.findRequiredView(source, R.id.mStvApplyDistribution, "field 'mStvApplyDistribution' and method 'onViewClicked'");
		target.mStvApplyDistribution = Utils.castView(view, R.id.mStvApplyDistribution, "field 'mStvApplyDistribution'", SuperTextView.class);
		applyDistributionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Follows the same steps for the shop layout, which is cast to LinearLayout despite its
		// name.
		view = Utils.findRequiredView(source, R.id.mConstraintLayoutShop, "field 'mConstraintLayoutShop' and method 'onViewClicked'");
		target.mConstraintLayoutShop = Utils.castView(view, R.id.mConstraintLayoutShop, "field 'mConstraintLayoutShop'", LinearLayout.class);
		shopLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		StoreSearchGoodsActivity target = this.target;
		// Clearing target first makes a repeated unbind throw instead of touching fields that are
		// already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.civShopImg = null;
		target.stShopName = null;
		target.stTotalSale = null;
		target.stGoodsQuality = null;
		target.stServiceAttitude = null;
		target.stLogisticsService = null;
		target.llStoreInfo = null;
		target.llMain = null;
		target.collapsingToolbar = null;
		target.slidingTabLayout = null;
		target.clCeiling = null;
		target.appbar = null;
		target.viewPager = null;
		target.mainContent = null;
		target.mStvApplyDistribution = null;
		target.mConstraintLayoutShop = null;

		// Listener removal uses the kept view references, since the target's fields are already
		// null by this point.
		storeInfoView.setOnClickListener(null);
		storeInfoView = null;
		applyDistributionView.setOnClickListener(null);
		applyDistributionView = null;
		shopLayoutView.setOnClickListener(null);
		shopLayoutView = null;
	}
}
