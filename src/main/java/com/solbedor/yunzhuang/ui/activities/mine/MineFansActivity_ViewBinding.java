/*
 * Fills MineFansActivity's five view fields from a root view and sends delete-icon clicks to
 * onViewClicked. Clicks go through DebouncingOnClickListener, which ignores clicks arriving too
 * close together. The icon view is kept in viewIvDelete so unbind can remove its listener. unbind
 * clears every field and works once; a second call throws because target is nulled first.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MineFansActivity_ViewBinding implements Unbinder {
  private MineFansActivity target;

  private View viewIvDelete;

  @UiThread
  public MineFansActivity_ViewBinding(final MineFansActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    // The icon is first found as a plain View because it serves both as a field and as a click
    // source; castView then checks its type, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.view = null;
    target.recyclerView = null;
    target.ivDelete = null;
    target.refreshLayout = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
