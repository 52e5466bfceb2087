/*
 * Binds VlogShootVideoActivity's views into its fields, routes clicks on four of them to
 * onViewClicked, and undoes all of it in unbind. The constructor looks up each view in source by
 * id, casts it to the field's type and wraps the click handler in a DebouncingOnClickListener. The
 * four clickable views are also kept here, so unbind can detach their listeners after clearing the
 * target's fields.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.wonderkiln.camerakit.CameraView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.CircularProgressView;

public class VlogShootVideoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, a second unbind throws.
   */
  private VlogShootVideoActivity target;

  /**
   * Held only so unbind can remove the click listener; the other three View fields serve the same
   * purpose.
   */
  private View flashlightView;

  private View nextView;

  private View backView;

  private View rotateView;

  @UiThread
  public VlogShootVideoActivity_ViewBinding(final VlogShootVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has a different type.
    target.cameraKitView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraKitView'", CameraView.class);
    // One lookup serves both the ivFlashlight field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_flashlight, "field 'ivFlashlight' and method 'onViewClicked'");
    target.ivFlashlight = Utils.castView(view, R.id.iv_flashlight, "field 'ivFlashlight'", ImageView.class);
    flashlightView = view;
    // Debouncing drops clicks that come right after one already handled, then forwards the clicked
    // view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", SuperTextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShoot = Utils.findRequiredViewAsType(source, R.id.iv_shoot, "field 'ivShoot'", ImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
    target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'ivRotate' and method 'onViewClicked'");
    target.ivRotate = Utils.castView(view, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    rotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VlogShootVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any later use of these fields in the activity fails with a null pointer.
    target.cameraKitView = null;
    target.ivFlashlight = null;
    target.ivNext = null;
    target.ivBack = null;
    target.ivShoot = null;
    target.progressView = null;
    target.clBottomMainLayout = null;
    target.ivRotate = null;

    // Listeners are detached before the references are dropped, so clicks no longer reach the
    // unbound activity.
    flashlightView.setOnClickListener(null);
    flashlightView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
  }
}
