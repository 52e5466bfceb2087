/*
 * ButterKnife binding for SearchAllFriendsActivity. The constructor looks up each @BindView id in
 * the source view and assigns it, cast to the declared type, into the activity's fields; unbind
 * nulls those same fields. findRequiredViewAsType throws an exception naming the field if an id is
 * missing from the layout or has the wrong type.
 */
package com.solbedor.yunzhuang.util.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class SearchAllFriendsActivity_ViewBinding implements Unbinder {
    private SearchAllFriendsActivity target;

    @UiThread
    public SearchAllFriendsActivity_ViewBinding(SearchAllFriendsActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", SuperTextView.class);
        target.rvSeller = Utils.findRequiredViewAsType(source, R.id.rv_seller, "field 'rvSeller'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAllFriendsActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws and each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etContent = null;
        target.tv_search = null;
        target.rvSeller = null;
        target.refreshLayout = null;
    }
}
