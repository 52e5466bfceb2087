/*
 * Binds ChargeStationDetailsActivity's annotated fields and its comment click to the views of a
 * layout. The constructor looks up each view by id in source, checks its type, stores it in the
 * target's field, and links the cl_writeComment click to onViewClicked. unbind reverses this,
 * nulling every field and removing that listener, and may be called only once.
 */
package com.solbedor.yunzhuang.ui.activities.charging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class ChargeStationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a null value marks the bindings as cleared.
     */
    private ChargeStationDetailsActivity target;

    /**
     * Kept separately so unbind can still remove the click listener after the target's field is
     * set to null.
     */
    private View clWriteCommentView;

    @UiThread
    public ChargeStationDetailsActivity_ViewBinding(final ChargeStationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The library call throws if the id is missing from source or the view has a different
        // type; the quoted text names the field in that error.
        target.stTitle = Utils.findRequiredViewAsType(source, R.id.st_title, "field 'stTitle'", SuperTextView.class);
        target.stFastChargeCount = Utils.findRequiredViewAsType(source, R.id.st_fastChargeCount, "field 'stFastChargeCount'", SuperTextView.class);
        target.stFastChargeFreeCount = Utils.findRequiredViewAsType(source, R.id.st_fastChargeFreeCount, "field 'stFastChargeFreeCount'", SuperTextView.class);
        target.stSlowChargeCount = Utils.findRequiredViewAsType(source, R.id.st_slowChargeCount, "field 'stSlowChargeCount'", SuperTextView.class);
        target.stSlowChargeFreeCount = Utils.findRequiredViewAsType(source, R.id.st_slowChargeFreeCount, "field 'stSlowChargeFreeCount'", SuperTextView.class);
        target.llCountLayout = Utils.findRequiredViewAsType(source, R.id.ll_countLayout, "field 'llCountLayout'", LinearLayout.class);
        target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
        target.stAddress = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'stAddress'", SuperTextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", ScaleRatingBar.class);
        target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.clCeiling = Utils.findRequiredViewAsType(source, R.id.cl_ceiling, "field 'clCeiling'", ConstraintLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.stDistance = Utils.findRequiredViewAsType(source, R.id.st_distance, "field 'stDistance'", SuperTextView.class);
        // Looked up once as a plain View because it serves both the field and the click method,
        // which the error text names.
        view = Utils.findRequiredView(source, R.id.cl_writeComment, "field 'clWriteComment' and method 'onViewClicked'");
        // Casts the shared view to the field's type, failing with the field name if the type
        // differs.
        target.clWriteComment = Utils.castView(view, R.id.cl_writeComment, "field 'clWriteComment'", ConstraintLayout.class);
        clWriteCommentView = view;
        // The debouncing listener filters rapid repeated clicks, so a double tap does not open the
        // comment editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeStationDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        target.stTitle = null;
        target.stFastChargeCount = null;
        target.stFastChargeFreeCount = null;
        target.stSlowChargeCount = null;
        target.stSlowChargeFreeCount = null;
        target.llCountLayout = null;
        target.rivImg = null;
        target.stAddress = null;
        target.ratingBar = null;
        target.ivNavigation = null;
        target.clMain = null;
        target.collapsingToolbar = null;
        target.tabLayout = null;
        target.clCeiling = null;
        target.appbar = null;
        target.viewpager = null;
        target.mainContent = null;
        target.stDistance = null;
        target.clWriteComment = null;

        // Removing the listener drops the reference to target that the anonymous listener kept.
        clWriteCommentView.setOnClickListener(null);
        clWriteCommentView = null;
    }
}
