/*
 * ButterKnife binder for GoodsLocationActivity. It fills the title, location text, close image and
 * map view fields from the source view and sends clicks on the close image to onViewClicked.
 * unbind clears all four fields and the listener, and may run only once per binder.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class GoodsLocationActivity_ViewBinding implements Unbinder {
  private GoodsLocationActivity target;

  private View imgCloseView;

  @UiThread
  public GoodsLocationActivity_ViewBinding(final GoodsLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mStvPicTitle = Utils.findRequiredViewAsType(source, R.id.mStvPicTitle, "field 'mStvPicTitle'", SuperTextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.mImgClose, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.mImgClose, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener ignores clicks that arrive before the next frame after one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvPicTitle = null;
    target.tv_location = null;
    target.mImgClose = null;
    target.mMapView = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the close
    // view no longer holds on to it.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
