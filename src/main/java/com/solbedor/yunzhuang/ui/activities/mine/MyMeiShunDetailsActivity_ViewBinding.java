/*
 * Finds the required pager, indicator and back views in the given root and stores the first two on
 * the activity's fields. Back-icon clicks go to onViewClicked through a debouncing listener.
 * unbind reverses all of this.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyMeiShunDetailsActivity_ViewBinding implements Unbinder {
  private MyMeiShunDetailsActivity target;

  private View ivBackView;

  @UiThread
  public MyMeiShunDetailsActivity_ViewBinding(final MyMeiShunDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    // The target is copied to a local so its fields can still be nulled after this.target is
    // cleared. A second unbind then hits the null check and throws.
    MyMeiShunDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.magicIndicator = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
