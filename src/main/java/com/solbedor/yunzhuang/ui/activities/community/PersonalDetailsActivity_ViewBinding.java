/*
 * Connects each SuperTextView field of PersonalDetailsActivity to its view in the layout and later
 * releases those references. The constructor looks up eight ids under source and casts each one,
 * failing if an id is missing or holds another view class. unbind clears the stored target first
 * and then nulls every field, so a second call finds no target and throws.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class PersonalDetailsActivity_ViewBinding implements Unbinder {
  private PersonalDetailsActivity target;

  @UiThread
  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view is not a
    // SuperTextView.
    target.stNickName = Utils.findRequiredViewAsType(source, R.id.st_nickName, "field 'stNickName'", SuperTextView.class);
    target.stPhone = Utils.findRequiredViewAsType(source, R.id.st_phone, "field 'stPhone'", SuperTextView.class);
    target.stSex = Utils.findRequiredViewAsType(source, R.id.st_sex, "field 'stSex'", SuperTextView.class);
    target.stBirth = Utils.findRequiredViewAsType(source, R.id.st_birth, "field 'stBirth'", SuperTextView.class);
    target.stPresentAddress = Utils.findRequiredViewAsType(source, R.id.st_presentAddress, "field 'stPresentAddress'", SuperTextView.class);
    target.stCarType = Utils.findRequiredViewAsType(source, R.id.st_carType, "field 'stCarType'", SuperTextView.class);
    target.stType = Utils.findRequiredViewAsType(source, R.id.st_type, "field 'stType'", SuperTextView.class);
    target.stEducation = Utils.findRequiredViewAsType(source, R.id.st_education, "field 'stEducation'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailsActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stNickName = null;
    target.stPhone = null;
    target.stSex = null;
    target.stBirth = null;
    target.stPresentAddress = null;
    target.stCarType = null;
    target.stType = null;
    target.stEducation = null;
  }
}
