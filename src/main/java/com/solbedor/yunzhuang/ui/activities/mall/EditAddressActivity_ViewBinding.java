/*
 * Binds an EditAddressActivity's view fields to views found by id in a source view, and sends
 * clicks on the address and save views to the activity's onViewClicked(View). The constructor
 * fails at once if a required view is missing or has the wrong type. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind clears the target's fields and those
 * listeners, and calling it a second time throws.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null value means the bindings are already cleared.
   */
  private EditAddressActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the address view.
   */
  private View addressView;

  private View saveView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_address, "field 'stAddress' and method 'onViewClicked'");
    target.stAddress = Utils.castView(view, R.id.st_address, "field 'stAddress'", SuperTextView.class);
    addressView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The address view and the save view call the same handler with the clicked view, so the
        // activity has to tell them apart by that argument.
        target.onViewClicked(clicked);
      }
    });
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_inputContent, "field 'etInputContent'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Checked first so that a repeated unbind fails with a clear message instead of dereferencing
    // the listener views that were already set to null.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNumber = null;
    target.stAddress = null;
    target.etInputContent = null;
    target.nestedScrollView = null;
    target.stSave = null;
    target.clBottomMainLayout = null;

    addressView.setOnClickListener(null);
    addressView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
