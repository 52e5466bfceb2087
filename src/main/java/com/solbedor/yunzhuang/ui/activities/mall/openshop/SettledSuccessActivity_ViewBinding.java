/*
 * Binds SettledSuccessActivity's status text, its two other display views and its next button from
 * the inflated layout. The next button gets a debounced listener that calls the activity's
 * no-argument onViewClicked(). unbind() nulls the four fields, detaches the listener, and throws
 * on a second call.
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

public class SettledSuccessActivity_ViewBinding implements Unbinder {
    private SettledSuccessActivity target;

    /**
     * Held so unbind() can remove the listener after target.stNext is nulled.
     */
    private View stNextView;

    @UiThread
    public SettledSuccessActivity_ViewBinding(final SettledSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The three display views are only looked up; a missing id or wrong class throws at bind
        // time.
        target.stSettledStatus = Utils.findRequiredViewAsType(source, R.id.st_settledStatus, "field 'stSettledStatus'", SuperTextView.class);
        target.stGood = Utils.findRequiredViewAsType(source, R.id.st_good, "field 'stGood'", SuperTextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_Img, "field 'ivImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.st_next, "field 'stNext' and method 'onViewClicked'");
        target.stNext = Utils.castView(view, R.id.st_next, "field 'stNext'", SuperTextView.class);
        stNextView = view;
        // Debouncing ignores repeat taps until the main thread has handled the first, so finish()
        // is not requested twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view v is not forwarded because the handler takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettledSuccessActivity target = this.target;
        // A repeated unbind() throws here instead of dereferencing the nulled stNextView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stSettledStatus = null;
        target.stGood = null;
        target.ivImg = null;
        target.stNext = null;

        // Removing the listener drops its captured reference to the activity.
        stNextView.setOnClickListener(null);
        stNextView = null;
    }
}
