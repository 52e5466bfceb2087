/*
 * Binds ContactInformationActivity's five view fields by id and routes clicks on the city,
 * location and submit views to onViewClicked. ButterKnife.bind in the activity creates it with the
 * window's views as source. The constructor resolves every view up front. unbind reverses this by
 * clearing the fields and the click listeners, and it may run only once per binding.
 */
package com.solbedor.yunzhuang.ui.activities.mode;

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

public class ContactInformationActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already released.
   */
  private ContactInformationActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View viewSelectCity;

  private View viewSpecificLocation;

  private View viewCertification;

  @UiThread
  public ContactInformationActivity_ViewBinding(final ContactInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time and does not leave a null field.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.mEdtName, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.mEdtPhone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvSelectCity, "field 'mTvSelectCity' and method 'onViewClicked'");
    target.mTvSelectCity = Utils.castView(view, R.id.mTvSelectCity, "field 'mTvSelectCity'", TextView.class);
    viewSelectCity = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSpecificLocation, "field 'mTvSpecificLocation' and method 'onViewClicked'");
    target.mTvSpecificLocation = Utils.castView(view, R.id.mTvSpecificLocation, "field 'mTvSpecificLocation'", TextView.class);
    viewSpecificLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_certification, "field 'stCertification' and method 'onViewClicked'");
    target.stCertification = Utils.castView(view, R.id.st_certification, "field 'stCertification'", SuperTextView.class);
    viewCertification = view;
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
    ContactInformationActivity target = this.target;
    // A second call fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mTvSelectCity = null;
    target.mTvSpecificLocation = null;
    target.stCertification = null;

    // Removing the listeners stops the views from holding a reference back to the released
    // activity.
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewSpecificLocation.setOnClickListener(null);
    viewSpecificLocation = null;
    viewCertification.setOnClickListener(null);
    viewCertification = null;
  }
}
