/*
 * Connects SmManagementActivity's view fields to its layout and sends clicks on three views to its
 * onViewClicked(View) method. Views with a click handler are also kept here so that unbind can
 * detach their listeners. unbind can run once; a second call throws.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SmManagementActivity_ViewBinding implements Unbinder {
  private SmManagementActivity managementActivity;

  private View addGoodsView;

  private View clickView;

  private View filterView;

  @UiThread
  public SmManagementActivity_ViewBinding(SmManagementActivity activity, View source) {
    this.managementActivity = activity;
    activity.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    activity.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    View view;
    // st_addGoods is both stored in the activity and given a click listener; its click opens the
    // add-goods screen.
    view = Utils.findRequiredView(source, R.id.st_addGoods, "field 'stAddGoods' and method 'onViewClicked'");
    activity.stAddGoods = Utils.castView(view, R.id.st_addGoods, "field 'stAddGoods'", SuperTextView.class);
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.rl_filter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    activity.iv_l = Utils.findRequiredViewAsType(source, R.id.iv_l, "field 'iv_l'", ImageView.class);
    activity.tv_asc = Utils.findRequiredViewAsType(source, R.id.tv_asc, "field 'tv_asc'", TextView.class);
    activity.et_searchFrame = Utils.findRequiredViewAsType(source, R.id.et_searchFrame, "field 'et_searchFrame'", EditText.class);
    // v_click and rl have no activity field. They are looked up only to attach listeners, and
    // onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.v_click, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    // filterView holds the R.id.rl view. In onViewClicked that id flips the sort order, while
    // v_click opens the category popup.
    view = Utils.findRequiredView(source, R.id.rl, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls every activity field the constructor set and detaches all three listeners, so these
   * views no longer reach the activity through them. It throws IllegalStateException if it has
   * already run.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmManagementActivity activity = this.managementActivity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.managementActivity = null;

    activity.magicIndicator = null;
    activity.fragmentContainer = null;
    activity.stAddGoods = null;
    activity.rl_filter = null;
    activity.iv_l = null;
    activity.tv_asc = null;
    activity.et_searchFrame = null;

    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
