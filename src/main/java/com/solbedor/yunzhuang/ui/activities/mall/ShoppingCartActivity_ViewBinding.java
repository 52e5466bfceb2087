/*
 * Binds the cart activity's views by resource id and routes bottom-button clicks to onViewClicked;
 * unbind clears those references and the click listener again. The constructor must run before the
 * activity touches its bound fields, and unbind may be called once.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {

    private ShoppingCartActivity target;

    /**
     * Kept so unbind can detach the click listener from this view.
     */
    private View stCutBtnView;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not found or the view has the wrong type; the quoted text names the
        // field in that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", CustomRecyclerView.class);
        target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_allSelect, "field 'cbAllSelect'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.st_cutBtn, "field 'stCutBtn' and method 'onViewClicked'");
        target.stCutBtn = Utils.castView(view, R.id.st_cutBtn, "field 'stCutBtn'", SuperTextView.class);
        stCutBtnView = view;
        // Ignores rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.cbAllSelect = null;
        target.stCutBtn = null;
        target.clBottomMainLayout = null;
        target.refreshLayout = null;

        stCutBtnView.setOnClickListener(null);
        stCutBtnView = null;


    }
}
