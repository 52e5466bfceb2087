/*
 * Binds CircleMutualHelpFragment's list, refresh layout and editor icon by id, and routes taps on
 * the icon through a DebouncingOnClickListener to onViewClicked. unbind nulls the three fields,
 * removes the listener from the stored icon view and drops the fragment reference. A second unbind
 * throws IllegalStateException because the target is already null.
 */
package com.solbedor.yunzhuang.ui.fragment.find.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class CircleMutualHelpFragment_ViewBinding implements Unbinder {
  private CircleMutualHelpFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's iv_editor field has been
   * nulled.
   */
  private View editorView;

  @UiThread
  public CircleMutualHelpFragment_ViewBinding(final CircleMutualHelpFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Found as a plain View because it backs both a field and a click method; castView then checks
    // that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_editor, "field 'iv_editor' and method 'onViewClicked'");
    target.iv_editor = Utils.castView(view, R.id.iv_editor, "field 'iv_editor'", ImageView.class);
    editorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMutualHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.iv_editor = null;

    editorView.setOnClickListener(null);
    editorView = null;
  }
}
