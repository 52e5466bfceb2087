/*
 * Binds the payment-proof activity's single `rivImg` field to its layout view, and clears it again
 * on `unbind`. A second `unbind` call throws.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class ClientPayProveActivity_ViewBinding implements Unbinder {
  private ClientPayProveActivity target;

  @UiThread
  public ClientPayProveActivity_ViewBinding(ClientPayProveActivity target, View source) {
    this.target = target;

    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientPayProveActivity target = this.target;
    // A null target means `unbind` has already run, so the second call fails fast instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivImg = null;
  }
}
