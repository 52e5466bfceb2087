/*
 * Connects CommonSiteActivity's two annotated fields to views in its layout and clears them again
 * on unbind. The constructor looks each view up by id, and unbind releases both fields and the
 * activity reference.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommonSiteActivity_ViewBinding implements Unbinder {
  private CommonSiteActivity target;

  @UiThread
  public CommonSiteActivity_ViewBinding(CommonSiteActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not of the expected type, so a
    // layout change fails at bind time and not later.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSiteActivity target = this.target;
    // A second unbind fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before clearing the fields, so the binding no longer holds the activity.
    this.target = null;

    target.magicIndicator = null;
    target.fragmentContainer = null;
  }
}
