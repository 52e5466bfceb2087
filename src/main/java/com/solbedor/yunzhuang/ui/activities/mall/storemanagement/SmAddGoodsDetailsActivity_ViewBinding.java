/*
 * Binds the `webView` field of the goods-details activity to `R.id.webView`, and clears it on
 * `unbind`. A second `unbind` call throws.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class SmAddGoodsDetailsActivity_ViewBinding implements Unbinder {
  private SmAddGoodsDetailsActivity target;

  @UiThread
  public SmAddGoodsDetailsActivity_ViewBinding(SmAddGoodsDetailsActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a `WebView`.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmAddGoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
