/*
 * A content-only popup that shows the publish notice layout; it sets up no buttons or callbacks of
 * its own.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

public class PopupPublish extends BasePopupWindow {
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.view_publish_toast);
    }

    public PopupPublish(Context context) {
        super(context);
    }

}
