/*
 * Binds SelectMemberAddAddressActivity's five view fields and sends clicks on textDistrict and
 * btnSubmit to its onViewClicked handler. The two clickable views are also kept in fields of this
 * class, so unbind can remove their listeners after clearing the activity's fields.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class SelectMemberAddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private SelectMemberAddAddressActivity target;

  private View viewBtnSubmit;
  private View viewTextDistrict;

  @UiThread
  public SelectMemberAddAddressActivity_ViewBinding(final SelectMemberAddAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.textPerson = Utils.findRequiredViewAsType(source, R.id.textPerson, "field 'textPerson'", EditText.class);
    target.textMobile = Utils.findRequiredViewAsType(source, R.id.textMobile, "field 'textMobile'", EditText.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", EditText.class);
    // The lookup is split from the cast so the same view can be both stored on the activity and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.textDistrict, "field 'textDistrict' and method 'onViewClicked'");
    target.textDistrict = Utils.castView(view, R.id.textDistrict, "field 'textDistrict'", TextView.class);
    viewTextDistrict = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The first call nulls target, so any later call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectMemberAddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPerson = null;
    target.textMobile = null;
    target.textAddress = null;
    target.textDistrict = null;
    target.btnSubmit = null;

    // The stored references are used because the activity's fields were nulled above.
    viewTextDistrict.setOnClickListener(null);
    viewTextDistrict = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
