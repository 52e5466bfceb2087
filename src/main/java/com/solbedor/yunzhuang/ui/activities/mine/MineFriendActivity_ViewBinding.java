/*
 * Fills MineFriendActivity's four bound view fields from the given layout root and sends clicks on
 * the search frame to onViewClicked. unbind later nulls those fields, removes the listener and
 * drops the activity reference.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MineFriendActivity_ViewBinding implements Unbinder {
  private MineFriendActivity target;

  private View searchFrameView;

  @UiThread
  public MineFriendActivity_ViewBinding(final MineFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    view = Utils.findRequiredView(source, R.id.st_searchFrame, "field 'stSearchFrame' and method 'onViewClicked'");
    target.stSearchFrame = Utils.castView(view, R.id.st_searchFrame, "field 'stSearchFrame'", SuperTextView.class);
    // Kept only so unbind can remove the click listener later.
    searchFrameView = view;
    // Debounced, so a burst of taps does not open the search screen several times.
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
    MineFriendActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mIndexBar = null;
    target.stSearchFrame = null;

    searchFrameView.setOnClickListener(null);
    searchFrameView = null;
  }
}
