/*
 * Binds the nine view fields of the contact-settings activity to views found in a layout tree and
 * routes clicks on five of them to the activity's onViewClicked, in the form ButterKnife uses for
 * its binding classes. The five clickable views are also kept here so unbind can remove their
 * listeners after the activity's fields have been cleared. unbind is allowed once; it nulls the
 * fields, detaches the listeners and releases the target.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class DataSetActivity_ViewBinding implements Unbinder {
  private DataSetActivity target;

  private View viewStSetRemark;

  private View viewStDetails;

  private View viewStReport;

  private View viewStUnFollow;

  private View viewStUnFriend;

  /**
   * Throws IllegalStateException if any of these ids is missing under source or holds a different
   * view type, naming the field or method from the description string.
   */
  @UiThread
  public DataSetActivity_ViewBinding(final DataSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.st_setRemark, "field 'stSetRemark' and method 'onViewClicked'");
    target.stSetRemark = Utils.castView(view, R.id.st_setRemark, "field 'stSetRemark'", SuperTextView.class);
    viewStSetRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view1 and view2 are declared as plain View, so no cast check is needed.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.st_details, "field 'stDetails' and method 'onViewClicked'");
    target.stDetails = Utils.castView(view, R.id.st_details, "field 'stDetails'", SuperTextView.class);
    viewStDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.st_report, "field 'stReport' and method 'onViewClicked'");
    target.stReport = Utils.castView(view, R.id.st_report, "field 'stReport'", SuperTextView.class);
    viewStReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_unFollow, "field 'stUnFollow' and method 'onViewClicked'");
    target.stUnFollow = Utils.castView(view, R.id.st_unFollow, "field 'stUnFollow'", SuperTextView.class);
    viewStUnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_unFriend, "field 'stUnFriend' and method 'onViewClicked'");
    target.stUnFriend = Utils.castView(view, R.id.st_unFriend, "field 'stUnFriend'", SuperTextView.class);
    viewStUnFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_show_pop is bound only as the anchor the unfriend popup attaches to; it gets no listener.
    target.stNickName = Utils.findRequiredViewAsType(source, R.id.st_nickName, "field 'stNickName'", SuperTextView.class);
    target.ll_show_pop = Utils.findRequiredViewAsType(source, R.id.ll_show_pop, "field 'll_show_pop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSetActivity target = this.target;
    // Guards against a second unbind; target is nulled right after so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stSetRemark = null;
    target.view1 = null;
    target.stDetails = null;
    target.view2 = null;
    target.stReport = null;
    target.stUnFollow = null;
    target.stUnFriend = null;
    target.stNickName = null;
    target.ll_show_pop = null;

    // Listeners are removed through the binding's own references because the matching activity
    // fields were just set to null.
    viewStSetRemark.setOnClickListener(null);
    viewStSetRemark = null;
    viewStDetails.setOnClickListener(null);
    viewStDetails = null;
    viewStReport.setOnClickListener(null);
    viewStReport = null;
    viewStUnFollow.setOnClickListener(null);
    viewStUnFollow = null;
    viewStUnFriend.setOnClickListener(null);
    viewStUnFriend = null;
  }
}
