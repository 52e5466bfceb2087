/*
 * Connects a VlogDetailsActivity to views inside a given root view and routes taps on twelve of
 * them to the activity's single onViewClicked handler. The constructor looks up each id in the
 * source view and assigns the typed view to a field of the activity. For each clickable view it
 * also installs a debouncing listener and keeps the view in a private field of this object. unbind
 * reverses all of it: it clears the activity's fields, detaches the twelve listeners and drops the
 * kept views, and it can succeed only once per binding.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;

public class VlogDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks a binding that has already
     * been released.
     */
    private VlogDetailsActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners, one field per listener
     * installed in the constructor.
     */
    private View stVlogContentView;
    private View stAddressView;
    private View stVlogWatchCountView;
    private View stVlogCommentCountView;
    private View ivVlogFabulousView;
    private View stCommentLowerView;
    private View stFabulousLowerView;
    private View ivMapDefaultView;
    /**
     * These last four views are bound for their clicks alone and have no matching activity field,
     * so these references are the only handles this class keeps on them.
     */
    private View llLikesView;
    private View stWriteReviewView;
    private View stUserNameView;
    private View civUserHeaderView;

    /**
     * Must run on the main thread. Every lookup is required: if an id is missing from source, or
     * the view found has another type, the library throws an IllegalStateException that quotes the
     * description string. A layout lacking any of these ids therefore cannot bind at all.
     */
    @UiThread
    public VlogDetailsActivity_ViewBinding(final VlogDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so that one found object can be cast into the activity
        // field, stored for unbind and given its listener.
        View view;
        // Non-clickable views are found and cast in one call and are not remembered here, because
        // unbind only has to null the activity's field for them.
        target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_mainLayout, "field 'clMainLayout'", ConstraintLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", VlogDetailsPlayerView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.clTopMain = Utils.findRequiredViewAsType(source, R.id.cl_topMain, "field 'clTopMain'", ConstraintLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        // A clickable view is first found as a plain View and then cast. This lets the same object
        // serve the field, the private reference and the listener. The description mentions both
        // the field and the method, so a lookup error names both.
        view = Utils.findRequiredView(source, R.id.st_vlogContent, "field 'stVlogContent' and method 'onViewClicked'");
        target.stVlogContent = Utils.castView(view, R.id.st_vlogContent, "field 'stVlogContent'", SuperTextView.class);
        stVlogContentView = view;
        // Every tap reaches onViewClicked with the tapped view, so the activity must tell the
        // sources apart by id. The debouncing base ignores a click that comes in before the
        // re-enable step from the previous click, which it posts to the main thread, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stVlogTitle = Utils.findRequiredViewAsType(source, R.id.st_vlogTitle, "field 'stVlogTitle'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.st_address, "field 'stAddress' and method 'onViewClicked'");
        target.stAddress = Utils.castView(view, R.id.st_address, "field 'stAddress'", SuperTextView.class);
        stAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stGoEver = Utils.findRequiredViewAsType(source, R.id.st_goEver, "field 'stGoEver'", SuperTextView.class);
        target.ivShareTop = Utils.findRequiredViewAsType(source, R.id.iv_shareTop, "field 'ivShareTop'", ImageView.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.clShareLayout = Utils.findRequiredViewAsType(source, R.id.cl_shareLayout, "field 'clShareLayout'", ConstraintLayout.class);
        target.llTopMain = Utils.findRequiredViewAsType(source, R.id.ll_topMain, "field 'llTopMain'", LinearLayout.class);
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.stFiltrate = Utils.findRequiredViewAsType(source, R.id.st_filtrate, "field 'stFiltrate'", SuperTextView.class);
        target.clCeiling = Utils.findRequiredViewAsType(source, R.id.cl_ceiling, "field 'clCeiling'", ConstraintLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        target.nsvBottom = Utils.findRequiredViewAsType(source, R.id.nsv_bottom, "field 'nsvBottom'", NestedScrollView.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivVlogWatch = Utils.findRequiredViewAsType(source, R.id.iv_vlogWatch, "field 'ivVlogWatch'", ImageView.class);
        // The watch and comment counters are clickable text, while their icons just above and
        // below are bound as plain fields with no listener.
        view = Utils.findRequiredView(source, R.id.st_vlogWatchCount, "field 'stVlogWatchCount' and method 'onViewClicked'");
        target.stVlogWatchCount = Utils.castView(view, R.id.st_vlogWatchCount, "field 'stVlogWatchCount'", SuperTextView.class);
        stVlogWatchCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivVlogComment = Utils.findRequiredViewAsType(source, R.id.iv_vlogComment, "field 'ivVlogComment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.st_vlogCommentCount, "field 'stVlogCommentCount' and method 'onViewClicked'");
        target.stVlogCommentCount = Utils.castView(view, R.id.st_vlogCommentCount, "field 'stVlogCommentCount'", SuperTextView.class);
        stVlogCommentCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This one is cast to ImageView rather than SuperTextView, but it feeds the same shared
        // handler as the text views.
        view = Utils.findRequiredView(source, R.id.iv_vlogFabulous, "field 'ivVlogFabulous' and method 'onViewClicked'");
        target.ivVlogFabulous = Utils.castView(view, R.id.iv_vlogFabulous, "field 'ivVlogFabulous'", ImageView.class);
        ivVlogFabulousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stVlogFabulousCount = Utils.findRequiredViewAsType(source, R.id.st_vlogFabulousCount, "field 'stVlogFabulousCount'", SuperTextView.class);
        target.llBottomMainI = Utils.findRequiredViewAsType(source, R.id.ll_bottomMainI, "field 'llBottomMainI'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.st_commentLower, "field 'stCommentLower' and method 'onViewClicked'");
        target.stCommentLower = Utils.castView(view, R.id.st_commentLower, "field 'stCommentLower'", SuperTextView.class);
        stCommentLowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_fabulousLower, "field 'stFabulousLower' and method 'onViewClicked'");
        target.stFabulousLower = Utils.castView(view, R.id.st_fabulousLower, "field 'stFabulousLower'", SuperTextView.class);
        stFabulousLowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stv_topic = Utils.findRequiredViewAsType(source, R.id.stv_topic, "field 'stv_topic'", SuperTextView.class);
        target.llBottomMainII = Utils.findRequiredViewAsType(source, R.id.ll_bottomMainII, "field 'llBottomMainII'", LinearLayout.class);
        target.ivFabulousLower = Utils.findRequiredViewAsType(source, R.id.iv_fabulousLower, "field 'ivFabulousLower'", ImageView.class);
        target.clCommentLayout = Utils.findRequiredViewAsType(source, R.id.cl_commentLayout, "field 'clCommentLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_mapDefault, "field 'ivMapDefault' and method 'onViewClicked'");
        target.ivMapDefault = Utils.castView(view, R.id.iv_mapDefault, "field 'ivMapDefault'", ImageView.class);
        ivMapDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_like_b = Utils.findRequiredViewAsType(source, R.id.iv_like_b, "field 'iv_like_b'", ImageView.class);
        target.tv_viewCount = Utils.findRequiredViewAsType(source, R.id.tv_viewCount, "field 'tv_viewCount'", TextView.class);
        target.tv_allcomment = Utils.findRequiredViewAsType(source, R.id.tv_allcomment, "field 'tv_allcomment'", SuperTextView.class);
        target.mTvNumerUser = Utils.findRequiredViewAsType(source, R.id.mTvNumerUser, "field 'mTvNumerUser'", TextView.class);
        target.mRecyclerViewPeople = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPeople, "field 'mRecyclerViewPeople'", RecyclerView.class);
        target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
        // Looked up only for its click; the description names just the method. The lookup still
        // throws if the id is absent.
        view = Utils.findRequiredView(source, R.id.ll_likes, "method 'onViewClicked'");
        llLikesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_writeReview, "method 'onViewClicked'");
        stWriteReviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The user name and header views both dispatch to the same handler, so any difference
        // between them has to come from the id check in the activity.
        view = Utils.findRequiredView(source, R.id.st_userName, "method 'onViewClicked'");
        stUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.civ_userHeader, "method 'onViewClicked'");
        civUserHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the activity's references first and the listeners second. After it returns, the
     * activity holds no view from this binding and no view still calls back into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        VlogDetailsActivity target = this.target;
        // A second call finds target null and throws. This also stops the listener removal below
        // from dereferencing view fields that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Only fields that this binding assigned are cleared. The local copy is used because the
        // instance field is already null.
        target.clMainLayout = null;
        target.videoPlayer = null;
        target.ivLocation = null;
        target.clTopMain = null;
        target.mMapView = null;
        target.stVlogContent = null;
        target.stVlogTitle = null;
        target.stAddress = null;
        target.stGoEver = null;
        target.ivShareTop = null;
        target.ivScan = null;
        target.clShareLayout = null;
        target.llTopMain = null;
        target.clMain = null;
        target.collapsingToolbar = null;
        target.stFiltrate = null;
        target.clCeiling = null;
        target.appbar = null;
        target.mRecyclerView = null;
        target.ivDefault = null;
        target.nsvBottom = null;
        target.mainContent = null;
        target.refreshLayout = null;
        target.ivVlogWatch = null;
        target.stVlogWatchCount = null;
        target.ivVlogComment = null;
        target.stVlogCommentCount = null;
        target.ivVlogFabulous = null;
        target.stVlogFabulousCount = null;
        target.llBottomMainI = null;
        target.stCommentLower = null;
        target.stFabulousLower = null;
        target.stv_topic = null;
        target.llBottomMainII = null;
        target.ivFabulousLower = null;
        target.clCommentLayout = null;
        target.ivMapDefault = null;
        target.iv_like_b = null;
        target.tv_viewCount = null;
        target.tv_allcomment = null;
        target.mTvNumerUser = null;
        target.mRecyclerViewPeople = null;
        target.ll_like = null;

        // Removing each listener drops the anonymous class that captured the activity as final
        // target, so the view no longer keeps the activity reachable.
        stVlogContentView.setOnClickListener(null);
        stVlogContentView = null;
        stAddressView.setOnClickListener(null);
        stAddressView = null;
        stVlogWatchCountView.setOnClickListener(null);
        stVlogWatchCountView = null;
        stVlogCommentCountView.setOnClickListener(null);
        stVlogCommentCountView = null;
        ivVlogFabulousView.setOnClickListener(null);
        ivVlogFabulousView = null;
        stCommentLowerView.setOnClickListener(null);
        stCommentLowerView = null;
        stFabulousLowerView.setOnClickListener(null);
        stFabulousLowerView = null;
        ivMapDefaultView.setOnClickListener(null);
        ivMapDefaultView = null;
        llLikesView.setOnClickListener(null);
        llLikesView = null;
        stWriteReviewView.setOnClickListener(null);
        stWriteReviewView = null;
        stUserNameView.setOnClickListener(null);
        stUserNameView = null;
        civUserHeaderView.setOnClickListener(null);
        civUserHeaderView = null;
    }
}
