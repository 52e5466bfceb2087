/*
 * Binds StoreContactWayActivity's five view fields from a source view and forwards debounced
 * clicks on the address row to onViewClicked(), which takes no argument. unbind clears the fields
 * and that one listener, and it throws if called twice.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class StoreContactWayActivity_ViewBinding implements Unbinder {
  private StoreContactWayActivity target;

  /**
   * Kept apart from target.stAddress so unbind can still remove its listener after the activity's
   * field is nulled.
   */
  private View viewAddress;

  @UiThread
  public StoreContactWayActivity_ViewBinding(final StoreContactWayActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // Every lookup here is required: an id missing from the layout throws at once, with the quoted
    // text naming the field.
    view = Utils.findRequiredView(source, R.id.st_address, "field 'stAddress' and method 'onViewClicked'");
    target.stAddress = Utils.castView(view, R.id.st_address, "field 'stAddress'", SuperTextView.class);
    viewAddress = view;
    // The debounced listener drops a click that comes before the previous one is handled, so a
    // double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_inputContent, "field 'etInputContent'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreContactWayActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails on this check instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNumber = null;
    target.stAddress = null;
    target.etInputContent = null;
    target.nestedScrollView = null;

    // Removing the listener drops its reference to the activity held through the address view.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
