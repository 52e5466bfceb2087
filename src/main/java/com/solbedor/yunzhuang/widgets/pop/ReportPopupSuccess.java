package com.solbedor.yunzhuang.widgets.pop;

import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup with the popup_share_success layout.
 */
public class ReportPopupSuccess extends BasePopupWindow {

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share_success);
    }

    /**
     * Passes a null context to the base class. Only subclasses and this package can call it.
     */
    protected ReportPopupSuccess() {
        super(null);
    }
}
