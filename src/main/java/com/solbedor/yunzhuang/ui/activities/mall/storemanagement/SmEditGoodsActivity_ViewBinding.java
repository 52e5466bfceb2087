/*
 * Connects SmEditGoodsActivity's view fields to the views in its layout and sends clicks from
 * twelve views to the activity's single onViewClicked(View) method. The constructor looks up each
 * view by resource id. Plain views go straight into an activity field. Clickable views are also
 * kept in one of this class's own fields and given a listener. unbind reverses this: it nulls
 * every activity field the constructor set, removes each listener and drops the kept views.
 * Construction must come before unbind, and unbind can run only once per instance.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.player.MallCustomPlayerView;

public class SmEditGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from the constructor until unbind, which relies on it
   * being null to reject a second call.
   */
  private SmEditGoodsActivity editActivity;

  /**
   * Each View field below holds one clickable view only so that unbind can remove its listener
   * later; the activity's own typed fields are cleared separately.
   */
  private View shopCategoryView;

  private View goodsDetailsIconView;

  private View inTheWarehouseView;

  private View shelvesView;

  private View recordVideoView;

  private View rateView;

  private View addCommodityModelView;

  private View goodsDetailsView;

  private View specificationsView;

  private View imageWitchView;

  private View deleteView;

  private View tipDiscountView;

  /**
   * Each findRequired call fails with an exception naming the quoted field or method when the id
   * is not in source. castView and findRequiredViewAsType also fail when the view is not of the
   * given class. So a layout change that drops or retypes one of these ids stops the activity at
   * bind time instead of leaving a null field.
   */
  @UiThread
  public SmEditGoodsActivity_ViewBinding(SmEditGoodsActivity activity, View source) {
    this.editActivity = activity;
    // Views with no click handler are found and cast in one call and kept only in the activity.
    activity.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    activity.videoPlayer = Utils.findRequiredViewAsType(source, R.id.mcp_player, "field 'videoPlayer'", MallCustomPlayerView.class);
    activity.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    activity.etShopTitle = Utils.findRequiredViewAsType(source, R.id.et_shopTitle, "field 'etShopTitle'", EditText.class);
    // Reused for each clickable view: looked up once, cast into the activity field, kept in its
    // own field here, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.st_shopCategory, "field 'stShopCategory' and method 'onViewClicked'");
    activity.stShopCategory = Utils.castView(view, R.id.st_shopCategory, "field 'stShopCategory'", SuperTextView.class);
    shopCategoryView = view;
    // Every listener passes the clicked view itself, so onViewClicked has to tell the twelve
    // sources apart by view id. DebouncingOnClickListener drops rapid repeat taps before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goodsDetails, "field 'ivGoodsDetails' and method 'onViewClicked'");
    activity.ivGoodsDetails = Utils.castView(view, R.id.iv_goodsDetails, "field 'ivGoodsDetails'", ImageView.class);
    goodsDetailsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    // Bound with no listener, unlike the clickable views on either side of it.
    activity.ivShippingFreight = Utils.findRequiredViewAsType(source, R.id.iv_shippingFreight, "field 'ivShippingFreight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.st_inTheWarehouse, "field 'stInTheWarehouse' and method 'onViewClicked'");
    activity.stInTheWarehouse = Utils.castView(view, R.id.st_inTheWarehouse, "field 'stInTheWarehouse'", SuperTextView.class);
    inTheWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_shelves, "field 'stShelves' and method 'onViewClicked'");
    activity.stShelves = Utils.castView(view, R.id.st_shelves, "field 'stShelves'", SuperTextView.class);
    shelvesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.llBottomMain = Utils.findRequiredViewAsType(source, R.id.ll_bottomMain, "field 'llBottomMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_recordVideo, "field 'ivRecordVideo' and method 'onViewClicked'");
    activity.ivRecordVideo = Utils.castView(view, R.id.iv_recordVideo, "field 'ivRecordVideo'", ImageView.class);
    recordVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.clRecordLayout = Utils.findRequiredViewAsType(source, R.id.cl_recordLayout, "field 'clRecordLayout'", ConstraintLayout.class);
    activity.clRecordComplete = Utils.findRequiredViewAsType(source, R.id.cl_recordComplete, "field 'clRecordComplete'", ConstraintLayout.class);
    activity.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // etRate is bound as a SuperTextView, not an EditText, and is clickable like the other buttons
    // here.
    view = Utils.findRequiredView(source, R.id.et_rate, "field 'etRate' and method 'onViewClicked'");
    activity.etRate = Utils.castView(view, R.id.et_rate, "field 'etRate'", SuperTextView.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.mEdtShow = Utils.findRequiredViewAsType(source, R.id.mEdtShow, "field 'mEdtShow'", EditText.class);
    activity.rvCommodityModel = Utils.findRequiredViewAsType(source, R.id.rv_commodityModel, "field 'rvCommodityModel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_addCommodityModel, "field 'stAddCommodityModel' and method 'onViewClicked'");
    activity.stAddCommodityModel = Utils.castView(view, R.id.st_addCommodityModel, "field 'stAddCommodityModel'", SuperTextView.class);
    addCommodityModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.stLocationAddress = Utils.findRequiredViewAsType(source, R.id.st_locationAddress, "field 'stLocationAddress'", SuperTextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_uploadImg, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_goodsDetails, "field 'stGoodsDetails' and method 'onViewClicked'");
    activity.stGoodsDetails = Utils.castView(view, R.id.st_goodsDetails, "field 'stGoodsDetails'", SuperTextView.class);
    goodsDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.st_shopSpecifications = Utils.findRequiredViewAsType(source, R.id.st_shopSpecifications, "field 'st_shopSpecifications'", SuperTextView.class);
    activity.mEdtConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mEdtConstraintLayout, "field 'mEdtConstraintLayout'", LinearLayout.class);
    activity.layoutDiacount = Utils.findRequiredViewAsType(source, R.id.layoutDiacount, "field 'layoutDiacount'", LinearLayout.class);
    activity.layoutDiscountOpen = Utils.findRequiredViewAsType(source, R.id.layoutDiscountOpen, "field 'layoutDiscountOpen'", LinearLayout.class);
    activity.textDiscountClose = Utils.findRequiredViewAsType(source, R.id.textDiscountClose, "field 'textDiscountClose'", TextView.class);
    activity.editDiscount = Utils.findRequiredViewAsType(source, R.id.editDiscount, "field 'editDiscount'", EditText.class);
    activity.textDiscountPrice = Utils.findRequiredViewAsType(source, R.id.textDiscountPrice, "field 'textDiscountPrice'", TextView.class);
    activity.mLinClass = Utils.findRequiredViewAsType(source, R.id.mLinClass, "field 'mLinClass'", LinearLayout.class);
    activity.swService = Utils.findRequiredViewAsType(source, R.id.sw_service, "field 'swService'", Switch.class);
    // A LinearLayout used as a button; its clicks reach onViewClicked under
    // R.id.mLinSpecifications.
    view = Utils.findRequiredView(source, R.id.mLinSpecifications, "field 'mLinSpecifications' and method 'onViewClicked'");
    activity.mLinSpecifications = Utils.castView(view, R.id.mLinSpecifications, "field 'mLinSpecifications'", LinearLayout.class);
    specificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageWitch, "field 'imageWitch' and method 'onViewClicked'");
    activity.imageWitch = Utils.castView(view, R.id.imageWitch, "field 'imageWitch'", ImageView.class);
    imageWitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDelete, "field 'layoutDelete' and method 'onViewClicked'");
    activity.layoutDelete = Utils.castView(view, R.id.layoutDelete, "field 'layoutDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    // layoutTipDiscount has no activity field. It is looked up only to attach the listener, which
    // is why unbind removes its listener but sets no activity field for it.
    view = Utils.findRequiredView(source, R.id.layoutTipDiscount, "method 'onViewClicked'");
    tipDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every binding so the views stop referring to the activity. A second call throws
   * IllegalStateException because editActivity is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmEditGoodsActivity activity = this.editActivity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so this instance counts as spent; the local copy is used for the rest of the
    // method.
    this.editActivity = null;

    // Only fields the constructor assigned are nulled. Views bound just for clicks have no
    // activity field to clear.
    activity.nestedScrollView = null;
    activity.videoPlayer = null;
    activity.mMapView = null;
    activity.etShopTitle = null;
    activity.stShopCategory = null;
    activity.ivGoodsDetails = null;
    activity.ivShippingFreight = null;
    activity.stInTheWarehouse = null;
    activity.stShelves = null;
    activity.llBottomMain = null;
    activity.ivRecordVideo = null;
    activity.clRecordLayout = null;
    activity.clRecordComplete = null;
    activity.cardView = null;
    activity.etRate = null;
    activity.mEdtShow = null;
    activity.rvCommodityModel = null;
    activity.stAddCommodityModel = null;
    activity.stLocationAddress = null;
    activity.recyclerView = null;
    activity.stGoodsDetails = null;
    activity.st_shopSpecifications = null;
    activity.mEdtConstraintLayout = null;
    activity.layoutDiacount = null;
    activity.layoutDiscountOpen = null;
    activity.textDiscountClose = null;
    activity.editDiscount = null;
    activity.textDiscountPrice = null;
    activity.mLinClass = null;
    activity.swService = null;
    activity.mLinSpecifications = null;
    activity.imageWitch = null;
    activity.layoutDelete = null;

    // Removing each listener matters as well as dropping the reference. Each listener captures the
    // activity, so a view that outlived the binding would still hold it and could still call
    // onViewClicked.
    shopCategoryView.setOnClickListener(null);
    shopCategoryView = null;
    goodsDetailsIconView.setOnClickListener(null);
    goodsDetailsIconView = null;
    inTheWarehouseView.setOnClickListener(null);
    inTheWarehouseView = null;
    shelvesView.setOnClickListener(null);
    shelvesView = null;
    recordVideoView.setOnClickListener(null);
    recordVideoView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    addCommodityModelView.setOnClickListener(null);
    addCommodityModelView = null;
    goodsDetailsView.setOnClickListener(null);
    goodsDetailsView = null;
    specificationsView.setOnClickListener(null);
    specificationsView = null;
    imageWitchView.setOnClickListener(null);
    imageWitchView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    tipDiscountView.setOnClickListener(null);
    tipDiscountView = null;
  }
}
