/*
 * Connects AppApplyActivity to its layout by finding the tab layout and view pager by id in the
 * source view and storing them in the activity's fields; a missing view or a wrong type fails at
 * bind time. unbind clears both fields and the target, and throws IllegalStateException if it is
 * called again.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.solbedor.yunzhuang.R;

public class AppApplyActivity_ViewBinding implements Unbinder {
    private AppApplyActivity target;

    @UiThread
    public AppApplyActivity_ViewBinding(AppApplyActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
