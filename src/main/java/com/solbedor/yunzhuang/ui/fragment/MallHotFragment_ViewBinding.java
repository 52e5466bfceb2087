/*
 * ButterKnife view binding for MallHotFragment: the constructor looks up rv_goods and
 * refreshLayout in the given view, and unbind clears both fields so the fragment drops its view
 * references.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MallHotFragment_ViewBinding implements Unbinder {
  private MallHotFragment target;

  @UiThread
  public MallHotFragment_ViewBinding(MallHotFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type, naming the field in
    // its message.
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallHotFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_goods = null;
    target.refreshLayout = null;
  }
}
