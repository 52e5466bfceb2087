/*
 * Wires AddressDistributionActivity to its layout. Each required view is looked up by id in source
 * and stored in the matching activity field. The city, location-address and save views also get a
 * debouncing click listener that passes the clicked view to onViewClicked. Those three clicked
 * views are kept here so that unbind, which may run only once, can null the activity fields and
 * then detach their listeners.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class AddressDistributionActivity_ViewBinding implements Unbinder {
  private AddressDistributionActivity target;

  private View mTvCityView;

  private View mTvLoaAddressView;

  private View stSaveView;

  @UiThread
  public AddressDistributionActivity_ViewBinding(final AddressDistributionActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes the lookup helpers throw at bind time with
    // the field named in the message.
    View view;
    view = Utils.findRequiredView(source, R.id.mTvCity, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.mTvCity, "field 'mTvCity'", TextView.class);
    mTvCityView = view;
    // The debouncing listener drops further clicks until its reset runs on the main thread, so a
    // quick repeat tap is not forwarded again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvLoaAddress, "field 'mTvLoaAddress' and method 'onViewClicked'");
    target.mTvLoaAddress = Utils.castView(view, R.id.mTvLoaAddress, "field 'mTvLoaAddress'", TextView.class);
    mTvLoaAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three text fields are only bound and get no listener, so no view of theirs is saved for
    // unbind.
    target.mEdtHouseNumber = Utils.findRequiredViewAsType(source, R.id.mEdtHouseNumber, "field 'mEdtHouseNumber'", EditText.class);
    target.mEdtConsignee = Utils.findRequiredViewAsType(source, R.id.mEdtConsignee, "field 'mEdtConsignee'", EditText.class);
    target.mEdtConsigneePhone = Utils.findRequiredViewAsType(source, R.id.mEdtConsigneePhone, "field 'mEdtConsigneePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    stSaveView = view;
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
    AddressDistributionActivity target = this.target;
    // A second unbind fails here, before it could call setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mTvLoaAddress = null;
    target.mEdtHouseNumber = null;
    target.mEdtConsignee = null;
    target.mEdtConsigneePhone = null;
    target.stSave = null;

    mTvCityView.setOnClickListener(null);
    mTvCityView = null;
    mTvLoaAddressView.setOnClickListener(null);
    mTvLoaAddressView = null;
    stSaveView.setOnClickListener(null);
    stSaveView = null;
  }
}
