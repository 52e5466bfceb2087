/*
 * Marked deprecated. It only supplies the publish-comment layout to the base popup window and adds
 * no handlers or animations of its own.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

@Deprecated
public class InformationPublishCommentPopup extends BasePopupWindow {
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_information_publish_comment);
    }

    public InformationPublishCommentPopup(Context context) {
        super(context);
    }
}
