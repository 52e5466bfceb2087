/*
 * Links MessageReportDetailsActivity's eleven view fields, seven text views and four row layouts,
 * to views found by id under a source view, and nulls each of them on unbind.
 */
package com.solbedor.yunzhuang.ui.activities.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class MessageReportDetailsActivity_ViewBinding implements Unbinder {
    private MessageReportDetailsActivity target;

    @UiThread
    public MessageReportDetailsActivity_ViewBinding(MessageReportDetailsActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class fails binding with an
        // exception whose text names the field, as in the quoted strings.
        target.stStartNickName = Utils.findRequiredViewAsType(source, R.id.st_startNickName, "field 'stStartNickName'", SuperTextView.class);
        target.stContent = Utils.findRequiredViewAsType(source, R.id.st_content, "field 'stContent'", SuperTextView.class);
        target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", SuperTextView.class);
        // llName is bound among the text views; the lookup order does not affect the result, since
        // each field is set independently.
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", SuperTextView.class);
        target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", SuperTextView.class);
        target.tvReportContenttype = Utils.findRequiredViewAsType(source, R.id.tv_report_contenttype, "field 'tvReportContenttype'", SuperTextView.class);
        target.tv_reason_type = Utils.findRequiredViewAsType(source, R.id.tv_reason_type, "field 'tv_reason_type'", SuperTextView.class);

        // The remaining three row layouts are ones that onSuccess shows and hides depending on the
        // message title and nickname.
        target.llContenttype = Utils.findRequiredViewAsType(source, R.id.ll_contenttype, "field 'llContenttype'", LinearLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageReportDetailsActivity target = this.target;
        // target is cleared before the fields, so unbinding twice throws IllegalStateException
        // instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbind.
        target.stStartNickName = null;
        target.stContent = null;
        target.tvReportName = null;
        target.llName = null;
        target.tvReportType = null;
        target.tvReportContent = null;
        target.tvReportContenttype = null;
        target.tv_reason_type = null;

        target.llContenttype = null;
        target.ll_content = null;
        target.ll_type = null;
    }
}
