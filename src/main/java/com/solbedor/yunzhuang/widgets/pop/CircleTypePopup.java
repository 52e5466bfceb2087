package com.solbedor.yunzhuang.widgets.pop;

import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

public class CircleTypePopup extends BasePopupWindow {
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_circle_type);
    }

    /**
     * Only package code or subclasses can build it. The base class gets a null context.
     */
    protected CircleTypePopup() {
        super(null);
    }
}
