/*
 * Shows the information-details comment layout in a popup. It adds nothing beyond choosing that
 * layout, so showing and dismissing follow the base window.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

public class InformationDetailsCommentPopup extends BasePopupWindow{
    public InformationDetailsCommentPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_information_details_comment);
    }
}
