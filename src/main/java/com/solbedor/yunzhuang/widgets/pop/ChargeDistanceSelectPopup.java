package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Distance selection popup built from popup_distance_select. It scales in when shown and scales
 * out when dismissed.
 */
public class ChargeDistanceSelectPopup extends BasePopupWindow{
    public ChargeDistanceSelectPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_distance_select);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    /**
     * Dismissal makes the same call with false, so the popup scales out when it is
     * dismissed.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }
}
