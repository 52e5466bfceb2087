/*
 * Supplies the topics layout to the base popup window. It binds no views or handlers, so clicks
 * inside the layout are not handled here.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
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

    public PersonalityTopicsPopup(Context context) {
        super(context);
    }
}
