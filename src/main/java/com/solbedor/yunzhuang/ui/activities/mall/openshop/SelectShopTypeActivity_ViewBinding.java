/*
 * Binds the six views of SelectShopTypeActivity from the inflated layout. The two titles and two
 * images are only looked up. The two join buttons also get debounced click listeners that forward
 * the clicked view to onViewClicked(View), where the view id selects the branch. unbind() nulls
 * all six activity fields, detaches both listeners, and throws if the binding was already cleared.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class SelectShopTypeActivity_ViewBinding implements Unbinder {
    private SelectShopTypeActivity target;

    /**
     * The two join buttons are kept here so their listeners can be removed in unbind() after the
     * activity fields are nulled.
     */
    private View stJoinBigShopView;
    private View stJoinSmallShopView;

    @UiThread
    public SelectShopTypeActivity_ViewBinding(final SelectShopTypeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong class, so the
        // activity never sees a partial binding silently.
        target.stTitleI = Utils.findRequiredViewAsType(source, R.id.st_titleI, "field 'stTitleI'", SuperTextView.class);
        target.ivImgI = Utils.findRequiredViewAsType(source, R.id.iv_imgI, "field 'ivImgI'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.st_joinBigShop, "field 'stJoinBigShop' and method 'onViewClicked'");
        target.stJoinBigShop = Utils.castView(view, R.id.st_joinBigShop, "field 'stJoinBigShop'", SuperTextView.class);
        stJoinBigShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets the shared handler switch on v.getId() to pick the big-shop
                // branch.
                target.onViewClicked(v);
            }
        });
        target.stTitleII = Utils.findRequiredViewAsType(source, R.id.st_titleII, "field 'stTitleII'", SuperTextView.class);
        target.ivImgII = Utils.findRequiredViewAsType(source, R.id.iv_imgII, "field 'ivImgII'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.st_joinSmallShop, "field 'stJoinSmallShop' and method 'onViewClicked'");
        target.stJoinSmallShop = Utils.castView(view, R.id.st_joinSmallShop, "field 'stJoinSmallShop'", SuperTextView.class);
        stJoinSmallShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same handler as the big-shop button; the st_joinSmallShop id selects the other
                // case.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectShopTypeActivity target = this.target;
        // A second unbind() throws here instead of calling setOnClickListener on the nulled button
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stTitleI = null;
        target.ivImgI = null;
        target.stJoinBigShop = null;
        target.stTitleII = null;
        target.ivImgII = null;
        target.stJoinSmallShop = null;

        // Detaching the listeners drops their captured references to the activity.
        stJoinBigShopView.setOnClickListener(null);
        stJoinBigShopView = null;
        stJoinSmallShopView.setOnClickListener(null);
        stJoinSmallShopView = null;
    }
}
