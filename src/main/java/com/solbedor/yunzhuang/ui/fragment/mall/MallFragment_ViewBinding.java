/*
 * Looks up the mall fragment's views by id in the inflated layout, assigns them to its fields and
 * routes taps on four views to onViewClicked through debouncing listeners. The clickable views are
 * kept in fields only so unbind can detach their listeners. Unbind runs once: it nulls the
 * target's fields and listeners, and a second call throws.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.RoundedBanner;
import com.solbedor.yunzhuang.R;

/**
 * Returned as the Unbinder from ButterKnife.bind in createContentView.
 */
public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  private View addressView;

  private View searchFrameView;

  private View sellerView;

  private View shoppingCartView;

  /**
   * Each required lookup throws IllegalStateException if the id is missing or the view has the
   * wrong type, naming the field or method in the message.
   */
  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RoundedBanner.class);
    // st_address is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.st_address, "field 'st_address' and method 'onViewClicked'");
    target.st_address = Utils.castView(view, R.id.st_address, "field 'st_address'", TextView.class);
    addressView = view;
    // The debouncing listener drops taps that arrive together, so one tap does not open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.st_searchFrame, "method 'onViewClicked'");
    searchFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seller, "method 'onViewClicked'");
    sellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_shoppingcart, "method 'onViewClicked'");
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.banner = null;
    target.st_address = null;
    target.refreshLayout = null;

    // Listeners are removed so the views stop holding references to the fragment.
    addressView.setOnClickListener(null);
    addressView = null;
    searchFrameView.setOnClickListener(null);
    searchFrameView = null;
    sellerView.setOnClickListener(null);
    sellerView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
  }
}
