/*
 * Binds the add-goods-with-video activity's fields to views in its layout and attaches one
 * debouncing click listener to each of twelve views, all forwarding to `onViewClicked`. The
 * constructor writes each found view into a target field. Clickable views are also kept in private
 * `view*` fields so that `unbind` can detach their listeners after the target fields are cleared.
 * One clickable view, `layoutTipDiscount`, has no target field and is reachable only through its
 * listener. `unbind` is meant to run once, after construction; a second call throws.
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

/**
 * One instance serves one activity instance for the lifetime of its view tree; `unbind` ends that
 * lifetime.
 */
public class SmAddGoodsHavedVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared as the first step of `unbind`, which uses its null value to
   * reject a repeated call.
   */
  private SmAddGoodsHavedVideoActivity target;

  /**
   * This and the other eleven `view*` fields hold the raw views that received listeners, in attach
   * order. `unbind` detaches them in the same order.
   */
  private View viewStShopCategory;

  private View viewIvGoodsDetails;

  private View viewStInTheWarehouse;

  private View viewStShelves;

  private View viewIvRecordVideo;

  /**
   * Holds the view found at `R.id.et_rate`, which the constructor casts to `SuperTextView`, not to
   * an edit field.
   */
  private View viewEtRate;

  private View viewStAddCommodityModel;

  private View viewStGoodsDetails;

  private View viewMLinSpecifications;

  /**
   * Raw view for `R.id.imageWitch`; the name is kept exactly as the id and field use it.
   */
  private View viewImageWitch;

  private View viewLayoutDelete;

  /**
   * Unlike the other eleven `view*` fields, this one has no matching field on the activity.
   */
  private View viewLayoutTipDiscount;

  /**
   * Must run on the main thread with `source` holding every id used below. A missing id or a view
   * of the wrong type makes `Utils` throw, and the quoted description names the binding that
   * failed.
   */
  @UiThread
  public SmAddGoodsHavedVideoActivity_ViewBinding(SmAddGoodsHavedVideoActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so every listener block below acts on the view looked up
    // just before it.
    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The field name differs from the id (`mcp_player`). Lookup errors quote the field name, so a
    // failure here reports `videoPlayer`.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.mcp_player, "field 'videoPlayer'", MallCustomPlayerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.etShopTitle = Utils.findRequiredViewAsType(source, R.id.et_shopTitle, "field 'etShopTitle'", EditText.class);
    // Clickable views need both the typed field and the raw `View`, hence `findRequiredView`
    // followed by `castView` rather than the one-step lookup used for plain fields.
    view = Utils.findRequiredView(source, R.id.st_shopCategory, "field 'stShopCategory' and method 'onViewClicked'");
    target.stShopCategory = Utils.castView(view, R.id.st_shopCategory, "field 'stShopCategory'", SuperTextView.class);
    viewStShopCategory = view;
    // The debouncing listener ignores taps that arrive while an earlier tap is still pending, so a
    // rapid double tap on the category opens one handler run, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same `onViewClicked(v)`. The activity must
        // branch on the view it receives to tell the twelve sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goodsDetails, "field 'ivGoodsDetails' and method 'onViewClicked'");
    target.ivGoodsDetails = Utils.castView(view, R.id.iv_goodsDetails, "field 'ivGoodsDetails'", ImageView.class);
    viewIvGoodsDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShippingFreight = Utils.findRequiredViewAsType(source, R.id.iv_shippingFreight, "field 'ivShippingFreight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.st_inTheWarehouse, "field 'stInTheWarehouse' and method 'onViewClicked'");
    target.stInTheWarehouse = Utils.castView(view, R.id.st_inTheWarehouse, "field 'stInTheWarehouse'", SuperTextView.class);
    viewStInTheWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_shelves, "field 'stShelves' and method 'onViewClicked'");
    target.stShelves = Utils.castView(view, R.id.st_shelves, "field 'stShelves'", SuperTextView.class);
    viewStShelves = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomMain = Utils.findRequiredViewAsType(source, R.id.ll_bottomMain, "field 'llBottomMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_recordVideo, "field 'ivRecordVideo' and method 'onViewClicked'");
    target.ivRecordVideo = Utils.castView(view, R.id.iv_recordVideo, "field 'ivRecordVideo'", ImageView.class);
    viewIvRecordVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clRecordLayout = Utils.findRequiredViewAsType(source, R.id.cl_recordLayout, "field 'clRecordLayout'", ConstraintLayout.class);
    target.clRecordComplete = Utils.findRequiredViewAsType(source, R.id.cl_recordComplete, "field 'clRecordComplete'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // `castView` requires the view at `R.id.et_rate` to be a `SuperTextView`; a layout that puts
    // an `EditText` here would make this line throw.
    view = Utils.findRequiredView(source, R.id.et_rate, "field 'etRate' and method 'onViewClicked'");
    target.etRate = Utils.castView(view, R.id.et_rate, "field 'etRate'", SuperTextView.class);
    viewEtRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtShow = Utils.findRequiredViewAsType(source, R.id.mEdtShow, "field 'mEdtShow'", EditText.class);
    target.rvCommodityModel = Utils.findRequiredViewAsType(source, R.id.rv_commodityModel, "field 'rvCommodityModel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_addCommodityModel, "field 'stAddCommodityModel' and method 'onViewClicked'");
    target.stAddCommodityModel = Utils.castView(view, R.id.st_addCommodityModel, "field 'stAddCommodityModel'", SuperTextView.class);
    viewStAddCommodityModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stLocationAddress = Utils.findRequiredViewAsType(source, R.id.st_locationAddress, "field 'stLocationAddress'", SuperTextView.class);
    // Bound from `R.id.rv_uploadImg` under the generic field name `recyclerView`, separate from
    // `rvCommodityModel` bound above.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_uploadImg, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_goodsDetails, "field 'stGoodsDetails' and method 'onViewClicked'");
    target.stGoodsDetails = Utils.castView(view, R.id.st_goodsDetails, "field 'stGoodsDetails'", SuperTextView.class);
    viewStGoodsDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The discount views from here to `swService` are bound without listeners, so the activity
    // drives them from code or through the clickable views that follow.
    target.st_shopSpecifications = Utils.findRequiredViewAsType(source, R.id.st_shopSpecifications, "field 'st_shopSpecifications'", SuperTextView.class);
    target.mEdtConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mEdtConstraintLayout, "field 'mEdtConstraintLayout'", LinearLayout.class);
    target.layoutDiacount = Utils.findRequiredViewAsType(source, R.id.layoutDiacount, "field 'layoutDiacount'", LinearLayout.class);
    target.editDiscount = Utils.findRequiredViewAsType(source, R.id.editDiscount, "field 'editDiscount'", EditText.class);
    target.layoutDiscountOpen = Utils.findRequiredViewAsType(source, R.id.layoutDiscountOpen, "field 'layoutDiscountOpen'", LinearLayout.class);
    target.textDiscountClose = Utils.findRequiredViewAsType(source, R.id.textDiscountClose, "field 'textDiscountClose'", TextView.class);
    target.textDiscountPrice = Utils.findRequiredViewAsType(source, R.id.textDiscountPrice, "field 'textDiscountPrice'", TextView.class);
    target.mLinClass = Utils.findRequiredViewAsType(source, R.id.mLinClass, "field 'mLinClass'", LinearLayout.class);
    target.swService = Utils.findRequiredViewAsType(source, R.id.sw_service, "field 'swService'", Switch.class);
    view = Utils.findRequiredView(source, R.id.mLinSpecifications, "field 'mLinSpecifications' and method 'onViewClicked'");
    target.mLinSpecifications = Utils.castView(view, R.id.mLinSpecifications, "field 'mLinSpecifications'", LinearLayout.class);
    viewMLinSpecifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two-step lookup here casts to `ImageView`, and its raw view is saved for `unbind` like
    // the others.
    view = Utils.findRequiredView(source, R.id.imageWitch, "field 'imageWitch' and method 'onViewClicked'");
    target.imageWitch = Utils.castView(view, R.id.imageWitch, "field 'imageWitch'", ImageView.class);
    viewImageWitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDelete, "field 'layoutDelete' and method 'onViewClicked'");
    target.layoutDelete = Utils.castView(view, R.id.layoutDelete, "field 'layoutDelete'", LinearLayout.class);
    viewLayoutDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description lists only the method, because no activity field receives this view; the
    // constructor keeps the only reference, in `viewLayoutTipDiscount`.
    view = Utils.findRequiredView(source, R.id.layoutTipDiscount, "method 'onViewClicked'");
    // Without this saved reference, `unbind` could not remove this listener, since nothing on the
    // activity points at the view.
    viewLayoutTipDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling `this.target` first means a second call sees null and throws
    // `IllegalStateException`.
    SmAddGoodsHavedVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 33 activity fields the constructor set. There is none for `layoutTipDiscount`,
    // which never had a field.
    target.nestedScrollView = null;
    target.videoPlayer = null;
    target.mMapView = null;
    target.etShopTitle = null;
    target.stShopCategory = null;
    target.ivGoodsDetails = null;
    target.ivShippingFreight = null;
    target.stInTheWarehouse = null;
    target.stShelves = null;
    target.llBottomMain = null;
    target.ivRecordVideo = null;
    target.clRecordLayout = null;
    target.clRecordComplete = null;
    target.cardView = null;
    target.etRate = null;
    target.mEdtShow = null;
    target.rvCommodityModel = null;
    target.stAddCommodityModel = null;
    target.stLocationAddress = null;
    target.recyclerView = null;
    target.stGoodsDetails = null;
    target.st_shopSpecifications = null;
    target.mEdtConstraintLayout = null;
    target.layoutDiacount = null;
    target.editDiscount = null;
    target.layoutDiscountOpen = null;
    target.textDiscountClose = null;
    target.textDiscountPrice = null;
    target.mLinClass = null;
    target.swService = null;
    target.mLinSpecifications = null;
    target.imageWitch = null;
    target.layoutDelete = null;

    // Each anonymous listener captured the constructor's `target` parameter, so the views keep the
    // activity reachable until their listeners are set to null here.
    viewStShopCategory.setOnClickListener(null);
    viewStShopCategory = null;
    viewIvGoodsDetails.setOnClickListener(null);
    viewIvGoodsDetails = null;
    viewStInTheWarehouse.setOnClickListener(null);
    viewStInTheWarehouse = null;
    viewStShelves.setOnClickListener(null);
    viewStShelves = null;
    viewIvRecordVideo.setOnClickListener(null);
    viewIvRecordVideo = null;
    viewEtRate.setOnClickListener(null);
    viewEtRate = null;
    viewStAddCommodityModel.setOnClickListener(null);
    viewStAddCommodityModel = null;
    viewStGoodsDetails.setOnClickListener(null);
    viewStGoodsDetails = null;
    viewMLinSpecifications.setOnClickListener(null);
    viewMLinSpecifications = null;
    viewImageWitch.setOnClickListener(null);
    viewImageWitch = null;
    viewLayoutDelete.setOnClickListener(null);
    viewLayoutDelete = null;
    // This is the only place the tip-discount listener is released, because no activity field
    // holds the view.
    viewLayoutTipDiscount.setOnClickListener(null);
    viewLayoutTipDiscount = null;
  }
}
