package com.solbedor.yunzhuang.widgets.pop;

import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup with the view_publish_toast layout.
 */
public class PopupPublish extends BasePopupWindow {
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.view_publish_toast);
    }

    /**
     * Passes a null context to the base class. Only subclasses and this package can call it.
     */
    protected PopupPublish() {
        super(null);
    }

}
