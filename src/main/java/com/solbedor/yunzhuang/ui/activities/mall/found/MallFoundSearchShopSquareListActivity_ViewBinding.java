/*
 * Binds MallFoundSearchShopSquareListActivity's three view fields by id. Clicks on the search and
 * back views go to onViewClicked through ButterKnife's debouncing listener. The two click views
 * are kept so unbind can detach their listeners. unbind nulls the fields, and a second call
 * throws.
 */
package com.solbedor.yunzhuang.ui.activities.mall.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MallFoundSearchShopSquareListActivity_ViewBinding implements Unbinder {
  private MallFoundSearchShopSquareListActivity target;

  private View viewSearch;

  private View viewBack;

  @UiThread
  public MallFoundSearchShopSquareListActivity_ViewBinding(
      final MallFoundSearchShopSquareListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message, so the layout must contain all three views.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rv_seller = Utils.findRequiredViewAsType(source, R.id.rv_seller, "field 'rv_seller'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // Both listeners forward to the one onViewClicked, which tells the clicks apart by view id.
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
    MallFoundSearchShopSquareListActivity target = this.target;
    // target is cleared before anything else, so any later call ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rv_seller = null;
    target.refreshLayout = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
