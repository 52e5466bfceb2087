/*
 * Connects PersonHomeNewsFragment's two view fields to the views with the matching ids in its
 * inflated layout, and clears them again. The constructor fails if a view is missing or has
 * another type. unbind nulls both fields.
 */
package com.solbedor.yunzhuang.ui.fragment.find.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class PersonHomeNewsFragment_ViewBinding implements Unbinder {
  private PersonHomeNewsFragment target;

  @UiThread
  public PersonHomeNewsFragment_ViewBinding(PersonHomeNewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomeNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the exception above instead of
    // touching the fragment again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
