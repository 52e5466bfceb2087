/*
 * Assigns PreviewVideoActivity's player field from the layout and clears it again on unbind. The
 * lookup throws, naming the field, if the detail_player view is missing or is not a
 * VlogDetailsPlayerView.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  private PreviewVideoActivity target;

  @UiThread
  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target, View source) {
    this.target = target;

    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", VlogDetailsPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewVideoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
  }
}
