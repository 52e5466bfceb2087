/*
 * Connects AddAddressActivity's annotated fields to the views in its layout and sends clicks on
 * the address text, the default switch and the save button to onViewClicked. The constructor finds
 * each view by id and fails when a required view is missing or has the wrong type. unbind clears
 * the fields and the listeners again.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View stAddressView;
  private View defaultView;
  private View saveView;

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_address, "field 'stAddress' and method 'onViewClicked'");
    target.stAddress = Utils.castView(view, R.id.st_address, "field 'stAddress'", TextView.class);
    stAddressView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_inputContent, "field 'etInputContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btn_default' and method 'onViewClicked'");
    target.btn_default = Utils.castView(view, R.id.btn_default, "field 'btn_default'", ImageView.class);
    defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutDefault = Utils.findRequiredViewAsType(source, R.id.layoutDefault, "field 'layoutDefault'", ConstraintLayout.class);
    // The save button has no field on the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.st_right, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNumber = null;
    target.stAddress = null;
    target.etInputContent = null;
    target.btn_default = null;
    target.layoutDefault = null;

    stAddressView.setOnClickListener(null);
    stAddressView = null;
    defaultView.setOnClickListener(null);
    defaultView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
