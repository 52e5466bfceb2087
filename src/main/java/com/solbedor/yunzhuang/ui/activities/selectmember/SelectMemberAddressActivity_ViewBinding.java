/*
 * Connects SelectMemberAddressActivity's view fields to the views in its layout and routes clicks
 * on the choose, edit and delete views to onViewClicked. The constructor looks up each view in the
 * source view and fails when a required one is missing; unbind reverses every step.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class SelectMemberAddressActivity_ViewBinding implements Unbinder {
  private SelectMemberAddressActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View viewTextChooseAddress;

  private View viewLayoutEdit;

  private View viewLayoutDelete;

  @UiThread
  public SelectMemberAddressActivity_ViewBinding(final SelectMemberAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textMobile = Utils.findRequiredViewAsType(source, R.id.textMobile, "field 'textMobile'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    // The same lookup both fills the field and supplies the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.textChooseAddress, "field 'textChooseAddress' and method 'onViewClicked'");
    target.textChooseAddress = Utils.castView(view, R.id.textChooseAddress, "field 'textChooseAddress'", TextView.class);
    viewTextChooseAddress = view;
    // Debouncing listeners pass one click on and drop rapid repeats, so one tap cannot start two
    // screens or two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEdit, "field 'layoutEdit' and method 'onViewClicked'");
    target.layoutEdit = Utils.castView(view, R.id.layoutEdit, "field 'layoutEdit'", LinearLayout.class);
    viewLayoutEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDelete, "field 'layoutDelete' and method 'onViewClicked'");
    target.layoutDelete = Utils.castView(view, R.id.layoutDelete, "field 'layoutDelete'", LinearLayout.class);
    viewLayoutDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberAddressActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views.
    target.textName = null;
    target.textMobile = null;
    target.textAddress = null;
    target.textChooseAddress = null;
    target.layoutEdit = null;
    target.layoutDelete = null;
    target.layoutEmpty = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold through target.
    viewTextChooseAddress.setOnClickListener(null);
    viewTextChooseAddress = null;
    viewLayoutEdit.setOnClickListener(null);
    viewLayoutEdit = null;
    viewLayoutDelete.setOnClickListener(null);
    viewLayoutDelete = null;
  }
}
