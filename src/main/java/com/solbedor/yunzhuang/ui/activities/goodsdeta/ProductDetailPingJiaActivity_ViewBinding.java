/*
 * Connects ProductDetailPingJiaActivity to its layout: the constructor finds the two views by id
 * under the given root and stores them in the activity's fields, and unbind clears those fields
 * and drops the activity reference.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class ProductDetailPingJiaActivity_ViewBinding implements Unbinder {
  private ProductDetailPingJiaActivity target;

  @UiThread
  public ProductDetailPingJiaActivity_ViewBinding(ProductDetailPingJiaActivity target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type, and the message
    // names the field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailPingJiaActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
