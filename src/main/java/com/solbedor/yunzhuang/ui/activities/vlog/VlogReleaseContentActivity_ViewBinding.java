/*
 * Connects VlogReleaseContentActivity's three view fields to its layout and routes both buttons'
 * clicks to its onViewClicked. The constructor looks each view up in source and throws
 * IllegalStateException if an id is missing or of the wrong class. unbind reverses this exactly
 * once.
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

public class VlogReleaseContentActivity_ViewBinding implements Unbinder {
  private VlogReleaseContentActivity target;

  /**
   * Kept only so unbind can detach the listeners; the activity's own fields are nulled separately.
   */
  private View sureView;

  private View cancelView;

  @UiThread
  public VlogReleaseContentActivity_ViewBinding(VlogReleaseContentActivity target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
    target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", SuperTextView.class);
    sureView = view;
    // The anonymous listener holds the constructor's target, so it keeps forwarding clicks until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_cancel, "field 'stCancel' and method 'onViewClicked'");
    target.stCancel = Utils.castView(view, R.id.st_cancel, "field 'stCancel'", SuperTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VlogReleaseContentActivity target = this.target;
    // A second unbind throws here because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.stSure = null;
    target.stCancel = null;

    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
