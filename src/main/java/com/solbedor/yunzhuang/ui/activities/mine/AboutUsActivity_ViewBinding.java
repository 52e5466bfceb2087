/*
 * Binds AboutUsActivity to its inflated view: it looks up the version label and the three
 * clickable rows, points the rows at onViewClicked, and unbind later undoes each of those links.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

/**
 * Binds the version text and routes the check-update, user agreement and privacy policy rows to
 * onViewClicked.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null target means this binding has already been released.
     */
    private AboutUsActivity target;

    /**
     * These row views are kept only so that unbind can remove their listeners.
     */
    private View checkUpdateView;
    private View userAgreementView;
    private View privacyPolicyView;

    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        // findRequiredView throws if source has no view with this id, and puts the field
        // description in the error message.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // One debouncing listener is shared by all three rows. It passes the tapped view on, so
        // onViewClicked can switch on the view's id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        checkUpdateView = Utils.findRequiredView(source, R.id.cl_checkUpdate, "method 'onViewClicked'");
        checkUpdateView.setOnClickListener(click);
        userAgreementView = Utils.findRequiredView(source, R.id.cl_userAgreement, "method 'onViewClicked'");
        userAgreementView.setOnClickListener(click);
        privacyPolicyView = Utils.findRequiredView(source, R.id.cl_privacyPolicy, "method 'onViewClicked'");
        privacyPolicyView.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second call to unbind fails at once instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersion = null;

        // Removing the listeners stops the views from holding this binder, and through it the
        // activity.
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
