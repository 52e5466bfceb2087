package com.solbedor.yunzhuang.widgets.pop;

import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 话题选择
 */
public class PersonalityTopicsPopup extends BasePopupWindow {
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_personality_topics);
    }

    /**
     * Protected, so only package code or subclasses create it. The base class gets a null context.
     */
    protected PersonalityTopicsPopup() {
        super(null);
    }
}
