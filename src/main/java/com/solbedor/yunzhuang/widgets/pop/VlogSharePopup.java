package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The share sheet of the dynamic feed: inflates popup_vlog_share and leaves the listeners to the
 * screen that shows it (compare SharePopup).
 */
public class VlogSharePopup extends BasePopupWindow {
    public VlogSharePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_vlog_share);
    }
}
