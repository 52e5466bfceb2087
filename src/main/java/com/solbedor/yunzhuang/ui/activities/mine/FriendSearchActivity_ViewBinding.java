/*
 * Binds the search screen's views into a FriendSearchActivity and connects its clickable views to
 * the activity. The constructor looks up each view in the given root, stores it in the matching
 * activity field, and gives four of them a debounced listener that calls onViewClicked. It also
 * keeps its own references to those four views, so unbind can later clear every activity field and
 * remove the listeners. Calling unbind a second time throws.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class FriendSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings are already cleared.
   */
  private FriendSearchActivity target;

  /**
   * These four view references exist only so unbind can remove the click listeners after the
   * activity's own fields have been cleared.
   */
  private View ivCloseView;

  private View ivBackView;

  private View tvSearchView;

  private View ivDelView;

  @UiThread
  public FriendSearchActivity_ViewBinding(FriendSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or the view has a different type, binding fails with
    // an error that quotes this description.
    target.rv_seller = Utils.findRequiredViewAsType(source, R.id.rv_seller, "field 'rv_seller'", CustomRecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The view is found once and used twice, as the ivClose field and as a click source, so the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // All four listeners call the same onViewClicked, so that method must tell the views apart by
    // v.getId(); the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", SuperTextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSeller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'llSeller'", LinearLayout.class);
    target.mReHistorySearch = Utils.findRequiredViewAsType(source, R.id.mReHistorySearch, "field 'mReHistorySearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendSearchActivity target = this.target;
    // Enforces that unbind runs only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_seller = null;
    target.etContent = null;
    target.ivClose = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.ivDel = null;
    target.llSeller = null;
    target.mReHistorySearch = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
