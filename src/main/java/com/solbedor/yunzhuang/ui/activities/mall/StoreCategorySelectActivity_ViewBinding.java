/*
 * Connects StoreCategorySelectActivity's recyclerView field to the view in its layout, and clears
 * that field again when unbind is called.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class StoreCategorySelectActivity_ViewBinding implements Unbinder {
  private StoreCategorySelectActivity target;

  @UiThread
  public StoreCategorySelectActivity_ViewBinding(StoreCategorySelectActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView. The message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCategorySelectActivity target = this.target;
    // A second unbind throws, so each binding can be released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
