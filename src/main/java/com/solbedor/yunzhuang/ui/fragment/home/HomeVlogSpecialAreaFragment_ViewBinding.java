/*
 * Finds the fragment's four zone grids, four "see more" labels and refresh layout in the inflated
 * view and stores them in its fields. Each label also gets a click listener that forwards to
 * onViewClicked. The labels are kept in this binding so unbind can detach those listeners. unbind
 * clears every field and listener and may run only once.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class HomeVlogSpecialAreaFragment_ViewBinding implements Unbinder {
  private HomeVlogSpecialAreaFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those first and still needs these
   * to remove the click listeners.
   */
  private View lifeShowView;

  private View commodityView;

  private View shopsView;

  private View experienceView;

  @UiThread
  public HomeVlogSpecialAreaFragment_ViewBinding(final HomeVlogSpecialAreaFragment target,
      View source) {
    this.target = target;

    // Reused for each label: found as a plain View first so one reference serves the cast field,
    // the kept copy and the listener.
    View view;
    target.rvLifeTalentShow = Utils.findRequiredViewAsType(source, R.id.rv_lifeTalentShow, "field 'rvLifeTalentShow'", RecyclerView.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.st_seeMoreLifeShow, "field 'stSeeMoreLifeShow' and method 'onViewClicked'");
    target.stSeeMoreLifeShow = Utils.castView(view, R.id.st_seeMoreLifeShow, "field 'stSeeMoreLifeShow'", SuperTextView.class);
    lifeShowView = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one until the main thread
    // moves on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can call back into the fragment.
        target.onViewClicked(v);
      }
    });
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_seeMoreCommodity, "field 'stSeeMoreCommodity' and method 'onViewClicked'");
    target.stSeeMoreCommodity = Utils.castView(view, R.id.st_seeMoreCommodity, "field 'stSeeMoreCommodity'", SuperTextView.class);
    commodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvShops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rvShops'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_seeMoreShops, "field 'stSeeMoreShops' and method 'onViewClicked'");
    target.stSeeMoreShops = Utils.castView(view, R.id.st_seeMoreShops, "field 'stSeeMoreShops'", SuperTextView.class);
    shopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvExperienceOfDaRen = Utils.findRequiredViewAsType(source, R.id.rv_experienceOfDaRen, "field 'rvExperienceOfDaRen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_seeMoreExperienceOfDaRen, "field 'stSeeMoreExperienceOfDaRen' and method 'onViewClicked'");
    target.stSeeMoreExperienceOfDaRen = Utils.castView(view, R.id.st_seeMoreExperienceOfDaRen, "field 'stSeeMoreExperienceOfDaRen'", SuperTextView.class);
    experienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, after every label listener is in place.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVlogSpecialAreaFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view tree.
    target.rvLifeTalentShow = null;
    target.stSeeMoreLifeShow = null;
    target.rvCommodity = null;
    target.stSeeMoreCommodity = null;
    target.rvShops = null;
    target.stSeeMoreShops = null;
    target.rvExperienceOfDaRen = null;
    target.stSeeMoreExperienceOfDaRen = null;
    target.refreshLayout = null;

    // Detaching the listener drops its reference to the fragment, so the label no longer keeps it
    // reachable.
    lifeShowView.setOnClickListener(null);
    lifeShowView = null;
    commodityView.setOnClickListener(null);
    commodityView = null;
    shopsView.setOnClickListener(null);
    shopsView = null;
    experienceView.setOnClickListener(null);
    experienceView = null;
  }
}
