/*
 * Connects SelectMemberPayOrderActivity to its layout. The constructor looks up five views and
 * casts them into the activity's fields. Three of those views also get click listeners, and every
 * listener calls the activity's onViewClicked, which tells them apart by view id. unbind() undoes
 * all of this and may be called only once; after it, the activity's fields are null.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

/**
 * Binds the member pay page's views. ctv_ali, ctv_wx and st_sure also route clicks to
 * onViewClicked, so their views are kept for unbind().
 */
public class SelectMemberPayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private SelectMemberPayOrderActivity target;

  private View viewCtvAli;
  private View viewCtvWx;
  private View viewStSure;

  @UiThread
  public SelectMemberPayOrderActivity_ViewBinding(final SelectMemberPayOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.textFeeName = Utils.findRequiredViewAsType(source, R.id.textFeeName, "field 'textFeeName'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    // findRequiredView throws when the id is missing from source; the quoted text only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ctv_ali, "field 'ctvAli' and method 'onViewClicked'");
    target.ctvAli = Utils.castView(view, R.id.ctv_ali, "field 'ctvAli'", CheckedTextView.class);
    viewCtvAli = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
    // them, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_wx, "field 'ctvWx' and method 'onViewClicked'");
    target.ctvWx = Utils.castView(view, R.id.ctv_wx, "field 'ctvWx'", CheckedTextView.class);
    viewCtvWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
    target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", TextView.class);
    viewStSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws. Listeners are removed so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectMemberPayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy is used for the rest of the method.
    this.target = null;

    target.textFeeName = null;
    target.textPrice = null;
    target.ctvAli = null;
    target.ctvWx = null;
    target.stSure = null;

    viewCtvAli.setOnClickListener(null);
    viewCtvAli = null;
    viewCtvWx.setOnClickListener(null);
    viewCtvWx = null;
    viewStSure.setOnClickListener(null);
    viewStSure = null;
  }
}
