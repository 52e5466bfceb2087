/*
 * Connects MallRevisionFragment's view fields to the inflated layout and sends clicks on six views
 * to its onViewClicked, in the form ButterKnife uses for its bindings. The constructor looks up
 * each required view and checks its type. unbind then nulls every field and click listener, so the
 * fragment no longer holds its views and the views no longer call back into it.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.RoundedBanner;
import com.solbedor.yunzhuang.R;

public class MallRevisionFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private MallRevisionFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View viewIcShoppingcart, viewIcType, viewStAddress, viewIvSeller, viewStSearch, viewStSearchFrame;

    @UiThread
    public MallRevisionFragment_ViewBinding(final MallRevisionFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RoundedBanner.class);

        view = Utils.findRequiredView(source, R.id.st_address, "field 'st_address' and method 'onViewClicked'");
        target.st_address = Utils.castView(view, R.id.st_address, "field 'st_address'", TextView.class);
        this.viewStAddress = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable
        // it posts, so a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);

        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_seller, "field 'iv_seller' and method 'onViewClicked'");
        target.iv_seller = Utils.castView(view, R.id.iv_seller, "field 'iv_seller'", SuperTextView.class);
        this.viewIvSeller = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // st_search, st_searchFrame, ic_shoppingcart and ic_type get only a click route, with no
        // field in the fragment.
        view = Utils.findRequiredView(source, R.id.st_search, "method 'onViewClicked'");
        this.viewStSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.st_searchFrame, "method 'onViewClicked'");
        this.viewStSearchFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ic_shoppingcart, "method 'onViewClicked'");
        this.viewIcShoppingcart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ic_type, "method 'onViewClicked'");
        this.viewIcType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    public void unbind() {
        MallRevisionFragment fragmentMallRevision = this.target;
        if (fragmentMallRevision != null) {
            this.target = null;
            fragmentMallRevision.tabLayout = null;
            fragmentMallRevision.viewpager = null;
            fragmentMallRevision.banner = null;
            fragmentMallRevision.st_address = null;
            fragmentMallRevision.refreshLayout = null;
            fragmentMallRevision.appbar = null;
            fragmentMallRevision.ll_search = null;
            fragmentMallRevision.iv_seller = null;
            // The listeners are removed because each one captures the fragment; a view kept
            // elsewhere would otherwise keep it reachable.
            this.viewStAddress.setOnClickListener(null);
            this.viewStAddress = null;
            this.viewIvSeller.setOnClickListener(null);
            this.viewIvSeller = null;
            this.viewStSearch.setOnClickListener(null);
            this.viewStSearch = null;
            this.viewStSearchFrame.setOnClickListener(null);
            this.viewStSearchFrame = null;
            this.viewIcShoppingcart.setOnClickListener(null);
            this.viewIcShoppingcart = null;
            this.viewIcType.setOnClickListener(null);
            this.viewIcType = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
