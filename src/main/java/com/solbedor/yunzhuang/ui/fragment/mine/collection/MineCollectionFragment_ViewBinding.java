/*
 * ButterKnife binding for MineCollectionFragment: the constructor finds the indicator and the
 * fragment container in the given view and assigns them to the fragment, and unbind clears both
 * fields again.
 */
package com.solbedor.yunzhuang.ui.fragment.mine.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineCollectionFragment_ViewBinding implements Unbinder {
  private MineCollectionFragment target;

  @UiThread
  public MineCollectionFragment_ViewBinding(MineCollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionFragment target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.fragmentContainer = null;
  }
}
