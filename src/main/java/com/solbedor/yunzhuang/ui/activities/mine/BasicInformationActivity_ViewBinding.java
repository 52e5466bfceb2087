/*
 * Connects BasicInformationActivity's fields to views of its layout and wires the seven row
 * containers to its onViewClicked. The constructor looks up each view in the given source, assigns
 * it to the matching activity field, and keeps the clickable containers in its own fields. unbind
 * later uses those fields to detach the listeners, and it clears every activity field. Each
 * instance can be unbound once; a second unbind throws.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

import me.grantland.widget.AutofitTextView;

public class BasicInformationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BasicInformationActivity target;

  /**
   * Kept only so unbind can remove the listener from this container; the other six click fields
   * play the same role for their rows.
   */
  private View nickNameClickView;

  private View sexClickView;

  private View birthClickView;

  private View presentAddressClickView;

  private View vehicleTypeClickView;

  private View typesOfIdentityClickView;

  private View educationClickView;

  /**
   * For each row, the value text is bound first, then the container, which also gets a listener.
   * findRequiredView fails with the given description if the id is missing from source, so a
   * layout lacking any of these ids stops the binding. The descriptive strings only feed that
   * error message.
   */
  @UiThread
  public BasicInformationActivity_ViewBinding(final BasicInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNickNameVal = Utils.findRequiredViewAsType(source, R.id.tv_nickNameVal, "field 'tvNickNameVal'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_nickName, "field 'clNickName' and method 'onViewClicked'");
    target.clNickName = Utils.castView(view, R.id.cl_nickName, "field 'clNickName'", ConstraintLayout.class);
    nickNameClickView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one was handled, so a quick
    // double tap opens one picker or screen. It then forwards to onViewClicked, which tells the
    // rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSexVal = Utils.findRequiredViewAsType(source, R.id.tv_SexVal, "field 'tvSexVal'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_Sex, "field 'clSex' and method 'onViewClicked'");
    target.clSex = Utils.castView(view, R.id.cl_Sex, "field 'clSex'", ConstraintLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBirthVal = Utils.findRequiredViewAsType(source, R.id.tv_BirthVal, "field 'tvBirthVal'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_Birth, "field 'clBirth' and method 'onViewClicked'");
    target.clBirth = Utils.castView(view, R.id.cl_Birth, "field 'clBirth'", ConstraintLayout.class);
    birthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPresentAddressVal = Utils.findRequiredViewAsType(source, R.id.tv_presentAddressVal, "field 'tvPresentAddressVal'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_presentAddress, "field 'clPresentAddress' and method 'onViewClicked'");
    target.clPresentAddress = Utils.castView(view, R.id.cl_presentAddress, "field 'clPresentAddress'", ConstraintLayout.class);
    presentAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The vehicle row follows the same lookup, cast and listener steps; like the nickname row, its
    // click leads to another activity rather than a picker.
    target.tvVehicleTypeVal = Utils.findRequiredViewAsType(source, R.id.tv_vehicleTypeVal, "field 'tvVehicleTypeVal'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_vehicleType, "field 'clVehicleType' and method 'onViewClicked'");
    target.clVehicleType = Utils.castView(view, R.id.cl_vehicleType, "field 'clVehicleType'", ConstraintLayout.class);
    vehicleTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTypesOfIdentityVal = Utils.findRequiredViewAsType(source, R.id.tv_typesOfIdentityVal, "field 'tvTypesOfIdentityVal'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_typesOfIdentity, "field 'clTypesOfIdentity' and method 'onViewClicked'");
    target.clTypesOfIdentity = Utils.castView(view, R.id.cl_typesOfIdentity, "field 'clTypesOfIdentity'", ConstraintLayout.class);
    typesOfIdentityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEducationVal = Utils.findRequiredViewAsType(source, R.id.tv_educationVal, "field 'tvEducationVal'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_education, "field 'clEducation' and method 'onViewClicked'");
    target.clEducation = Utils.castView(view, R.id.cl_education, "field 'clEducation'", ConstraintLayout.class);
    educationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target and sets it to null before anything else, so a second call hits the
   * IllegalStateException instead of running the clearing twice. It then clears the fourteen
   * activity fields and detaches the listeners from all seven containers, so those views no longer
   * refer back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasicInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickNameVal = null;
    target.clNickName = null;
    target.tvSexVal = null;
    target.clSex = null;
    target.tvBirthVal = null;
    target.clBirth = null;
    target.tvPresentAddressVal = null;
    target.clPresentAddress = null;
    target.tvVehicleTypeVal = null;
    target.clVehicleType = null;
    target.tvTypesOfIdentityVal = null;
    target.clTypesOfIdentity = null;
    target.tvEducationVal = null;
    target.clEducation = null;

    // Each listener is removed before its stored view is dropped, because that field is the only
    // reference left to the container.
    nickNameClickView.setOnClickListener(null);
    nickNameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    birthClickView.setOnClickListener(null);
    birthClickView = null;
    presentAddressClickView.setOnClickListener(null);
    presentAddressClickView = null;
    vehicleTypeClickView.setOnClickListener(null);
    vehicleTypeClickView = null;
    typesOfIdentityClickView.setOnClickListener(null);
    typesOfIdentityClickView = null;
    educationClickView.setOnClickListener(null);
    educationClickView = null;
  }
}
