/*
 * Connects the views of ToPayActivity's layout to its fields and sends clicks on the address card
 * and the sure button to the activity's onViewClicked. The constructor looks up each view by id
 * and assigns it to the activity. For the two clickable views it also keeps the view and attaches
 * a debouncing listener. unbind reverses this once: it clears the activity fields, removes both
 * listeners and then refuses further calls.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ToPayActivity_ViewBinding implements Unbinder {
    private ToPayActivity target;

    /**
     * Kept so unbind can remove the listeners after the activity fields have been nulled.
     */
    private View cvEditAddressView;
    private View stSureView;

    @UiThread
    public ToPayActivity_ViewBinding(ToPayActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or has the wrong type; the quoted text names
        // the field in that message.
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.stName = Utils.findRequiredViewAsType(source, R.id.st_name, "field 'stName'", SuperTextView.class);
        target.stPhone = Utils.findRequiredViewAsType(source, R.id.st_phone, "field 'stPhone'", SuperTextView.class);
        View cvEditAddress;
        // Looked up as a View first so the same reference gets the listener, then cast to CardView
        // for the field.
        target.cvEditAddress = Utils.castView(cvEditAddress = Utils.findRequiredView(source, R.id.cv_editAddress, "field 'cvEditAddress' and method 'onViewClicked'"), R.id.cv_editAddress, "field 'cvEditAddress'", CardView.class);
        cvEditAddressView = cvEditAddress;
        // The debouncing listener ignores further clicks until its re-enable step runs on the main
        // thread, so a double tap opens one screen, not two.
        cvEditAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same handler with the clicked view, and the handler
                // switches on its id.
                target.onViewClicked(p0);
            }
        });
        View stSure;
        target.stSure = Utils.castView(stSure = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'"), R.id.st_sure, "field 'stSure'", SuperTextView.class);
        stSureView = stSure;
        stSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are plain lookups without listeners.
        target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stTotalCount = Utils.findRequiredViewAsType(source, R.id.st_totalCount, "field 'stTotalCount'", SuperTextView.class);
        target.stTotalPrice = Utils.findRequiredViewAsType(source, R.id.st_totalPrice, "field 'stTotalPrice'", SuperTextView.class);
        target.civShopImg = Utils.findRequiredViewAsType(source, R.id.civ_shopImg, "field 'civShopImg'", CircleImageView.class);
        target.stShopName = Utils.findRequiredViewAsType(source, R.id.st_shopName, "field 'stShopName'", SuperTextView.class);
        target.stUserAddress = Utils.findRequiredViewAsType(source, R.id.st_userAddress, "field 'stUserAddress'", SuperTextView.class);
        target.stDefaultAddress = Utils.findRequiredViewAsType(source, R.id.st_defaultAddress, "field 'stDefaultAddress'", SuperTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running twice.
        ToPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLocation = null;
        target.stName = null;
        target.stPhone = null;
        target.cvEditAddress = null;
        target.stSure = null;
        target.clBottomMainLayout = null;
        target.recyclerView = null;
        target.stTotalCount = null;
        target.stTotalPrice = null;
        target.civShopImg = null;
        target.stShopName = null;
        target.stUserAddress = null;
        target.stDefaultAddress = null;

        // Each listener captures the activity, so removing it breaks the view's reference back to
        // the activity.
        cvEditAddressView.setOnClickListener(null);
        cvEditAddressView = null;
        stSureView.setOnClickListener(null);
        stSureView = null;
    }
}
