/*
 * Attaches the views in MineAttentionActivity's layout to its fields. The constructor finds each
 * id in source and casts it to the field's type, failing when a required view is absent. It also
 * routes clicks on iv_delete to onViewClicked through a DebouncingOnClickListener. unbind clears
 * every field and the listener and keeps no target. A second call throws, so each binder can be
 * unbound only once.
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

public class MineAttentionActivity_ViewBinding implements Unbinder {
  private MineAttentionActivity target;

  /**
   * Kept only so that unbind can detach the click listener it installed.
   */
  private View ivDeleteView;

  @UiThread
  public MineAttentionActivity_ViewBinding(final MineAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
    // clears the search box only once.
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
    MineAttentionActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.view = null;
    target.recyclerView = null;
    target.ivDelete = null;
    target.refreshLayout = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
