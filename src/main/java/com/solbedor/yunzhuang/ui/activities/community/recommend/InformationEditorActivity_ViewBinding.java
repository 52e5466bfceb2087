/*
 * Connects InformationEditorActivity's annotated fields to its layout and its click handler. The
 * constructor looks up each view by id in source, casts it into the matching activity field, and
 * gives the five clickable views a DebouncingOnClickListener that forwards to onViewClicked. It
 * keeps those five views in its own fields so unbind can remove their listeners; unbind nulls the
 * activity's view fields and may be called only once.
 */
package com.solbedor.yunzhuang.ui.activities.community.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import me.grantland.widget.AutofitTextView;

public class InformationEditorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private InformationEditorActivity target;

  private View viewIvBack;

  private View viewStRightBtn;

  private View viewIvImg;

  private View viewIvAt;

  private View viewIvCloseSoftKeyboard;

  @UiThread
  public InformationEditorActivity_ViewBinding(final InformationEditorActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is absent from source, and the cast throws if the view
    // is not the expected type, so layout mismatches fail at bind time.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops clicks arriving in quick succession, so one tap on back cannot
    // open the exit dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.st_rightBtn, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_rightBtn, "field 'stSave'", SuperTextView.class);
    viewStRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    viewIvImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
    target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
    viewIvAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_closeSoftKeyboard, "field 'ivCloseSoftKeyboard' and method 'onViewClicked'");
    target.ivCloseSoftKeyboard = Utils.castView(view, R.id.iv_closeSoftKeyboard, "field 'ivCloseSoftKeyboard'", ImageView.class);
    viewIvCloseSoftKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationEditorActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception rather than touch
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.stSave = null;
    target.ivImg = null;
    target.ivAt = null;
    target.ivCloseSoftKeyboard = null;
    target.webView = null;

    // Listeners are detached before the stored views are dropped, so the views no longer hold a
    // path back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewStRightBtn.setOnClickListener(null);
    viewStRightBtn = null;
    viewIvImg.setOnClickListener(null);
    viewIvImg = null;
    viewIvAt.setOnClickListener(null);
    viewIvAt = null;
    viewIvCloseSoftKeyboard.setOnClickListener(null);
    viewIvCloseSoftKeyboard = null;
  }
}
