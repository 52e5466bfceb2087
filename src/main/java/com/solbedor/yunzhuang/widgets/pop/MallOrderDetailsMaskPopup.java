/*
 * Shows the order-details mask layout in a popup and relies on the base window for showing,
 * dismissing and animation.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

public class MallOrderDetailsMaskPopup extends BasePopupWindow {
    public MallOrderDetailsMaskPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_mall_order_details_mask);
    }
}
