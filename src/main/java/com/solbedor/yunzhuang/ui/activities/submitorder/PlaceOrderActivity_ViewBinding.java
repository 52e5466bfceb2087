/*
 * Binds the order-submission screen's views to the fields of a PlaceOrderActivity and clears them
 * again. The constructor finds each view by id in the given root, checks its type and stores it on
 * the activity. Six of those views also get a click listener that passes the clicked view to the
 * activity's single onViewClicked handler. unbind reverses this once: it nulls every activity
 * field and detaches the six listeners, and a second call throws.
 */
package com.solbedor.yunzhuang.ui.activities.submitorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.solbedor.yunzhuang.R;

/**
 * Holds the activity and the six clickable views between construction and unbind, so that the
 * listeners can be removed later.
 */
public class PlaceOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so null means the bindings were already
     * cleared.
     */
    private PlaceOrderActivity target;
    /**
     * Kept apart from the activity's fields because unbind nulls those first and still needs these
     * references to remove each click listener.
     */
    private View imageChooseView;
    private View cvEditAddressView;
    private View rbZfbView;
    private View rbWxView;
    private View stSureView;
    private View linIntentShopView;

    @UiThread
    public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout; the description string
        // names both the field and the handler, so the error says what failed to bind.
        View view = Utils.findRequiredView(source, R.id.image_choose, "field 'image_choose' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageView, so a layout that changes the
        // widget type fails here rather than at first use.
        target.image_choose = Utils.castView(view, R.id.image_choose, "field 'image_choose'", ImageView.class);
        this.imageChooseView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted reset has run on
        // the main thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.stName = Utils.findRequiredViewAsType(source, R.id.st_name, "field 'stName'", SuperTextView.class);
        target.stPhone = Utils.findRequiredViewAsType(source, R.id.st_phone, "field 'stPhone'", SuperTextView.class);
        target.stUserAddress = Utils.findRequiredViewAsType(source, R.id.st_userAddress, "field 'stUserAddress'", SuperTextView.class);
        target.stDefaultAddress = Utils.findRequiredViewAsType(source, R.id.st_defaultAddress, "field 'stDefaultAddress'", SuperTextView.class);
        // The address card shares the same handler, so onViewClicked has to tell its sources apart
        // by the view it receives.
        View view2 = Utils.findRequiredView(source, R.id.cv_editAddress, "field 'cvEditAddress' and method 'onViewClicked'");
        target.cvEditAddress = Utils.castView(view2, R.id.cv_editAddress, "field 'cvEditAddress'", CardView.class);
        this.cvEditAddressView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.civShopImg = Utils.findRequiredViewAsType(source, R.id.civ_shopImg, "field 'civShopImg'", QMUIRadiusImageView.class);
        target.stShopName = Utils.findRequiredViewAsType(source, R.id.st_shopName, "field 'stShopName'", SuperTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Both payment check boxes are routed to the same handler as the buttons, and no code here
        // links their checked states.
        View view3 = Utils.findRequiredView(source, R.id.rb_zfb, "field 'rbZfb' and method 'onViewClicked'");
        target.rbZfb = Utils.castView(view3, R.id.rb_zfb, "field 'rbZfb'", CheckBox.class);
        this.rbZfbView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rb_wx, "field 'rbWx' and method 'onViewClicked'");
        target.rbWx = Utils.castView(view4, R.id.rb_wx, "field 'rbWx'", CheckBox.class);
        this.rbWxView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mStvFeiGhtPic = Utils.findRequiredViewAsType(source, R.id.mStvFeiGhtPic, "field 'mStvFeiGhtPic'", SuperTextView.class);
        target.stTotalCount = Utils.findRequiredViewAsType(source, R.id.st_totalCount, "field 'stTotalCount'", SuperTextView.class);
        target.stTotalPrice = Utils.findRequiredViewAsType(source, R.id.st_totalPrice, "field 'stTotalPrice'", SuperTextView.class);
        // The confirm button is debounced like the others, which keeps a double tap from reaching
        // the handler twice in one burst.
        View view5 = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
        target.stSure = Utils.castView(view5, R.id.st_sure, "field 'stSure'", SuperTextView.class);
        this.stSureView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", LinearLayout.class);
        target.mStvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.mStvGoodsNumber, "field 'mStvGoodsNumber'", SuperTextView.class);
        target.mStvGoodsPic = Utils.findRequiredViewAsType(source, R.id.mStvGoodsPic, "field 'mStvGoodsPic'", SuperTextView.class);
        target.textDiscountPrice = Utils.findRequiredViewAsType(source, R.id.textDiscountPrice, "field 'textDiscountPrice'", SuperTextView.class);
        target.mShopType = Utils.findRequiredViewAsType(source, R.id.mShopType, "field 'mShopType'", CardView.class);
        target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.mEdtRemark, "field 'mEdtRemark'", EditText.class);
        // This is the last clickable view bound; its listener is the sixth one that unbind
        // detaches.
        View view6 = Utils.findRequiredView(source, R.id.mLinIntentShop, "field 'mLinIntentShop' and method 'onViewClicked'");
        target.mLinIntentShop = Utils.castView(view6, R.id.mLinIntentShop, "field 'mLinIntentShop'", LinearLayout.class);
        this.linIntentShopView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so that the field can be nulled at once while the method keeps
        // clearing the activity's fields.
        PlaceOrderActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, because the first one set the target field to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.image_choose = null;
        target.ivLocation = null;
        target.stName = null;
        target.stPhone = null;
        target.stUserAddress = null;
        target.stDefaultAddress = null;
        target.cvEditAddress = null;
        target.civShopImg = null;
        target.stShopName = null;
        target.recyclerView = null;
        target.rbZfb = null;
        target.rbWx = null;
        target.mStvFeiGhtPic = null;
        target.stTotalCount = null;
        target.stTotalPrice = null;
        target.stSure = null;
        target.clBottomMainLayout = null;
        target.mStvGoodsNumber = null;
        target.mStvGoodsPic = null;
        target.textDiscountPrice = null;
        target.mShopType = null;
        target.mEdtRemark = null;
        target.mLinIntentShop = null;
        // Each listener is removed before its reference is dropped, so the detached views no
        // longer point back to the activity through an anonymous listener.
        this.imageChooseView.setOnClickListener(null);
        this.imageChooseView = null;
        this.cvEditAddressView.setOnClickListener(null);
        this.cvEditAddressView = null;
        this.rbZfbView.setOnClickListener(null);
        this.rbZfbView = null;
        this.rbWxView.setOnClickListener(null);
        this.rbWxView = null;
        this.stSureView.setOnClickListener(null);
        this.stSureView = null;
        this.linIntentShopView.setOnClickListener(null);
        this.linIntentShopView = null;
    }
}
