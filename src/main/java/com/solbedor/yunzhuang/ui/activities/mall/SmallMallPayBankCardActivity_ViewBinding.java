/*
 * Binds the bank card payment screen's views with ButterKnife. The constructor looks up three
 * SuperTextViews for the bank details, the NestedScrollView and the copy button inside `source`,
 * and stores them in the target's fields. Clicks on `st_copy` and `mStvUpload` are routed to
 * `target.onViewClicked`. `unbind` reverses all of this.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class SmallMallPayBankCardActivity_ViewBinding implements Unbinder {
  private SmallMallPayBankCardActivity target;

  /**
   * Kept so that unbind can detach the click listener from the copy button.
   */
  private View viewStCopy;

  /**
   * The upload view is held only here. The target has no field for it and only receives its
   * clicks.
   */
  private View viewUpload;

  @UiThread
  public SmallMallPayBankCardActivity_ViewBinding(final SmallMallPayBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.stBankName = Utils.findRequiredViewAsType(source, R.id.st_bankName, "field 'stBankName'", SuperTextView.class);
    target.stBankAccountName = Utils.findRequiredViewAsType(source, R.id.st_bankAccountName, "field 'stBankAccountName'", SuperTextView.class);
    target.stBankPayNumber = Utils.findRequiredViewAsType(source, R.id.st_bankPayNumber, "field 'stBankPayNumber'", SuperTextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // `findRequiredView` throws with this description if the id is missing from the layout.
    // `castView` then checks that the view is a SuperTextView before assigning it.
    view = Utils.findRequiredView(source, R.id.st_copy, "field 'stCopy' and method 'onViewClicked'");
    target.stCopy = Utils.castView(view, R.id.st_copy, "field 'stCopy'", SuperTextView.class);
    viewStCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // `mStvUpload` is looked up only to attach a listener. Both buttons share one handler, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mStvUpload, "method 'onViewClicked'");
    viewUpload = view;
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
    SmallMallPayBankCardActivity target = this.target;
    // A second `unbind` throws here, because `target` is cleared before anything else is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stBankName = null;
    target.stBankAccountName = null;
    target.stBankPayNumber = null;
    target.nestedScrollView = null;
    target.stCopy = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer reference the activity.
    viewStCopy.setOnClickListener(null);
    viewStCopy = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
  }
}
