/*
 * Finds every required view of NickNameActivity in the given root and stores it on the activity's
 * fields. The close and save views are also hooked to onViewClicked through debouncing listeners,
 * and those views are kept here so unbind can detach them. A second unbind throws.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import me.grantland.widget.AutofitTextView;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View ivCloseView;

  private View stSaveView;

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvNickNameKey = Utils.findRequiredViewAsType(source, R.id.tv_nickNameKey, "field 'tvNickNameKey'", AutofitTextView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_inputCode, "field 'etInputCode'", EditText.class);
    // One lookup serves both the ivClose field and the click hookup. The description text names
    // both uses, so a failed lookup reports which ones are affected.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored on the activity.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clInputCode = Utils.findRequiredViewAsType(source, R.id.cl_inputCode, "field 'clInputCode'", ConstraintLayout.class);
    // Same pattern as the close icon: the view is found once, cast to SuperTextView for stSave,
    // and kept in stSaveView so unbind can detach its listener.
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
    // The target is copied to a local so that clearing this.target first still leaves its fields
    // reachable for nulling.
    NickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickNameKey = null;
    target.etInputCode = null;
    target.ivClose = null;
    target.clInputCode = null;
    target.stSave = null;

    // Detaching the listeners stops their references to the target, and nulling the stored views
    // releases them too.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    stSaveView.setOnClickListener(null);
    stSaveView = null;
  }
}
