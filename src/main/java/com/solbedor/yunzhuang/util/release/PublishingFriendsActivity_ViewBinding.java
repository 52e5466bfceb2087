/*
 * Butter Knife binder for PublishingFriendsActivity. The constructor fills the search box, list,
 * refresh layout and index bar fields from the source layout, and wires the search box and back
 * button to onViewClicked through debouncing click listeners. unbind clears those fields and
 * listeners and can run only once.
 */
package com.solbedor.yunzhuang.util.release;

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

public class PublishingFriendsActivity_ViewBinding implements Unbinder {
  private PublishingFriendsActivity target;

  private View searchFrameView;

  private View backView;

  @UiThread
  public PublishingFriendsActivity_ViewBinding(final PublishingFriendsActivity target,
      View source) {
    this.target = target;

    View view;
    // The search box is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.st_searchFrame, "field 'stSearchFrame' and method 'onViewClicked'");
    target.stSearchFrame = Utils.castView(view, R.id.st_searchFrame, "field 'stSearchFrame'", SuperTextView.class);
    searchFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views get no listener; findRequiredViewAsType throws if one is missing or is of
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    // The back button is bound only for clicks and is never stored in an activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    PublishingFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stSearchFrame = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mIndexBar = null;

    // Detaching the listeners keeps the views from holding on to the activity after unbind.
    searchFrameView.setOnClickListener(null);
    searchFrameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
