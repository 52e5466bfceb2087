/*
 * Binds InviteFriendsActivity's QR image, logo and code views into its fields and gives the share
 * and copy views debounced listeners that call onViewClicked. The two click views are kept only in
 * this object, so unbind can clear the activity's fields and detach both listeners. A second
 * unbind throws.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View ivInvitationView;

  private View tvCopyView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_QRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'iv_QRCode'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", RoundedImageView.class);
    target.tv_invitation_code = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tv_invitation_code'", SuperTextView.class);
    // This view is a click source only, with no activity field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_invitation, "method 'onViewClicked'");
    ivInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the share view, the copy view is a click source with no matching field.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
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
    InviteFriendsActivity target = this.target;
    // A cleared target means unbind already ran; running it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_QRCode = null;
    target.iv_logo = null;
    target.tv_invitation_code = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    ivInvitationView.setOnClickListener(null);
    ivInvitationView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
