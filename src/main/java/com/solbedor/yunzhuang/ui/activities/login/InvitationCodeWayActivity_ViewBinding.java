/*
 * Connects InvitationCodeWayActivity to its layout: the constructor looks up three required views
 * in source and stores iv_back into the activity's ivBack field. It gives each of the three a
 * debouncing listener that calls onViewClicked. It keeps the views so that unbind can later detach
 * the listeners and clear the activity's field.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class InvitationCodeWayActivity_ViewBinding implements Unbinder {
  private InvitationCodeWayActivity target;

  private View ivBackView;

  private View copyOpenView;

  private View reqInvitationCodeView;

  @UiThread
  public InvitationCodeWayActivity_ViewBinding(final InvitationCodeWayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // st_copy_open has no field in the activity, so only the View is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.st_copy_open, "method 'onViewClicked'");
    copyOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_req_icode, "method 'onViewClicked'");
    reqInvitationCodeView = view;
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
    InvitationCodeWayActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the cleanup makes a repeated call fail fast instead of
    // clearing things again.
    this.target = null;

    target.ivBack = null;

    // Detaching the listeners cuts their link to the activity, so the views no longer keep it
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    copyOpenView.setOnClickListener(null);
    copyOpenView = null;
    reqInvitationCodeView.setOnClickListener(null);
    reqInvitationCodeView = null;
  }
}
