/*
 * A plain popup that wraps the tab_bottom_popup layout. It looks up no views and attaches no
 * listeners, leaving show and dismiss to the base class.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

public class TabBottomPopup extends BasePopupWindow {
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.tab_bottom_popup);
    }

    public TabBottomPopup(Context context) {
        super(context);
    }

}
