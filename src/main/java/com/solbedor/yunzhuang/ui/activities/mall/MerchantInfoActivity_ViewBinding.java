/*
 * Assigns MerchantInfoActivity's seven view fields from views looked up by id in a source view,
 * and sends clicks on the date view to the activity's no-argument onViewClicked. The date view is
 * kept so that unbind can remove its listener. unbind clears the target's fields and may be called
 * only once, because a second call throws.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class MerchantInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null value means the bindings are cleared.
   */
  private MerchantInfoActivity target;

  private View dateTimeView;

  @UiThread
  public MerchantInfoActivity_ViewBinding(MerchantInfoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.stTitle = Utils.findRequiredViewAsType(source, R.id.st_title, "field 'stTitle'", SuperTextView.class);
    // If the id is missing from the layout, the required lookup throws an exception naming the
    // field and the method instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.st_dateTime, "field 'stDateTime' and method 'onViewClicked'");
    target.stDateTime = Utils.castView(view, R.id.st_dateTime, "field 'stDateTime'", SuperTextView.class);
    dateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The click is debounced, and the handler takes no view argument because the date view is
        // the only view wired to it.
        target.onViewClicked();
      }
    });
    target.stShopName = Utils.findRequiredViewAsType(source, R.id.st_shopName, "field 'stShopName'", SuperTextView.class);
    target.stName = Utils.findRequiredViewAsType(source, R.id.st_name, "field 'stName'", SuperTextView.class);
    target.stPhone = Utils.findRequiredViewAsType(source, R.id.st_phone, "field 'stPhone'", SuperTextView.class);
    target.stAddress = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'stAddress'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantInfoActivity target = this.target;
    // Checked first so that a repeated unbind fails clearly instead of dereferencing a null
    // dateTimeView.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.stTitle = null;
    target.stDateTime = null;
    target.stShopName = null;
    target.stName = null;
    target.stPhone = null;
    target.stAddress = null;

    dateTimeView.setOnClickListener(null);
    dateTimeView = null;
  }
}
