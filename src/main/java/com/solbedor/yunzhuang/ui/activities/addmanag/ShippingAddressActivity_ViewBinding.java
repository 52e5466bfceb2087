/*
 * Looks up the three views of the shipping-address activity by id in the source view and stores
 * them in the activity's fields, then clears those fields again on unbind. Each lookup goes
 * through findRequiredViewAsType, which throws if the id is absent or the view has another type.
 */
package com.solbedor.yunzhuang.ui.activities.addmanag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks that the bindings are gone.
   */
  private ShippingAddressActivity target;

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleViewAddress = Utils.findRequiredViewAsType(source, R.id.recycleViewAddress, "field 'recycleViewAddress'", RecyclerView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddressActivity target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycleViewAddress = null;
    target.btn_add = null;
  }
}
