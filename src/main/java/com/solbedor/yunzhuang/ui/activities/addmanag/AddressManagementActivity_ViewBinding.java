/*
 * Connects the address activity's views and click handler to the inflated layout, and undoes that
 * again. The constructor looks up both RecyclerViews and the st_next view, failing when one is
 * absent or of the wrong type. It then routes st_next clicks through a debouncing listener to
 * onViewClicked. unbind nulls the target's fields and detaches the listener.
 */
package com.solbedor.yunzhuang.ui.activities.addmanag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class AddressManagementActivity_ViewBinding implements Unbinder {
  private AddressManagementActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's stNext field is cleared.
   */
  private View stNextView;

  @UiThread
  public AddressManagementActivity_ViewBinding(final AddressManagementActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewAddress, "field 'mRecyclerViewAddress'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_next, "field 'stNext' and method 'onViewClicked'");
    target.stNext = Utils.castView(view, R.id.st_next, "field 'stNext'", SuperTextView.class);
    stNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagementActivity target = this.target;
    // A second unbind throws, because the target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewAddress = null;
    target.mRecyclerView = null;
    target.stNext = null;

    stNextView.setOnClickListener(null);
    stNextView = null;
  }
}
