/*
 * ButterKnife binder for GoodsDiscountActivity. The constructor looks up the title and close views
 * inside the source view, writes them into the activity's fields and sends clicks on the close
 * image to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class GoodsDiscountActivity_ViewBinding implements Unbinder {
  private GoodsDiscountActivity target;

  private View imgCloseView;

  @UiThread
  public GoodsDiscountActivity_ViewBinding(final GoodsDiscountActivity target, View source) {
    this.target = target;

    View view;
    target.mStvPicTitle = Utils.findRequiredViewAsType(source, R.id.mStvPicTitle, "field 'mStvPicTitle'", SuperTextView.class);
    // One lookup serves both the field and the click binding, so the error message names both and
    // a missing view reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.mImgClose, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.mImgClose, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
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
    GoodsDiscountActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvPicTitle = null;
    target.mImgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
