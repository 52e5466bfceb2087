/*
 * Connects the delivery screen's layout views to fields of ToDeliverGoodsActivity and sends taps
 * on six of them to that activity's onViewClicked. The constructor looks up each view by its R.id
 * inside the given source view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference, so that unbind can later detach the listener.
 * unbind is meant to run once after construction: it drops the target reference, nulls every bound
 * field on the activity, then removes the six listeners.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import com.solbedor.yunzhuang.widgets.player.MallCustomPlayerView;

public class ToDeliverGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private ToDeliverGoodsActivity target;

  /**
   * These six views are kept only so unbind can remove their click listeners; the activity's
   * fields hold the same objects, cast to their own types.
   */
  private View copyView;
  private View selectDeliveryView;
  private View selectExpressView;
  private View scanView;
  private View recordVideoView;
  private View sureView;

  /**
   * Each required lookup throws if the id is missing from the layout or the view has the wrong
   * class. The quoted text names the field in that error, so layout ids and activity fields must
   * stay in step.
   */
  @UiThread
  public ToDeliverGoodsActivity_ViewBinding(final ToDeliverGoodsActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found once as a plain View, then cast. The same
    // object therefore gets both the typed field and the listener.
    View view;
    target.rvToDeliverGoods = Utils.findRequiredViewAsType(source, R.id.rv_toDeliverGoods, "field 'rvToDeliverGoods'", RecyclerView.class);
    target.stConsignee = Utils.findRequiredViewAsType(source, R.id.st_consignee, "field 'stConsignee'", SuperTextView.class);
    target.stContacts = Utils.findRequiredViewAsType(source, R.id.st_contacts, "field 'stContacts'", SuperTextView.class);
    target.stAddress = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'stAddress'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_copy, "field 'stCopy' and method 'onViewClicked'");
    target.stCopy = Utils.castView(view, R.id.st_copy, "field 'stCopy'", SuperTextView.class);
    copyView = view;
    // ButterKnife's debouncing listener drops a tap that arrives while a previous click is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onViewClicked, so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.stOrderNo = Utils.findRequiredViewAsType(source, R.id.st_orderNo, "field 'stOrderNo'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_selectDelivery, "field 'stSelectDelivery' and method 'onViewClicked'");
    target.stSelectDelivery = Utils.castView(view, R.id.st_selectDelivery, "field 'stSelectDelivery'", SuperTextView.class);
    selectDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelectDelivery = Utils.findRequiredViewAsType(source, R.id.ll_selectDelivery, "field 'llSelectDelivery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.st_selectExpress, "field 'stSelectExpress' and method 'onViewClicked'");
    target.stSelectExpress = Utils.castView(view, R.id.st_selectExpress, "field 'stSelectExpress'", SuperTextView.class);
    selectExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelectExpress = Utils.findRequiredViewAsType(source, R.id.ll_selectExpress, "field 'llSelectExpress'", LinearLayout.class);
    target.stCourierNumber = Utils.findRequiredViewAsType(source, R.id.st_courierNumber, "field 'stCourierNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_orderNo, "field 'llOrderNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_recordVideo, "field 'ivRecordVideo' and method 'onViewClicked'");
    target.ivRecordVideo = Utils.castView(view, R.id.iv_recordVideo, "field 'ivRecordVideo'", ImageView.class);
    recordVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clRecordLayout = Utils.findRequiredViewAsType(source, R.id.cl_recordLayout, "field 'clRecordLayout'", ConstraintLayout.class);
    // Field names do not match the ids here (mcp_player fills videoPlayer, mapView fills
    // mMapView), so renaming either side alone breaks the binding.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.mcp_player, "field 'videoPlayer'", MallCustomPlayerView.class);
    target.clRecordComplete = Utils.findRequiredViewAsType(source, R.id.cl_recordComplete, "field 'clRecordComplete'", ConstraintLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.stLocationAddress = Utils.findRequiredViewAsType(source, R.id.st_locationAddress, "field 'stLocationAddress'", SuperTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
    target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", SuperTextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", ConstraintLayout.class);
  }

  /**
   * Subclasses that override this must call it, or the fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ToDeliverGoodsActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvToDeliverGoods = null;
    target.stConsignee = null;
    target.stContacts = null;
    target.stAddress = null;
    target.stCopy = null;
    target.stOrderNo = null;
    target.stSelectDelivery = null;
    target.llSelectDelivery = null;
    target.stSelectExpress = null;
    target.llSelectExpress = null;
    target.stCourierNumber = null;
    target.ivScan = null;
    target.llOrderNo = null;
    target.ivRecordVideo = null;
    target.clRecordLayout = null;
    target.videoPlayer = null;
    target.clRecordComplete = null;
    target.mMapView = null;
    target.stLocationAddress = null;
    target.cardView = null;
    target.stSure = null;
    target.clBottomMainLayout = null;

    // Each anonymous listener captures the final target, so removing them keeps these views from
    // holding on to the activity after unbind.
    copyView.setOnClickListener(null);
    copyView = null;
    selectDeliveryView.setOnClickListener(null);
    selectDeliveryView = null;
    selectExpressView.setOnClickListener(null);
    selectExpressView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    recordVideoView.setOnClickListener(null);
    recordVideoView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
