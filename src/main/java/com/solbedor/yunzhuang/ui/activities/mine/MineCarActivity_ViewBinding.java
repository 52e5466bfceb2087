/*
 * Attaches the six views of MineCarActivity's layout to its fields by id, failing when any
 * required id is absent from source. Both iv_close and st_commit send clicks to the same
 * onViewClicked(View) through debouncing listeners, passing the tapped view so that the activity
 * can switch on its id. The two clickable views are kept in fields so that unbind can remove their
 * listeners. unbind also clears every activity field and drops the target, and a second call
 * throws.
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

public class MineCarActivity_ViewBinding implements Unbinder {
  private MineCarActivity target;

  /**
   * Retained only so that unbind can remove the clear button's click listener.
   */
  private View ivCloseView;

  /**
   * Retained only so that unbind can remove the commit button's click listener.
   */
  private View stCommitView;

  @UiThread
  public MineCarActivity_ViewBinding(final MineCarActivity target, View source) {
    this.target = target;

    View view;
    target.tvNickNameKey = Utils.findRequiredViewAsType(source, R.id.tv_nickNameKey, "field 'tvNickNameKey'", AutofitTextView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_inputCode, "field 'etInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so that onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(v);
      }
    });
    target.clInputCode = Utils.findRequiredViewAsType(source, R.id.cl_inputCode, "field 'clInputCode'", ConstraintLayout.class);
    target.stContent = Utils.findRequiredViewAsType(source, R.id.st_content, "field 'stContent'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.st_commit, "field 'stCommit' and method 'onViewClicked'");
    target.stCommit = Utils.castView(view, R.id.st_commit, "field 'stCommit'", SuperTextView.class);
    stCommitView = view;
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
    MineCarActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickNameKey = null;
    target.etInputCode = null;
    target.ivClose = null;
    target.clInputCode = null;
    target.stContent = null;
    target.stCommit = null;

    // Both listeners are detached so that the views no longer call into the released activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    stCommitView.setOnClickListener(null);
    stCommitView = null;
  }
}
