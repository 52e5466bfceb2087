/*
 * Connects VlogCommentActivity to its layout. The edit text and both buttons are found under the
 * source view and assigned to the activity's fields. Each button gets a debounced listener that
 * calls the activity's onViewClicked. The buttons are also held locally so unbind can detach their
 * listeners once the fields are nulled. A second unbind call raises IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class VlogCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the guard treats null as already unbound.
   */
  private VlogCommentActivity target;

  /**
   * Retained only so unbind can remove this button's click listener.
   */
  private View sureView;

  private View cancelView;

  @UiThread
  public VlogCommentActivity_ViewBinding(final VlogCommentActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // The description text covers both the field and the click method, since this one lookup
    // serves both bindings.
    view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
    // Throws if the view found for st_sure is not a SuperTextView.
    target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", SuperTextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_cancel, "field 'stCancel' and method 'onViewClicked'");
    target.stCancel = Utils.castView(view, R.id.st_cancel, "field 'stCancel'", SuperTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VlogCommentActivity target = this.target;
    // Stops a repeated unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.stSure = null;
    target.stCancel = null;

    // Detaching matters because each anonymous listener keeps a reference to target.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
