/*
 * Binds the five views of the topic-circle screen to the fields of a HomeCircleActivity and clears
 * them again. The constructor finds each view by id and checks its type, throwing if one is
 * missing or of the wrong class. unbind nulls the fields once, and a second call throws because
 * the stored target is already null.
 */
package com.solbedor.yunzhuang.ui.activities.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class HomeCircleActivity_ViewBinding implements Unbinder {
    private HomeCircleActivity target;

    @UiThread
    public HomeCircleActivity_ViewBinding(HomeCircleActivity target, View source) {
        this.target = target;
        target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", CustomRecyclerView.class);
        target.rv_classification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rv_classification'", CustomRecyclerView.class);
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", SuperTextView.class);
        target.sv_scroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'sv_scroll'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCircleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so a repeated unbind is rejected by the
            // check above.
            this.target = null;
            target.rv_type = null;
            target.rv_classification = null;
            target.ll_type = null;
            target.tv_name = null;
            target.sv_scroll = null;
        }
    }
}
