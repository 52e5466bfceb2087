/*
 * Binds ReceivingAddressActivity's annotated fields to views under the given root: the constructor
 * finds each id, casts it to the field's type and stores it, and routes clicks on st_addNewAddress
 * to onViewClicked through a debouncing listener that drops rapid repeat taps. unbind may run only
 * once; it clears every bound field and the click listener.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
  private ReceivingAddressActivity target;

  /**
   * Held so unbind can detach the listener from the exact view it was set on.
   */
  private View stAddNewAddressView;

  @UiThread
  public ReceivingAddressActivity_ViewBinding(final ReceivingAddressActivity target, View source
  ) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.st_addNewAddress, "field 'stAddNewAddress' and method 'onViewClicked'");
    target.stAddNewAddress = Utils.castView(view, R.id.st_addNewAddress, "field 'stAddNewAddress'", SuperTextView.class);
    stAddNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stDefaultText = Utils.findRequiredViewAsType(source, R.id.st_defaultText, "field 'stDefaultText'", SuperTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingAddressActivity target = this.target;
    // target is nulled right after this check, so any second unbind call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stAddNewAddress = null;
    target.clBottomMainLayout = null;
    target.recyclerView = null;
    target.stDefaultText = null;
    target.refreshLayout = null;

    stAddNewAddressView.setOnClickListener(null);
    stAddNewAddressView = null;
  }
}
