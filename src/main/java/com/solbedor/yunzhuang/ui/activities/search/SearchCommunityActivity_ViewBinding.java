/*
 * Binds SearchCommunityActivity's magicIndicator and viewPager fields to the views with ids
 * magic_indicator and view_pager inside source; findRequiredViewAsType fails if either view is
 * missing or of another type.
 */
package com.solbedor.yunzhuang.ui.activities.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchCommunityActivity_ViewBinding implements Unbinder {
    private SearchCommunityActivity target;

    @UiThread
    public SearchCommunityActivity_ViewBinding(SearchCommunityActivity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCommunityActivity target = this.target;
        // A repeated unbind throws because target is nulled on the first call; nulling the fields
        // releases the activity's references to these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
    }
}
