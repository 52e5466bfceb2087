/*
 * Links MessageDetailsActivity's three view fields to views found by id under a source view, and
 * clears them again on unbind.
 */
package com.solbedor.yunzhuang.ui.activities.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
    private MessageDetailsActivity target;

    @UiThread
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another class makes binding fail
        // with an exception naming the field.
        target.stStartNickName = Utils.findRequiredViewAsType(source, R.id.st_startNickName, "field 'stStartNickName'", SuperTextView.class);
        target.stContent = Utils.findRequiredViewAsType(source, R.id.st_content, "field 'stContent'", SuperTextView.class);
        target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", SuperTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailsActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stStartNickName = null;
        target.stContent = null;
        target.tv_createtime = null;
    }
}
