/*
 * Connects StoreCategorySelectIIActivity's recyclerView field to the RecyclerView with id
 * recyclerView, and clears that field again on unbind.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class StoreCategorySelectIIActivity_ViewBinding implements Unbinder {
  private StoreCategorySelectIIActivity target;

  @UiThread
  public StoreCategorySelectIIActivity_ViewBinding(StoreCategorySelectIIActivity target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCategorySelectIIActivity target = this.target;
    // Guards against releasing the same binding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
