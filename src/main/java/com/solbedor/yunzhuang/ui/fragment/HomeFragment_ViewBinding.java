/*
 * Binds HomeFragment to its inflated home layout. The constructor looks up each view by id and
 * stores it in a fragment field, and fifteen views get a debounced click listener that passes the
 * clicked view to the fragment's onViewClicked. Six of those clickable views have no fragment
 * field and are held only in this object's private fields. unbind may run once; it nulls every
 * fragment field, then removes each listener through the private references and drops them.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.MallBanner;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each private View field mirrors a clickable view so unbind can detach its listener. For the
   * six click-only views, it is the only reference kept.
   */
  private View stSearchFrameView;

  private View clWholesaleShopView;

  private View clRetailShopView;

  private View clSelfSupportView;

  private View clOpenShopView;

  private View ivShoppingCartView;

  private View mImgLifeAestheticsView;

  private View imageEvent1View;

  private View mTvChangeBatchView;

  private View tvWyView;

  private View stSeeMoreLifeShowView;

  private View tvMsView;

  private View stMsView;

  private View llGoodsShareView;

  private View tvSeeMoreCommodityView;

  /**
   * This must run on the UI thread, after source has been inflated, since each lookup searches
   * source's view tree.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A view that is missing from the layout, or has the wrong type, makes the lookup throw
    // IllegalStateException naming the quoted field. The whole constructor then fails rather than
    // leaving later fields null.
    target.imageEventSmall = Utils.findRequiredViewAsType(source, R.id.imageEventSmall, "field 'imageEventSmall'", ImageView.class);
    View view;
    // The search frame is bound both as the SuperTextView field and as a click target. The quoted
    // text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.st_searchFrame, "field 'stSearchFrame' and method 'onViewClicked'");
    target.stSearchFrame = Utils.castView(view, R.id.st_searchFrame, "field 'stSearchFrame'", SuperTextView.class);
    stSearchFrameView = view;
    // All fifteen listeners call the same onViewClicked(View), so the fragment must branch on the
    // view it is passed. Debouncing drops a click that arrives before clicks are re-enabled after
    // the previous one, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner, the refresh layout and iv_banner use widget types from outside the platform. The
    // class given here must match the class used in the layout, or the type check throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MallBanner.class);
    target.stTextI = Utils.findRequiredViewAsType(source, R.id.st_textI, "field 'stTextI'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_wholesaleShop, "field 'clWholesaleShop' and method 'onViewClicked'");
    target.clWholesaleShop = Utils.castView(view, R.id.cl_wholesaleShop, "field 'clWholesaleShop'", ConstraintLayout.class);
    clWholesaleShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stTextII = Utils.findRequiredViewAsType(source, R.id.st_textII, "field 'stTextII'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_retailShop, "field 'clRetailShop' and method 'onViewClicked'");
    target.clRetailShop = Utils.castView(view, R.id.cl_retailShop, "field 'clRetailShop'", ConstraintLayout.class);
    clRetailShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stTextIII = Utils.findRequiredViewAsType(source, R.id.st_textIII, "field 'stTextIII'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_selfSupport, "field 'clSelfSupport' and method 'onViewClicked'");
    target.clSelfSupport = Utils.castView(view, R.id.cl_selfSupport, "field 'clSelfSupport'", ConstraintLayout.class);
    clSelfSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stTextIV = Utils.findRequiredViewAsType(source, R.id.st_textIV, "field 'stTextIV'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_openShop, "field 'clOpenShop' and method 'onViewClicked'");
    target.clOpenShop = Utils.castView(view, R.id.cl_openShop, "field 'clOpenShop'", ConstraintLayout.class);
    clOpenShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llColumnLayout = Utils.findRequiredViewAsType(source, R.id.ll_columnLayout, "field 'llColumnLayout'", LinearLayout.class);
    // The shopping cart icon, the life aesthetics image and imageEvent1 are plain ImageViews.
    // Setting a listener makes them clickable, and their clicks go to the same handler as the text
    // and layout buttons.
    view = Utils.findRequiredView(source, R.id.iv_shoppingCart, "field 'ivShoppingCart' and method 'onViewClicked'");
    target.ivShoppingCart = Utils.castView(view, R.id.iv_shoppingCart, "field 'ivShoppingCart'", ImageView.class);
    ivShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgLifeAesthetics, "field 'mImgLifeAesthetics' and method 'onViewClicked'");
    target.mImgLifeAesthetics = Utils.castView(view, R.id.mImgLifeAesthetics, "field 'mImgLifeAesthetics'", ImageView.class);
    mImgLifeAestheticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageEvent1, "field 'imageEvent1' and method 'onViewClicked'");
    target.imageEvent1 = Utils.castView(view, R.id.imageEvent1, "field 'imageEvent1'", ImageView.class);
    imageEvent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvChangeBatch, "field 'mTvChangeBatch' and method 'onViewClicked'");
    target.mTvChangeBatch = Utils.castView(view, R.id.mTvChangeBatch, "field 'mTvChangeBatch'", TextView.class);
    mTvChangeBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three recycler views and the LinearLayouts around them are bound as fields only; this
    // binding adds no item click handling.
    target.mRecyclerViewHomeUser = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHomeUser, "field 'mRecyclerViewHomeUser'", RecyclerView.class);
    target.mRecyclerViewHomeMeiSoon = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHomeMeiSoon, "field 'mRecyclerViewHomeMeiSoon'", RecyclerView.class);
    target.mRecyclerViewHomeLithography = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHomeLithography, "field 'mRecyclerViewHomeLithography'", RecyclerView.class);
    target.ll_lithography = Utils.findRequiredViewAsType(source, R.id.ll_lithography, "field 'll_lithography'", LinearLayout.class);
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.ll_ms = Utils.findRequiredViewAsType(source, R.id.ll_ms, "field 'll_ms'", LinearLayout.class);
    target.sv_scroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'sv_scroll'", NestedScrollView.class);
    // The lookup checks against RelativeLayout, so the view with id cl_topMain in the layout must
    // be that type or a subclass.
    target.cl_topMain = Utils.findRequiredViewAsType(source, R.id.cl_topMain, "field 'cl_topMain'", RelativeLayout.class);
    target.mStvMsgCount = Utils.findRequiredViewAsType(source, R.id.mStvMsgCount, "field 'mStvMsgCount'", SuperTextView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", RoundedImageView.class);
    // From here on, views are bound only for clicks. The quoted text names just the method, and
    // each view is kept solely in its private field, such as tvWyView.
    view = Utils.findRequiredView(source, R.id.tv_wy, "method 'onViewClicked'");
    tvWyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_seeMoreLifeShow, "method 'onViewClicked'");
    stSeeMoreLifeShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ms, "method 'onViewClicked'");
    tvMsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_ms, "method 'onViewClicked'");
    stMsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_share, "method 'onViewClicked'");
    llGoodsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seeMoreCommodity, "method 'onViewClicked'");
    tvSeeMoreCommodityView = view;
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
    HomeFragment target = this.target;
    // The fragment is copied into a local and the field is cleared before any other work, so a
    // second call throws at once with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views once its view is gone. Any fragment code
    // that reads them afterwards gets null.
    target.imageEventSmall = null;
    target.stSearchFrame = null;
    target.banner = null;
    target.stTextI = null;
    target.clWholesaleShop = null;
    target.stTextII = null;
    target.clRetailShop = null;
    target.stTextIII = null;
    target.clSelfSupport = null;
    target.stTextIV = null;
    target.clOpenShop = null;
    target.llColumnLayout = null;
    target.ivShoppingCart = null;
    target.mImgLifeAesthetics = null;
    target.imageEvent1 = null;
    target.refreshLayout = null;
    target.mTvChangeBatch = null;
    target.mRecyclerViewHomeUser = null;
    target.mRecyclerViewHomeMeiSoon = null;
    target.mRecyclerViewHomeLithography = null;
    target.ll_lithography = null;
    target.ll_user = null;
    target.ll_ms = null;
    target.sv_scroll = null;
    target.cl_topMain = null;
    target.mStvMsgCount = null;
    target.iv_banner = null;

    // Listeners are removed after the fields are cleared, which is why the private copies exist.
    // Each anonymous listener captures the fragment, so one left in place would keep the fragment
    // reachable from a view that outlives it.
    stSearchFrameView.setOnClickListener(null);
    stSearchFrameView = null;
    clWholesaleShopView.setOnClickListener(null);
    clWholesaleShopView = null;
    clRetailShopView.setOnClickListener(null);
    clRetailShopView = null;
    clSelfSupportView.setOnClickListener(null);
    clSelfSupportView = null;
    clOpenShopView.setOnClickListener(null);
    clOpenShopView = null;
    ivShoppingCartView.setOnClickListener(null);
    ivShoppingCartView = null;
    mImgLifeAestheticsView.setOnClickListener(null);
    mImgLifeAestheticsView = null;
    imageEvent1View.setOnClickListener(null);
    imageEvent1View = null;
    mTvChangeBatchView.setOnClickListener(null);
    mTvChangeBatchView = null;
    // The six click-only views are released the same way, even though the fragment never held
    // them.
    tvWyView.setOnClickListener(null);
    tvWyView = null;
    stSeeMoreLifeShowView.setOnClickListener(null);
    stSeeMoreLifeShowView = null;
    tvMsView.setOnClickListener(null);
    tvMsView = null;
    stMsView.setOnClickListener(null);
    stMsView = null;
    llGoodsShareView.setOnClickListener(null);
    llGoodsShareView = null;
    tvSeeMoreCommodityView.setOnClickListener(null);
    tvSeeMoreCommodityView = null;
  }
}
