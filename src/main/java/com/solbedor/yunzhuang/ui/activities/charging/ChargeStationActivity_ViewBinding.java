/*
 * Binds the charging-station screen's map, station-detail card, list, tabs and search area from
 * the source view into ChargeStationActivity's fields, and unbind clears them all. Nine views are
 * clickable: the back, menu, road-condition, location, zoom and navigation icons, the search row
 * and the card. Each gets a debouncing listener that calls the activity's single
 * onViewClicked(View), which has to tell them apart by id. Each of these views is also kept in a
 * private field of its own, so that unbind can remove its listener after the activity's fields are
 * nulled. Views without handlers are only looked up and cast.
 */
package com.solbedor.yunzhuang.ui.activities.charging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChargeStationActivity_ViewBinding implements Unbinder {
  private ChargeStationActivity target;

  /**
   * Each of these nine fields matches one click-bound view and exists only so that unbind can
   * detach that view's listener.
   */
  private View ivBackView;
  private View llSearchParkView;
  private View ivMenuView;
  private View ivRoadConditionView;
  private View ivLocationView;
  private View ivZoomAddView;
  private View ivZoomShrinkView;
  private View civNavigationIconView;
  private View cvWindowView;

  @UiThread
  public ChargeStationActivity_ViewBinding(ChargeStationActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up as a plain View first so the same instance can be cast into the field
    // and also stored for unbinding. A missing id throws with the description text given here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener captures target, so it keeps the activity reachable until unbind sets it to
    // null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchPark, "field 'llSearchPark' and method 'onViewClicked'");
    target.llSearchPark = Utils.castView(view, R.id.ll_searchPark, "field 'llSearchPark'", LinearLayout.class);
    llSearchParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views without a click handler are found and type-checked in one call, and no
    // extra field is kept for them.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_road_condition, "field 'ivRoadCondition' and method 'onViewClicked'");
    target.ivRoadCondition = Utils.castView(view, R.id.iv_road_condition, "field 'ivRoadCondition'", ImageView.class);
    ivRoadConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_add, "field 'ivZoomAdd' and method 'onViewClicked'");
    target.ivZoomAdd = Utils.castView(view, R.id.iv_zoom_add, "field 'ivZoomAdd'", ImageView.class);
    ivZoomAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_shrink, "field 'ivZoomShrink' and method 'onViewClicked'");
    target.ivZoomShrink = Utils.castView(view, R.id.iv_zoom_shrink, "field 'ivZoomShrink'", ImageView.class);
    ivZoomShrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLeftFrame = Utils.findRequiredViewAsType(source, R.id.ll_leftFrame, "field 'llLeftFrame'", LinearLayout.class);
    target.stTitle = Utils.findRequiredViewAsType(source, R.id.st_title, "field 'stTitle'", SuperTextView.class);
    // Bound as a plain View with no cast, because the field needs no specific widget type.
    target.lineVertical = Utils.findRequiredView(source, R.id.line_vertical, "field 'lineVertical'");
    target.stDistance = Utils.findRequiredViewAsType(source, R.id.st_distance, "field 'stDistance'", SuperTextView.class);
    target.stAddress = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'stAddress'", SuperTextView.class);
    target.stRemark = Utils.findRequiredViewAsType(source, R.id.st_remark, "field 'stRemark'", SuperTextView.class);
    // The navigation icon follows the same pattern as the other clickable views: field, stored
    // view and debounced listener.
    view = Utils.findRequiredView(source, R.id.civ_navigationIcon, "field 'civNavigationIcon' and method 'onViewClicked'");
    target.civNavigationIcon = Utils.castView(view, R.id.civ_navigationIcon, "field 'civNavigationIcon'", CircleImageView.class);
    civNavigationIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_mainLayout, "field 'clMainLayout'", ConstraintLayout.class);
    // The whole card is clickable, so a tap anywhere on it also reaches onViewClicked with the
    // card's id.
    view = Utils.findRequiredView(source, R.id.cv_window, "field 'cvWindow' and method 'onViewClicked'");
    target.cvWindow = Utils.castView(view, R.id.cv_window, "field 'cvWindow'", CardView.class);
    cvWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Every field has been filled at this point; any id missing from the layout would already have
    // thrown, leaving the remaining fields unset.
    target.clSearchPark = Utils.findRequiredViewAsType(source, R.id.cl_searchPark, "field 'clSearchPark'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeStationActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind fails at this check
    // and never reaches the stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-five view fields are nulled so the activity stops referencing the destroyed view
    // tree.
    target.ivBack = null;
    target.llSearchPark = null;
    target.ivMenu = null;
    target.mMapView = null;
    target.ivScreen = null;
    target.ivRoadCondition = null;
    target.ivScan = null;
    target.ivLocation = null;
    target.ivZoomAdd = null;
    target.ivZoomShrink = null;
    target.llLeftFrame = null;
    target.stTitle = null;
    target.lineVertical = null;
    target.stDistance = null;
    target.stAddress = null;
    target.stRemark = null;
    target.civNavigationIcon = null;
    target.clMainLayout = null;
    target.cvWindow = null;
    target.rlMap = null;
    target.tabLayout = null;
    target.line = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.clSearchPark = null;

    // Listeners are removed through the stored views, because the target's own fields were already
    // nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSearchParkView.setOnClickListener(null);
    llSearchParkView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivRoadConditionView.setOnClickListener(null);
    ivRoadConditionView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivZoomAddView.setOnClickListener(null);
    ivZoomAddView = null;
    ivZoomShrinkView.setOnClickListener(null);
    ivZoomShrinkView = null;
    civNavigationIconView.setOnClickListener(null);
    civNavigationIconView = null;
    cvWindowView.setOnClickListener(null);
    cvWindowView = null;
  }
}
