/*
 * Connects the activity's five annotated fields to views found in the given source view and sends
 * clicks on the edit and confirm buttons to onViewClicked. Both click listeners are debouncing, so
 * rapid repeat taps are filtered. unbind releases the fields and listeners and may be called only
 * once.
 */
package com.solbedor.yunzhuang.ui.activities.editspecifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class EditGoodsSpecificationsActivity_ViewBinding implements Unbinder {
  private EditGoodsSpecificationsActivity target;

  private View stvEditView;

  private View tvSelView;

  @UiThread
  public EditGoodsSpecificationsActivity_ViewBinding(final EditGoodsSpecificationsActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type fails, with the quoted field
    // name in the message.
    target.rvSpecification = Utils.findRequiredViewAsType(source, R.id.rv_specification, "field 'rvSpecification'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_edit, "field 'stvEdit' and method 'onViewClicked'");
    target.stvEdit = Utils.castView(view, R.id.stv_edit, "field 'stvEdit'", SuperTextView.class);
    // The clickable views are kept so that unbind can detach their listeners after the fields are
    // nulled.
    stvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvPriceInventory = Utils.findRequiredViewAsType(source, R.id.rv_price_inventory, "field 'rvPriceInventory'", RecyclerView.class);
    target.llPriceInventory = Utils.findRequiredViewAsType(source, R.id.ll_price_inventory, "field 'llPriceInventory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sel, "field 'tvSel' and method 'onViewClicked'");
    target.tvSel = Utils.castView(view, R.id.tv_sel, "field 'tvSel'", SuperTextView.class);
    tvSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGoodsSpecificationsActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpecification = null;
    target.stvEdit = null;
    target.rvPriceInventory = null;
    target.llPriceInventory = null;
    target.tvSel = null;

    stvEditView.setOnClickListener(null);
    stvEditView = null;
    tvSelView.setOnClickListener(null);
    tvSelView = null;
  }
}
