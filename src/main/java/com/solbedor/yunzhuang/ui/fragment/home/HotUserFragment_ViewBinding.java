/*
 * Finds the fragment's search field, list, delete icon, the view with id view and the refresh
 * layout in the inflated view, and stores them in the fragment's fields. The delete icon also gets
 * a debounced click listener that calls onViewClicked. The icon is kept in this binding so unbind
 * can remove that listener after clearing the fields.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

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

public class HotUserFragment_ViewBinding implements Unbinder {
  private HotUserFragment target;

  private View deleteView;

  @UiThread
  public HotUserFragment_ViewBinding(final HotUserFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Stored as a plain View, so no cast or type check happens.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    // Found as a plain View first so one reference serves the cast field, the kept deleteView and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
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
    HotUserFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.view = null;
    target.recyclerView = null;
    target.ivDelete = null;
    target.refreshLayout = null;

    // Removing the listener drops its hold on the fragment.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
