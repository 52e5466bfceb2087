/*
 * Connects each view of ChargeStationLocationErrorActivity's layout to its field and routes the
 * clicks of five of those views to onViewClicked. The constructor looks up each view by id in
 * source and casts it to the field's type. It keeps the clickable views so that unbind can remove
 * their listeners. unbind may be called only once; it clears the activity's view fields and every
 * listener set here.
 */
package com.solbedor.yunzhuang.ui.activities.charging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ChargeStationLocationErrorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private ChargeStationLocationErrorActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View closeTopLayoutView;

  private View zoomAddView;

  private View zoomShrinkView;

  private View locationView;

  private View commitView;

  @UiThread
  public ChargeStationLocationErrorActivity_ViewBinding(final ChargeStationLocationErrorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description text if the layout lacks the id, so a renamed
    // or removed view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_closeTopLayout, "field 'ivCloseTopLayout' and method 'onViewClicked'");
    target.ivCloseTopLayout = Utils.castView(view, R.id.iv_closeTopLayout, "field 'ivCloseTopLayout'", ImageView.class);
    closeTopLayoutView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the
    // previous one, so rapid taps reach onViewClicked once.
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
    // Views without click handlers are looked up and cast in one step and are not kept in this
    // class.
    target.llLeftFrame = Utils.findRequiredViewAsType(source, R.id.ll_leftFrame, "field 'llLeftFrame'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stPresentLocation = Utils.findRequiredViewAsType(source, R.id.st_presentLocation, "field 'stPresentLocation'", SuperTextView.class);
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_inputText, "field 'etInputText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_commit, "field 'stCommit' and method 'onViewClicked'");
    target.stCommit = Utils.castView(view, R.id.st_commit, "field 'stCommit'", SuperTextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.clTopMain = Utils.findRequiredViewAsType(source, R.id.cl_topMain, "field 'clTopMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeStationLocationErrorActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.ivCloseTopLayout = null;
    target.ivZoomAdd = null;
    target.ivZoomShrink = null;
    target.llLeftFrame = null;
    target.ivLocation = null;
    target.stPresentLocation = null;
    target.etInputText = null;
    target.stCommit = null;
    target.mMapView = null;
    target.clTopMain = null;

    // Listeners are removed so the views no longer call back into the activity.
    closeTopLayoutView.setOnClickListener(null);
    closeTopLayoutView = null;
    zoomAddView.setOnClickListener(null);
    zoomAddView = null;
    zoomShrinkView.setOnClickListener(null);
    zoomShrinkView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
