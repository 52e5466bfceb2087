/*
 * Fills ReportBusinessActivity's @BindView fields from its layout when the activity calls
 * ButterKnife.bind, and routes clicks on the reason header and the in-layout commit button to
 * onViewClicked. The constructor looks up each view and fails if a required one is missing. unbind
 * undoes this by clearing the fields and detaching the two click listeners.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ReportBusinessActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second call is detected.
     */
    private ReportBusinessActivity target;

    /**
     * Views that were given click listeners, kept so that unbind can remove those listeners.
     */
    private View viewSelectReportReason;
    private View viewCommit;

    @UiThread
    public ReportBusinessActivity_ViewBinding(final ReportBusinessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type, and the quoted text names the field in that error.
        target.recyclerViewInner = Utils.findRequiredViewAsType(source, R.id.recyclerViewInner, "field 'recyclerViewInner'", RecyclerView.class);
        target.stOrderPrice = Utils.findRequiredViewAsType(source, R.id.st_orderPrice, "field 'stOrderPrice'", TextView.class);
        target.st_originalPrice = Utils.findRequiredViewAsType(source, R.id.st_originalPrice, "field 'st_originalPrice'", TextView.class);
        target.st_discountPrice = Utils.findRequiredViewAsType(source, R.id.st_discountPrice, "field 'st_discountPrice'", TextView.class);
        target.layout_diacountPrice = Utils.findRequiredViewAsType(source, R.id.layout_diacountPrice, "field 'layout_diacountPrice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.st_selectReportReason, "field 'stSelectReportReason' and method 'onViewClicked'");
        target.stSelectReportReason = Utils.castView(view, R.id.st_selectReportReason, "field 'stSelectReportReason'", SuperTextView.class);
        viewSelectReportReason = view;
        // DebouncingOnClickListener drops extra clicks in one quick burst, so a fast double tap on
        // the header calls onViewClicked once instead of toggling the list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_inputContent, "field 'etInputContent'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_uploadImg, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.st_commit, "field 'stCommit' and method 'onViewClicked'");
        target.stCommit = Utils.castView(view, R.id.st_commit, "field 'stCommit'", SuperTextView.class);
        viewCommit = view;
        // Same routing for the in-layout commit button; both views share one onViewClicked switch,
        // which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottomMain = Utils.findRequiredViewAsType(source, R.id.ll_bottomMain, "field 'llBottomMain'", LinearLayout.class);
        target.recrcleViewReason = Utils.findRequiredViewAsType(source, R.id.recrcleViewReason, "field 'recrcleViewReason'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportBusinessActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference this binding set on the activity.
        target.recyclerViewInner = null;
        target.stOrderPrice = null;
        target.st_originalPrice = null;
        target.st_discountPrice = null;
        target.layout_diacountPrice = null;
        target.stSelectReportReason = null;
        target.etInputContent = null;
        target.recyclerView = null;
        target.nestedScrollView = null;
        target.stCommit = null;
        target.llBottomMain = null;
        target.recrcleViewReason = null;

        // Removes the listeners so the views no longer call back into the activity.
        viewSelectReportReason.setOnClickListener(null);
        viewSelectReportReason = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
