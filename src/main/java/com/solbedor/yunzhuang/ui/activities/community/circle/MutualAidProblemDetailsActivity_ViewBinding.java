/*
 * Binds the views of a mutual-aid problem detail screen to fields of
 * MutualAidProblemDetailsActivity. It also routes taps on four of them (user avatar, filter, my
 * answer, follow problem) to the activity's single onViewClicked handler. The constructor does all
 * lookups and wiring in one pass on the UI thread. unbind later clears every field it set and
 * removes the four listeners. unbind may run only once per binding: it nulls target, and a second
 * call finds it null and throws.
 */
package com.solbedor.yunzhuang.ui.activities.community.circle;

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
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MutualAidProblemDetailsActivity_ViewBinding implements Unbinder
{
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind call is
     * detected.
     */
    private MutualAidProblemDetailsActivity target;

    /**
     * These four clickable views are kept only so unbind can remove their listeners. The other
     * bound views get no listener and so need no such handle here.
     */
    private View civUserHeaderView;
    private View stFiltrateView;
    private View stMineAnswerView;
    private View stProblemFocusedView;

    /**
     * Each lookup through Utils throws an IllegalStateException that names the quoted field if the
     * id is absent from source or holds another view type. The layout must therefore contain every
     * id used below, with a matching type.
     */
    @UiThread
    public MutualAidProblemDetailsActivity_ViewBinding(final MutualAidProblemDetailsActivity target, View source)
    {
        this.target = target;

        View view;
        // Clickable views are fetched as plain View first and then cast, so one object both fills
        // the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.civ_userHeader, "field 'civUserHeader' and method 'onViewClicked'");
        target.civUserHeader = Utils.castView(view, R.id.civ_userHeader, "field 'civUserHeader'", CircleImageView.class);
        civUserHeaderView = view;
        // DebouncingOnClickListener drops a click that follows another before the main thread has
        // run its reset, so a fast double tap reaches onViewClicked once. The anonymous listener
        // keeps a reference to target, the activity, until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                // All four sources share this handler and pass the tapped view, so the activity
                // must branch on that view to tell them apart.
                target.onViewClicked(clickedView);
            }
        });
        target.stUserName = Utils.findRequiredViewAsType(source, R.id.st_userName, "field 'stUserName'", SuperTextView.class);
        target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_userSex, "field 'ivUserSex'", ImageView.class);
        target.stUserAge = Utils.findRequiredViewAsType(source, R.id.st_userAge, "field 'stUserAge'", SuperTextView.class);
        target.stRichDate = Utils.findRequiredViewAsType(source, R.id.st_richDate, "field 'stRichDate'", SuperTextView.class);
        // The field and the id differ here: stContent is filled from st_helpContent.
        target.stContent = Utils.findRequiredViewAsType(source, R.id.st_helpContent, "field 'stContent'", SuperTextView.class);
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
        target.cl_details = Utils.findRequiredViewAsType(source, R.id.cl_details, "field 'cl_details'", ConstraintLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        view = Utils.findRequiredView(source, R.id.st_filtrate, "field 'stFiltrate' and method 'onViewClicked'");
        target.stFiltrate = Utils.castView(view, R.id.st_filtrate, "field 'stFiltrate'", SuperTextView.class);
        stFiltrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.clCeiling = Utils.findRequiredViewAsType(source, R.id.cl_ceiling, "field 'clCeiling'", ConstraintLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.topRecyclerview = Utils.findRequiredViewAsType(source, R.id.topRecyclerview, "field 'topRecyclerview'", RecyclerView.class);
        // mRecyclerView is filled from the id recyclerView, separate from topRecyclerview bound
        // just above.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        target.nsvBottom = Utils.findRequiredViewAsType(source, R.id.nsv_bottom, "field 'nsvBottom'", NestedScrollView.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.stWriteReview = Utils.findRequiredViewAsType(source, R.id.st_writeReview, "field 'stWriteReview'", SuperTextView.class);
        target.rlWriteReview = Utils.findRequiredViewAsType(source, R.id.rl_writeReview, "field 'rlWriteReview'", RelativeLayout.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.stComment = Utils.findRequiredViewAsType(source, R.id.st_comment, "field 'stComment'", SuperTextView.class);
        target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
        target.stPraise = Utils.findRequiredViewAsType(source, R.id.st_praise, "field 'stPraise'", SuperTextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.stCollect = Utils.findRequiredViewAsType(source, R.id.st_collect, "field 'stCollect'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.st_mineAnswer, "field 'stMineAnswer' and method 'onViewClicked'");
        target.stMineAnswer = Utils.castView(view, R.id.st_mineAnswer, "field 'stMineAnswer'", SuperTextView.class);
        stMineAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_problemFocused, "field 'stProblemFocused' and method 'onViewClicked'");
        target.stProblemFocused = Utils.castView(view, R.id.st_problemFocused, "field 'stProblemFocused'", SuperTextView.class);
        stProblemFocusedView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        // v_line is bound as a plain View with no cast, so any view type under that id is
        // accepted.
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    }

    /**
     * After this call every field set by the constructor is null, so the activity must not touch
     * these views afterwards.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        MutualAidProblemDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.civUserHeader = null;
        target.stUserName = null;
        target.ivUserSex = null;
        target.stUserAge = null;
        target.stRichDate = null;
        target.stContent = null;
        target.clMain = null;
        target.cl_details = null;
        target.collapsingToolbar = null;
        target.stFiltrate = null;
        target.clCeiling = null;
        target.appbar = null;
        target.topRecyclerview = null;
        target.mRecyclerView = null;
        target.ivDefault = null;
        target.nsvBottom = null;
        target.mainContent = null;
        target.refreshLayout = null;
        target.stWriteReview = null;
        target.rlWriteReview = null;
        target.ivComment = null;
        target.stComment = null;
        target.ivPraise = null;
        target.stPraise = null;
        target.ivCollect = null;
        target.stCollect = null;
        target.stMineAnswer = null;
        target.stProblemFocused = null;
        target.v_line = null;

        // Removing each listener drops the anonymous listener's hold on the activity; the view
        // handles are then forgotten too.
        civUserHeaderView.setOnClickListener(null);
        civUserHeaderView = null;
        stFiltrateView.setOnClickListener(null);
        stFiltrateView = null;
        stMineAnswerView.setOnClickListener(null);
        stMineAnswerView = null;
        stProblemFocusedView.setOnClickListener(null);
        stProblemFocusedView = null;
    }
}
