/*
 * Shows the screen-select layout in a popup that scales in when shown and out when dismissed. The
 * base window inflates the view that onCreateContentView returns.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

public class ChargeScreenPopup extends BasePopupWindow{
    public ChargeScreenPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_screen_select);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Passing true picks the scale-in form of the library's default animation.
        return getDefaultScaleAnimation(true);
    }

    /**
     * Dismissal makes the same call with false, so the scale animation plays outward.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }
}
