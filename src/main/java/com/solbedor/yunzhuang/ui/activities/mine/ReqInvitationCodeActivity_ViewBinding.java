/*
 * Connects ReqInvitationCodeActivity to its layout. The constructor finds each view by id inside
 * source, casts it and stores it in the matching activity field, and hooks the sex row, address
 * row and submit button to onViewClicked. unbind reverses this by nulling every field and removing
 * the three listeners, and it may run only once.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import me.grantland.widget.AutofitTextView;

public class ReqInvitationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null there, which is how a
   * repeated unbind is detected.
   */
  private ReqInvitationCodeActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's own fields are already null.
   */
  private View viewClSex;

  private View viewClPresentAddress;

  private View viewStGetCode;

  @UiThread
  public ReqInvitationCodeActivity_ViewBinding(final ReqInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type, and the quoted text names the field in that message.
    target.tvNickNameKey = Utils.findRequiredViewAsType(source, R.id.tv_nickNameKey, "field 'tvNickNameKey'", AutofitTextView.class);
    target.tvNickNameVal = Utils.findRequiredViewAsType(source, R.id.tv_nickNameVal, "field 'tvNickNameVal'", EditText.class);
    target.clNickName = Utils.findRequiredViewAsType(source, R.id.cl_nickName, "field 'clNickName'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.clPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'clPhone'", RelativeLayout.class);
    target.tvTypesOfIdentityKey = Utils.findRequiredViewAsType(source, R.id.tv_typesOfIdentityKey, "field 'tvTypesOfIdentityKey'", AutofitTextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
    target.clTypesOfIdentity = Utils.findRequiredViewAsType(source, R.id.cl_typesOfIdentity, "field 'clTypesOfIdentity'", RelativeLayout.class);
    target.tvSexKey = Utils.findRequiredViewAsType(source, R.id.tv_SexKey, "field 'tvSexKey'", AutofitTextView.class);
    target.tvSexVal = Utils.findRequiredViewAsType(source, R.id.tv_SexVal, "field 'tvSexVal'", AutofitTextView.class);
    // Looked up untyped first so the same view can be cast into clSex and also given a click
    // listener; the description names the method because the listener depends on this view.
    view = Utils.findRequiredView(source, R.id.cl_Sex, "field 'clSex' and method 'onViewClicked'");
    target.clSex = Utils.castView(view, R.id.cl_Sex, "field 'clSex'", RelativeLayout.class);
    viewClSex = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, which guards against quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners forward to the same method, which tells the rows apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.tvBirthKey = Utils.findRequiredViewAsType(source, R.id.tv_BirthKey, "field 'tvBirthKey'", AutofitTextView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.clBirth = Utils.findRequiredViewAsType(source, R.id.cl_Birth, "field 'clBirth'", RelativeLayout.class);
    target.tvVehicleTypeKey = Utils.findRequiredViewAsType(source, R.id.tv_vehicleTypeKey, "field 'tvVehicleTypeKey'", AutofitTextView.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.clVehicleType = Utils.findRequiredViewAsType(source, R.id.cl_vehicleType, "field 'clVehicleType'", RelativeLayout.class);
    target.tvPresentAddressKey = Utils.findRequiredViewAsType(source, R.id.tv_presentAddressKey, "field 'tvPresentAddressKey'", AutofitTextView.class);
    target.tvPresentAddressVal = Utils.findRequiredViewAsType(source, R.id.tv_presentAddressVal, "field 'tvPresentAddressVal'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_presentAddress, "field 'clPresentAddress' and method 'onViewClicked'");
    target.clPresentAddress = Utils.castView(view, R.id.cl_presentAddress, "field 'clPresentAddress'", ConstraintLayout.class);
    viewClPresentAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_getCode, "field 'stGetCode' and method 'onViewClicked'");
    target.stGetCode = Utils.castView(view, R.id.st_getCode, "field 'stGetCode'", SuperTextView.class);
    viewStGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlReqIcode = Utils.findRequiredViewAsType(source, R.id.rl_req_icode, "field 'rlReqIcode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReqInvitationCodeActivity target = this.target;
    // A repeated unbind finds target already null and fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer holds the layout after
    // unbinding.
    target.tvNickNameKey = null;
    target.tvNickNameVal = null;
    target.clNickName = null;
    target.etPhone = null;
    target.clPhone = null;
    target.tvTypesOfIdentityKey = null;
    target.tv_email = null;
    target.clTypesOfIdentity = null;
    target.tvSexKey = null;
    target.tvSexVal = null;
    target.clSex = null;
    target.tvBirthKey = null;
    target.etAge = null;
    target.clBirth = null;
    target.tvVehicleTypeKey = null;
    target.etSchool = null;
    target.clVehicleType = null;
    target.tvPresentAddressKey = null;
    target.tvPresentAddressVal = null;
    target.clPresentAddress = null;
    target.stGetCode = null;
    target.rlReqIcode = null;

    // Listeners are removed because they capture target and would otherwise keep calling
    // onViewClicked on an unbound activity.
    viewClSex.setOnClickListener(null);
    viewClSex = null;
    viewClPresentAddress.setOnClickListener(null);
    viewClPresentAddress = null;
    viewStGetCode.setOnClickListener(null);
    viewStGetCode = null;
  }
}
