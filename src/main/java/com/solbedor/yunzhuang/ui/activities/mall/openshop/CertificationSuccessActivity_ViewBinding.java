/*
 * Connects CertificationSuccessActivity to its layout. The constructor finds the next button and
 * the two text views by ID, stores them in the activity's fields and sends next-button clicks to
 * onViewClicked. unbind undoes this and may run only once.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class CertificationSuccessActivity_ViewBinding implements Unbinder {
  private CertificationSuccessActivity target;

  private View viewStNext;

  @UiThread
  public CertificationSuccessActivity_ViewBinding(final CertificationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the ID is absent from source, so a layout
    // change fails here rather than later.
    view = Utils.findRequiredView(source, R.id.st_next, "field 'stNext' and method 'onViewClicked'");
    target.stNext = Utils.castView(view, R.id.st_next, "field 'stNext'", SuperTextView.class);
    viewStNext = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so
    // the next screen is not launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.stUserName = Utils.findRequiredViewAsType(source, R.id.st_userName, "field 'stUserName'", SuperTextView.class);
    target.stIdCardNo = Utils.findRequiredViewAsType(source, R.id.st_idCardNo, "field 'stIdCardNo'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call reach the exception above.
    this.target = null;

    target.stNext = null;
    target.stUserName = null;
    target.stIdCardNo = null;

    viewStNext.setOnClickListener(null);
    viewStNext = null;
  }
}
