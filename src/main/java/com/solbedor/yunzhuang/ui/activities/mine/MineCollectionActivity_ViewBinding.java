/*
 * Attaches MineCollectionActivity's indicator and fragment container to its fields by id, failing
 * when either id is absent from source. No click listeners are installed. unbind clears both
 * fields and drops the target, and a second call throws because the target is already null.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineCollectionActivity_ViewBinding implements Unbinder {
  private MineCollectionActivity target;

  @UiThread
  public MineCollectionActivity_ViewBinding(MineCollectionActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails during binding.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.fragmentContainer = null;
  }
}
