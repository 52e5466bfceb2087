/*
 * Attaches SellVegetablesActivity's eight bound views and two click handlers, and detaches them
 * all in unbind. For iv_back and st_search, the constructor finds the view once, casts it into the
 * field and installs a listener that forwards to onViewClicked. The other six fields are looked up
 * and cast in one step. A missing id or a view of the wrong type throws during construction,
 * before any later binding runs.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SellVegetablesActivity_ViewBinding implements Unbinder {
  private SellVegetablesActivity target;

  /**
   * Kept separately so unbind can remove this click listener after target's fields have been
   * nulled.
   */
  private View ivBackView;

  private View stSearchView;

  @UiThread
  public SellVegetablesActivity_ViewBinding(final SellVegetablesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores clicks that come in rapid succession, so a quick
    // double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_search, "field 'stSearch' and method 'onViewClicked'");
    target.stSearch = Utils.castView(view, R.id.st_search, "field 'stSearch'", SuperTextView.class);
    stSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.clTopMain = Utils.findRequiredViewAsType(source, R.id.cl_topMain, "field 'clTopMain'", ConstraintLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellVegetablesActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here, before anything is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.stSearch = null;
    target.ivSearch = null;
    target.etContent = null;
    target.ivClose = null;
    target.clTopMain = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Clearing the listeners drops the anonymous classes that hold the final target reference, so
    // the views no longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stSearchView.setOnClickListener(null);
    stSearchView = null;
  }
}
