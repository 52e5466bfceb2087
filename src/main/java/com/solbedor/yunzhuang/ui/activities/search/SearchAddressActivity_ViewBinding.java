/*
 * Binds SearchAddressActivity's etSearch and magicIndicator fields to the views with those ids
 * inside source; findRequiredViewAsType fails if either view is missing or of another type.
 */
package com.solbedor.yunzhuang.ui.activities.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchAddressActivity_ViewBinding implements Unbinder {
    private SearchAddressActivity target;

    @UiThread
    public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAddressActivity target = this.target;
        // A second unbind throws because target is cleared on the first call; nulling the fields
        // drops the activity's references to these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.magicIndicator = null;
    }
}
