/*
 * Binds the activity's view fields to views under a given root. The constructor looks up each id,
 * checks the view's class and assigns it to the matching field. unbind clears the same fields. The
 * stored target records the activity and also marks whether the binding is still active, so unbind
 * works once.
 */
package com.solbedor.yunzhuang.ui.activities.homeaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, and that makes any second call fail.
     */
    private SelectAddressActivity target;

    @UiThread
    public SelectAddressActivity_ViewBinding(SelectAddressActivity selectAddressActivity, View view) {
        this.target = selectAddressActivity;
        // Each lookup is required: an absent id or a view of another class fails here, and the
        // quoted text names the field in that error.
        selectAddressActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        selectAddressActivity.mTvTypeTitle = Utils.findRequiredViewAsType(view, R.id.mTvTypeTitle, "field 'mTvTypeTitle'", TextView.class);
        selectAddressActivity.ivMenu = Utils.findRequiredViewAsType(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        selectAddressActivity.mSuperTextViewCode = Utils.findRequiredViewAsType(view, R.id.mSuperTextViewCode, "field 'mSuperTextViewCode'", SuperTextView.class);
        selectAddressActivity.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
        selectAddressActivity.mTvAddressHead = Utils.findRequiredViewAsType(view, R.id.mTvAddressHead, "field 'mTvAddressHead'", TextView.class);
        selectAddressActivity.mLinMyAddress = Utils.findRequiredViewAsType(view, R.id.mLinMyAddress, "field 'mLinMyAddress'", LinearLayout.class);
        selectAddressActivity.mLinAddressHead = Utils.findRequiredViewAsType(view, R.id.mLinAddressHead, "field 'mLinAddressHead'", LinearLayout.class);
        selectAddressActivity.mTvAddressHeadContent = Utils.findRequiredViewAsType(view, R.id.mTvAddressHeadContent, "field 'mTvAddressHeadContent'", TextView.class);
        selectAddressActivity.mRecyclerViewAddress = Utils.findRequiredViewAsType(view, R.id.mRecyclerViewAddress, "field 'mRecyclerViewAddress'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read once. A null value means unbind already ran, so the call throws
        // instead of clearing anything.
        SelectAddressActivity selectAddressActivity = this.target;
        if (selectAddressActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the activity's view fields are null, so any code that still runs on the
        // activity has to check them before use.
        selectAddressActivity.ivBack = null;
        selectAddressActivity.mTvTypeTitle = null;
        selectAddressActivity.ivMenu = null;
        selectAddressActivity.mSuperTextViewCode = null;
        selectAddressActivity.etContent = null;
        selectAddressActivity.mTvAddressHead = null;
        selectAddressActivity.mLinMyAddress = null;
        selectAddressActivity.mLinAddressHead = null;
        selectAddressActivity.mTvAddressHeadContent = null;
        selectAddressActivity.mRecyclerViewAddress = null;
    }
}
