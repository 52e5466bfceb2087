/*
 * Binds the tab layout, vertical pager and search view of WholesaleShopActivity by id onto its
 * fields, and clears them on unbind. A missing id or a view of the wrong type throws while
 * binding.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.VerticalViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class WholesaleShopActivity_ViewBinding implements Unbinder {
  private WholesaleShopActivity activity;

  @UiThread
  public WholesaleShopActivity_ViewBinding(WholesaleShopActivity activity, View view) {
    this.activity = activity;

    activity.vTabLayout = Utils.findRequiredViewAsType(view, R.id.vTabLayout, "field 'vTabLayout'", VerticalTabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", VerticalViewPager.class);
    activity.st_search = Utils.findRequiredViewAsType(view, R.id.st_search, "field 'st_search'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleShopActivity activity = this.activity;
    // The stored activity is nulled on the first unbind, which makes any second call throw.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Clearing the fields releases the views from the activity once the bindings are dropped.
    activity.vTabLayout = null;
    activity.viewPager = null;
    activity.st_search = null;
  }
}
