/*
 * A plain popup that inflates the popup_share layout and adds no view lookups, listeners or
 * callbacks beyond the base popup.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

public class SharePopup extends BasePopupWindow {
    public SharePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share);
    }
}
