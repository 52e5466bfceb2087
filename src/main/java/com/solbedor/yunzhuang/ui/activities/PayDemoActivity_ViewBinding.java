/*
 * Assigns PayDemoActivity's annotated view fields from the inflated layout and connects the
 * st_shelves click to onViewClicked; unbind undoes all of it. Each lookup throws if the id is
 * missing or the view has the wrong type, and the exception message names the field.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class PayDemoActivity_ViewBinding implements Unbinder {
  private PayDemoActivity target;

  private View stShelvesView;

  @UiThread
  public PayDemoActivity_ViewBinding(final PayDemoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.st_shelves, "field 'stShelves' and method 'onViewClicked'");
    target.stShelves = Utils.castView(view, R.id.st_shelves, "field 'stShelves'", SuperTextView.class);
    // Keeps the clicked view so unbind can remove its listener later.
    stShelvesView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDemoActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stShelves = null;
    target.webView = null;
    target.mZXingView = null;
    target.ivScan = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    stShelvesView.setOnClickListener(null);
    stShelvesView = null;
  }
}
