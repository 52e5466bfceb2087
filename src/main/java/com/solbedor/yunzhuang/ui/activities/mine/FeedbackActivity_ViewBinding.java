/*
 * Connects FeedbackActivity's annotated fields to views in the given layout and routes clicks from
 * three close icons and the save button to onViewClicked. The constructor looks up each view by
 * ID, failing with an exception if the view is missing or of the wrong type. It also keeps its own
 * reference to every clickable view. unbind reverses this: it nulls the activity's fields and
 * detaches each listener, and it can succeed only once.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * call is detected.
   */
  private FeedbackActivity target;

  /**
   * Kept apart from target.ivClose so the listener can still be removed after the activity's
   * fields are nulled.
   */
  private View ivCloseView;

  private View ivClosesView;

  private View ivClosessView;

  private View stSaveView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.et_inputCode is absent or is not an EditText; the
    // description string names the field in that error.
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_inputCode, "field 'etInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession before it
    // re-enables itself, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_inputContent, "field 'etInputContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_closes, "field 'ivCloses' and method 'onViewClicked'");
    target.ivCloses = Utils.castView(view, R.id.iv_closes, "field 'ivCloses'", ImageView.class);
    ivClosesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_inputPhone, "field 'etInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_closess, "field 'ivClosess' and method 'onViewClicked'");
    target.ivClosess = Utils.castView(view, R.id.iv_closess, "field 'ivClosess'", ImageView.class);
    ivClosessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    stSaveView = view;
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
    FeedbackActivity target = this.target;
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputCode = null;
    target.ivClose = null;
    target.etInputContent = null;
    target.ivCloses = null;
    target.etInputPhone = null;
    target.ivClosess = null;
    target.stSave = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivClosesView.setOnClickListener(null);
    ivClosesView = null;
    ivClosessView.setOnClickListener(null);
    ivClosessView = null;
    stSaveView.setOnClickListener(null);
    stSaveView = null;
  }
}
