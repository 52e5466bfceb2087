/*
 * Butter Knife view binding for CityAddressActivity. The constructor finds six views by ID in the
 * source view and stores each in the matching activity field. unbind clears those fields and the
 * saved target.
 */
package com.solbedor.yunzhuang.ui.activities.homeaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.solbedor.yunzhuang.R;

public class CityAddressActivity_ViewBinding implements Unbinder {
  private CityAddressActivity target;

  @UiThread
  public CityAddressActivity_ViewBinding(CityAddressActivity target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view has another type, and the error message names the
    // field.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.mSuperTextViewCode = Utils.findRequiredViewAsType(source, R.id.mSuperTextViewCode, "field 'mSuperTextViewCode'", SuperTextView.class);
    target.mSTViewCity = Utils.findRequiredViewAsType(source, R.id.mSTViewCity, "field 'mSTViewCity'", SuperTextView.class);
    target.mSTViewLocation = Utils.findRequiredViewAsType(source, R.id.mSTViewLocation, "field 'mSTViewLocation'", SuperTextView.class);
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHistory, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.mSuperTextViewCode = null;
    target.mSTViewCity = null;
    target.mSTViewLocation = null;
    target.mRecyclerViewHistory = null;
    target.indexBar = null;
  }
}
