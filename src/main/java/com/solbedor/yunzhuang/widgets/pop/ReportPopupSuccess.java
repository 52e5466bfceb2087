/*
 * A content-only popup that shows the popup_share_success layout with no listeners of its own,
 * relying entirely on BasePopupWindow for behavior.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

public class ReportPopupSuccess extends BasePopupWindow {

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share_success);
    }

    public ReportPopupSuccess(Context context) {
        super(context);
    }
}
