/*
 * ButterKnife binding for CollectInformationFragment. The constructor fills recyclerView and
 * refreshLayout from the inflated view, and unbind nulls them. ButterKnife.bind in the fragment's
 * initView creates it and returns it as the Unbinder.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class CollectInformationFragment_ViewBinding implements Unbinder {
  private CollectInformationFragment target;

  @UiThread
  public CollectInformationFragment_ViewBinding(CollectInformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is another type; the quoted
    // text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectInformationFragment target = this.target;
    // A repeated unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
