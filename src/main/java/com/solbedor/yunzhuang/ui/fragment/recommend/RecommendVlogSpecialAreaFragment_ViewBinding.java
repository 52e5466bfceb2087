/*
 * Connects the fragment's view fields to the inflated layout and sends clicks on eight see-more
 * views to onViewClicked. The constructor finds each required view by id, casts it where the field
 * type needs it, and keeps every clickable view so unbind can detach its listener. unbind clears
 * the fragment's view fields and these listeners, and it can run only once: a second call throws.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class RecommendVlogSpecialAreaFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value also marks the bindings as already cleared.
   */
  private RecommendVlogSpecialAreaFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View viewStSeeMoreLifeShow;

  private View viewTvSeeMoreLifeShow;

  private View viewStSeeMoreCommodity;

  private View viewTvSeeMoreCommodity;

  private View viewStSeeMoreShops;

  private View viewStSeeMoreExperienceOfDaRen;

  private View viewTvSeeMoreShops;

  private View viewTvSeeMoreExperienceOfDaRen;

  @UiThread
  public RecommendVlogSpecialAreaFragment_ViewBinding(final RecommendVlogSpecialAreaFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with an exception whose message names
    // the field.
    target.rvLifeTalentShow = Utils.findRequiredViewAsType(source, R.id.rv_lifeTalentShow, "field 'rvLifeTalentShow'", RecyclerView.class);
    // Each styled see-more view is both a field and a click source. The view found here is cast
    // into the field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.st_seeMoreLifeShow, "field 'stSeeMoreLifeShow' and method 'onViewClicked'");
    target.stSeeMoreLifeShow = Utils.castView(view, R.id.st_seeMoreLifeShow, "field 'stSeeMoreLifeShow'", SuperTextView.class);
    viewStSeeMoreLifeShow = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap starts the
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_seeMoreCommodity, "field 'stSeeMoreCommodity' and method 'onViewClicked'");
    target.stSeeMoreCommodity = Utils.castView(view, R.id.st_seeMoreCommodity, "field 'stSeeMoreCommodity'", SuperTextView.class);
    viewStSeeMoreCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvShops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rvShops'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_seeMoreShops, "field 'stSeeMoreShops' and method 'onViewClicked'");
    target.stSeeMoreShops = Utils.castView(view, R.id.st_seeMoreShops, "field 'stSeeMoreShops'", SuperTextView.class);
    viewStSeeMoreShops = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvExperienceOfDaRen = Utils.findRequiredViewAsType(source, R.id.rv_experienceOfDaRen, "field 'rvExperienceOfDaRen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_seeMoreExperienceOfDaRen, "field 'stSeeMoreExperienceOfDaRen' and method 'onViewClicked'");
    target.stSeeMoreExperienceOfDaRen = Utils.castView(view, R.id.st_seeMoreExperienceOfDaRen, "field 'stSeeMoreExperienceOfDaRen'", SuperTextView.class);
    viewStSeeMoreExperienceOfDaRen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout and the four section containers have no click binding, so only their
    // fields are set.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llLife = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'llLife'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.llSeller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'llSeller'", LinearLayout.class);
    target.llDr = Utils.findRequiredViewAsType(source, R.id.ll_dr, "field 'llDr'", LinearLayout.class);
    // The plain see-more text views have no field. Only the view reference is kept, for listener
    // cleanup.
    view = Utils.findRequiredView(source, R.id.tv_seeMoreLifeShow, "method 'onViewClicked'");
    viewTvSeeMoreLifeShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seeMoreCommodity, "method 'onViewClicked'");
    viewTvSeeMoreCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seeMoreShops, "method 'onViewClicked'");
    viewTvSeeMoreShops = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seeMoreExperienceOfDaRen, "method 'onViewClicked'");
    viewTvSeeMoreExperienceOfDaRen = view;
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
    RecommendVlogSpecialAreaFragment target = this.target;
    // Guards against a second unbind, whose state is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    // After unbind the fragment keeps no reference to views from its destroyed layout.
    target.rvLifeTalentShow = null;
    target.stSeeMoreLifeShow = null;
    target.rvCommodity = null;
    target.stSeeMoreCommodity = null;
    target.rvShops = null;
    target.stSeeMoreShops = null;
    target.rvExperienceOfDaRen = null;
    target.stSeeMoreExperienceOfDaRen = null;
    target.refreshLayout = null;
    target.llLife = null;
    target.llGoods = null;
    target.llSeller = null;
    target.llDr = null;

    // Removing the listeners drops each view's link back to the fragment through the anonymous
    // click handlers.
    viewStSeeMoreLifeShow.setOnClickListener(null);
    viewStSeeMoreLifeShow = null;
    viewStSeeMoreCommodity.setOnClickListener(null);
    viewStSeeMoreCommodity = null;
    viewStSeeMoreShops.setOnClickListener(null);
    viewStSeeMoreShops = null;
    viewStSeeMoreExperienceOfDaRen.setOnClickListener(null);
    viewStSeeMoreExperienceOfDaRen = null;
    viewTvSeeMoreLifeShow.setOnClickListener(null);
    viewTvSeeMoreLifeShow = null;
    viewTvSeeMoreCommodity.setOnClickListener(null);
    viewTvSeeMoreCommodity = null;
    viewTvSeeMoreShops.setOnClickListener(null);
    viewTvSeeMoreShops = null;
    viewTvSeeMoreExperienceOfDaRen.setOnClickListener(null);
    viewTvSeeMoreExperienceOfDaRen = null;
  }
}
