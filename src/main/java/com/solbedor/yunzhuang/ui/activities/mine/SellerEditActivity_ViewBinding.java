/*
 * Connects SellerEditActivity's layout views to its fields and click handler, and disconnects them
 * again. The constructor looks up each view by id in the given source, casts it into the
 * activity's field where there is one, and gives each tappable view a debouncing listener that
 * forwards to onViewClicked. The tappable views are also kept in this object so that unbind can
 * remove their listeners after it nulls the activity's fields.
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

public class SellerEditActivity_ViewBinding implements Unbinder {
  private SellerEditActivity target;

  private View viewRlSellerBg;
  private View viewIvHeader;
  private View viewTvLocation;
  private View viewRlCity;
  private View viewStCommit;
  private View viewRlShopCover;

  @UiThread
  public SellerEditActivity_ViewBinding(final SellerEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    viewRlCity = view;
    // The debouncing listener drops rapid repeat clicks and then passes the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    viewIvHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_cover, "field 'rlShopCover' and method 'onViewClicked'");
    target.rlShopCover = Utils.castView(view, R.id.rl_shop_cover, "field 'rlShopCover'", RelativeLayout.class);
    viewRlShopCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.etShop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'etShop'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_commit, "field 'stCommit' and method 'onViewClicked'");
    target.stCommit = Utils.castView(view, R.id.st_commit, "field 'stCommit'", SuperTextView.class);
    viewStCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_seller_bg gets a click listener only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_seller_bg, "method 'onViewClicked'");
    viewRlSellerBg = view;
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
    SellerEditActivity target = this.target;
    // unbind works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; removing the listeners next breaks
    // the views' hold on the activity through the anonymous listeners.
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

    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewRlShopCover.setOnClickListener(null);
    viewRlShopCover = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewStCommit.setOnClickListener(null);
    viewStCommit = null;
    viewRlSellerBg.setOnClickListener(null);
    viewRlSellerBg = null;
  }
}
