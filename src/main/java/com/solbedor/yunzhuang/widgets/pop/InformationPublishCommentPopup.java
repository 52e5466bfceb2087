package com.solbedor.yunzhuang.widgets.pop;

import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

@Deprecated
public class InformationPublishCommentPopup extends BasePopupWindow {
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_information_publish_comment);
    }

    /**
     * Protected, so only package code or subclasses can create it. The base class gets a null
     * context.
     */
    protected InformationPublishCommentPopup() {
        super(null);
    }
}
