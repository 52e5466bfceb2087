/*
 * Binds the views of a parking map screen to fields on a ParkActivity and connects nine of them to
 * its single onViewClicked(View) handler. The constructor looks up each id in the source
 * hierarchy, casts the view to the field's type and stores it on the target. Clickable views are
 * also kept in private fields so their listeners can be removed later. unbind is single-use after
 * construction: it nulls every field it set on the target, then clears the nine listeners, and a
 * second call throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.activities.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParkActivity_ViewBinding implements Unbinder
{
    /**
     * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private ParkActivity target;

    /**
     * Each of these keeps one clickable view so unbind can still detach its listener after the
     * target's matching field has been nulled.
     */
    private View viewIvBack;
    private View viewLlSearchPark;
    private View viewIvMenu;
    private View viewIvRoadCondition;
    private View viewIvLocation;
    private View viewIvZoomAdd;
    private View viewIvZoomShrink;
    private View viewCivNavigationIcon;
    private View viewCvWindow;

    /**
     * Must run on the UI thread, and source must contain every id used here.
     * Utils.findRequiredView throws if an id is missing, and castView throws if the view is not of
     * the stated class; the quoted strings name the field in that error message.
     */
    @UiThread
    public ParkActivity_ViewBinding(final ParkActivity target, View source)
    {
        this.target = target;

        View view;
        // Clickable views are first found untyped, so the same View reference can be cast for the
        // field, remembered for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still pending, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                // All nine listeners forward the clicked view, so the activity's single handler
                // has to branch on which view it received.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_searchPark, "field 'llSearchPark' and method 'onViewClicked'");
        target.llSearchPark = Utils.castView(view, R.id.ll_searchPark, "field 'llSearchPark'", LinearLayout.class);
        viewLlSearchPark = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        viewIvMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are found and typed in one call. They get no private copy
        // because there is no listener to detach.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_road_condition, "field 'ivRoadCondition' and method 'onViewClicked'");
        target.ivRoadCondition = Utils.castView(view, R.id.iv_road_condition, "field 'ivRoadCondition'", ImageView.class);
        viewIvRoadCondition = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        viewIvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zoom_add, "field 'ivZoomAdd' and method 'onViewClicked'");
        target.ivZoomAdd = Utils.castView(view, R.id.iv_zoom_add, "field 'ivZoomAdd'", ImageView.class);
        viewIvZoomAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zoom_shrink, "field 'ivZoomShrink' and method 'onViewClicked'");
        target.ivZoomShrink = Utils.castView(view, R.id.iv_zoom_shrink, "field 'ivZoomShrink'", ImageView.class);
        viewIvZoomShrink = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.llLeftFrame = Utils.findRequiredViewAsType(source, R.id.ll_leftFrame, "field 'llLeftFrame'", LinearLayout.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
        target.clSearchPark = Utils.findRequiredViewAsType(source, R.id.cl_searchPark, "field 'clSearchPark'", ConstraintLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.stTitle = Utils.findRequiredViewAsType(source, R.id.st_title, "field 'stTitle'", SuperTextView.class);
        // lineVertical is bound as a plain View, so no cast is applied.
        target.lineVertical = Utils.findRequiredView(source, R.id.line_vertical, "field 'lineVertical'");
        target.stDistance = Utils.findRequiredViewAsType(source, R.id.st_distance, "field 'stDistance'", SuperTextView.class);
        target.stAddress = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'stAddress'", SuperTextView.class);
        target.stRemark = Utils.findRequiredViewAsType(source, R.id.st_remark, "field 'stRemark'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.civ_navigationIcon, "field 'civNavigationIcon' and method 'onViewClicked'");
        target.civNavigationIcon = Utils.castView(view, R.id.civ_navigationIcon, "field 'civNavigationIcon'", CircleImageView.class);
        viewCivNavigationIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_mainLayout, "field 'clMainLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.cv_window, "field 'cvWindow' and method 'onViewClicked'");
        target.cvWindow = Utils.castView(view, R.id.cv_window, "field 'cvWindow'", CardView.class);
        viewCvWindow = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ParkActivity target = this.target;
        // The guard makes unbind single-use: a second call throws here instead of failing on the
        // already-null view copies below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.llSearchPark = null;
        target.ivMenu = null;
        target.mMapView = null;
        target.ivRoadCondition = null;
        target.ivNavigation = null;
        target.ivLocation = null;
        target.ivZoomAdd = null;
        target.ivZoomShrink = null;
        target.llLeftFrame = null;
        target.rlMap = null;
        target.clSearchPark = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.tabLayout = null;
        target.stTitle = null;
        target.lineVertical = null;
        target.stDistance = null;
        target.stAddress = null;
        target.stRemark = null;
        target.civNavigationIcon = null;
        target.clMainLayout = null;
        target.cvWindow = null;
        target.line = null;

        // Removing each listener drops the anonymous object that captured the final target, so
        // these views no longer keep the activity reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlSearchPark.setOnClickListener(null);
        viewLlSearchPark = null;
        viewIvMenu.setOnClickListener(null);
        viewIvMenu = null;
        viewIvRoadCondition.setOnClickListener(null);
        viewIvRoadCondition = null;
        viewIvLocation.setOnClickListener(null);
        viewIvLocation = null;
        viewIvZoomAdd.setOnClickListener(null);
        viewIvZoomAdd = null;
        viewIvZoomShrink.setOnClickListener(null);
        viewIvZoomShrink = null;
        viewCivNavigationIcon.setOnClickListener(null);
        viewCivNavigationIcon = null;
        viewCvWindow.setOnClickListener(null);
        viewCvWindow = null;
    }
}
