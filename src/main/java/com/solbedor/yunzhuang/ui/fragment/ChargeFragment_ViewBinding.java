/*
 * Connects a ChargeFragment to the views in its inflated layout and tears that connection down
 * again. The constructor finds each view by id and checks its type. It stores the view in the
 * fragment's matching field. For the clickable ones it attaches a debounced listener that calls
 * the fragment's onViewClicked with the clicked view. unbind reverses this by nulling the
 * fragment's fields and removing the listeners, and it may run only once per binding.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.solbedor.yunzhuang.R;

import me.grantland.widget.AutofitTextView;

public class ChargeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is what makes a second unbind
   * fail.
   */
  private ChargeFragment target;

  /**
   * Separate references to each clickable view, kept so unbind can remove listeners after the
   * fragment's own fields have been nulled.
   */
  private View tvSwitchCityView;
  private View searchChargeView;
  private View screenView;
  private View roadConditionView;
  private View parkingView;
  private View rightFrameView;
  private View navigationView;
  private View zoomAddView;
  private View zoomShrinkView;
  private View leftFrameView;
  private View locationView;

  /**
   * Runs on the UI thread with source as the fragment's root view; a missing id or a view of the
   * wrong class makes the lookup throw IllegalStateException, and the quoted field description
   * appears in the message.
   */
  @UiThread
  public ChargeFragment_ViewBinding(final ChargeFragment target, View source) {
    this.target = target;

    View view;
    // The map view is only looked up and cast, and no click listener is set on it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_switchCity, "field 'tvSwitchCity' and method 'onViewClicked'");
    target.tvSwitchCity = Utils.castView(view, R.id.tv_switchCity, "field 'tvSwitchCity'", AutofitTextView.class);
    tvSwitchCityView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchCharge, "field 'llSearchCharge' and method 'onViewClicked'");
    target.llSearchCharge = Utils.castView(view, R.id.ll_searchCharge, "field 'llSearchCharge'", LinearLayout.class);
    searchChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_road_condition, "field 'ivRoadCondition' and method 'onViewClicked'");
    target.ivRoadCondition = Utils.castView(view, R.id.iv_road_condition, "field 'ivRoadCondition'", ImageView.class);
    roadConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parking, "field 'ivParking' and method 'onViewClicked'");
    target.ivParking = Utils.castView(view, R.id.iv_parking, "field 'ivParking'", ImageView.class);
    parkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rightFrame, "field 'llRightFrame' and method 'onViewClicked'");
    target.llRightFrame = Utils.castView(view, R.id.ll_rightFrame, "field 'llRightFrame'", LinearLayout.class);
    rightFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
    target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_add, "field 'ivZoomAdd' and method 'onViewClicked'");
    target.ivZoomAdd = Utils.castView(view, R.id.iv_zoom_add, "field 'ivZoomAdd'", ImageView.class);
    zoomAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_shrink, "field 'ivZoomShrink' and method 'onViewClicked'");
    target.ivZoomShrink = Utils.castView(view, R.id.iv_zoom_shrink, "field 'ivZoomShrink'", ImageView.class);
    zoomShrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leftFrame, "field 'llLeftFrame' and method 'onViewClicked'");
    target.llLeftFrame = Utils.castView(view, R.id.ll_leftFrame, "field 'llLeftFrame'", LinearLayout.class);
    leftFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivTop is a plain layout placeholder, so it gets a field but no listener and no entry among
    // the clickable-view references.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeFragment target = this.target;
    // Guards against double unbinding: after the first call target is null, so a second call
    // throws instead of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvSwitchCity = null;
    target.llSearchCharge = null;
    target.ivScreen = null;
    target.ivRoadCondition = null;
    target.ivParking = null;
    target.llRightFrame = null;
    target.ivNavigation = null;
    target.ivZoomAdd = null;
    target.ivZoomShrink = null;
    target.llLeftFrame = null;
    target.ivLocation = null;
    target.ivTop = null;

    // Removing each listener drops the anonymous listener's captured reference to the fragment, so
    // the view no longer holds the fragment.
    tvSwitchCityView.setOnClickListener(null);
    tvSwitchCityView = null;
    searchChargeView.setOnClickListener(null);
    searchChargeView = null;
    screenView.setOnClickListener(null);
    screenView = null;
    roadConditionView.setOnClickListener(null);
    roadConditionView = null;
    parkingView.setOnClickListener(null);
    parkingView = null;
    rightFrameView.setOnClickListener(null);
    rightFrameView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    zoomAddView.setOnClickListener(null);
    zoomAddView = null;
    zoomShrinkView.setOnClickListener(null);
    zoomShrinkView = null;
    leftFrameView.setOnClickListener(null);
    leftFrameView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
