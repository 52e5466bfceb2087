/*
 * Binds PayBondQRCodeActivity's image, scroll view and save button fields, and routes clicks on
 * both the save button and the upload view to its onViewClicked(View), which switches on the view
 * id. Missing or mistyped views make the constructor fail. unbind nulls the fields, removes both
 * listeners and throws if called a second time.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class PayBondQRCodeActivity_ViewBinding implements Unbinder {
  private PayBondQRCodeActivity target;

  @UiThread
  public PayBondQRCodeActivity_ViewBinding(final PayBondQRCodeActivity target, View source) {
    this.target = target;

    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'ivQRCode'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    View view = Utils.findRequiredView(source, R.id.st_saveQRCode, "field 'stSaveQRCode' and method 'onViewClicked'");
    target.stSaveQRCode = Utils.castView(view, R.id.st_saveQRCode, "field 'stSaveQRCode'", SuperTextView.class);
    saveQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upload view is bound only for clicks, so no activity field is set for it; only its
    // listener needs removing later.
    view = Utils.findRequiredView(source, R.id.mStvUpload, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBondQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;
    target.nestedScrollView = null;
    target.stSaveQRCode = null;

    saveQRCodeView.setOnClickListener(null);
    saveQRCodeView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }

  /**
   * Held so unbind can detach the listeners set in the constructor.
   */
  private View saveQRCodeView;
  private View uploadView;
}
