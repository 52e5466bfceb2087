/*
 * Connects ShopEditActivity's fields to the views in its layout and routes clicks to it. The
 * constructor looks each view up by id in source, assigns it to the matching activity field and,
 * for five clickable views, installs a DebouncingOnClickListener that calls onViewClicked. Utils
 * throws if a required view is missing or has the wrong type. unbind reverses all of this once,
 * clearing the fields and listeners, and throws if it is called again.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class ShopEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second call is
   * detected.
   */
  private ShopEditActivity target;

  /**
   * The clickable views are kept here separately so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View rlCityView;

  private View rlShopCoverView;

  private View ivHeaderView;

  private View stCommitView;

  private View tvLocationView;

  @UiThread
  public ShopEditActivity_ViewBinding(final ShopEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message thrown when rl_city is missing.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A view with no click handler is looked up and cast in a single call.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_cover, "field 'rlShopCover' and method 'onViewClicked'");
    target.rlShopCover = Utils.castView(view, R.id.rl_shop_cover, "field 'rlShopCover'", RelativeLayout.class);
    rlShopCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.etShop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'etShop'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_commit, "field 'stCommit' and method 'onViewClicked'");
    target.stCommit = Utils.castView(view, R.id.st_commit, "field 'stCommit'", SuperTextView.class);
    stCommitView = view;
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
    ShopEditActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCity = null;
    target.tvCity = null;
    target.ivHeader = null;
    target.rlShopCover = null;
    target.tvShopname = null;
    target.etShop = null;
    target.tvLocation = null;
    target.etName = null;
    target.etMobile = null;
    target.stCommit = null;

    // Each listener is removed so the views no longer reach the activity through onViewClicked.
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    rlShopCoverView.setOnClickListener(null);
    rlShopCoverView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    stCommitView.setOnClickListener(null);
    stCommitView = null;
  }
}
