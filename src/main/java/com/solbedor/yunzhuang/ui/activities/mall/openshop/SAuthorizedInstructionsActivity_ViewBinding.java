/*
 * Binds SAuthorizedInstructionsActivity's agree button and WebView from the inflated layout.
 * Clicks on the agree button go through a debounced listener to the activity's no-argument
 * onViewClicked(). unbind() clears both activity fields, detaches the listener, and throws if it
 * runs again after the target is cleared.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class SAuthorizedInstructionsActivity_ViewBinding implements Unbinder {
    private SAuthorizedInstructionsActivity target;

    /**
     * Held so the listener can be removed after target.stAgree has been nulled.
     */
    private View stAgreeView;

    @UiThread
    public SAuthorizedInstructionsActivity_ViewBinding(final SAuthorizedInstructionsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.st_agree, "field 'stAgree' and method 'onViewClicked'");
        target.stAgree = Utils.castView(view, R.id.st_agree, "field 'stAgree'", SuperTextView.class);
        stAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no arguments, so the clicked view v is not forwarded.
                target.onViewClicked();
            }
        });
        // Looked up after the button; a missing or mistyped WebView id throws here, after the
        // agree listener is already attached.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SAuthorizedInstructionsActivity target = this.target;
        // Guards against a second unbind(), which would otherwise dereference the already-cleared
        // stAgreeView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stAgree = null;
        target.webView = null;

        // Removing the listener drops its captured reference to the activity.
        stAgreeView.setOnClickListener(null);
        stAgreeView = null;
    }
}
