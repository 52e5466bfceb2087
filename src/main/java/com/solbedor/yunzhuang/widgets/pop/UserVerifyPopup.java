/*
 * The agreement reminder popup. onCreateContentView builds its content in code: a white, rounded,
 * centred vertical box holding the message and a "知道了" button that dismisses the popup. Sizes are
 * in dp, converted with the screen density.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shown on the sign-in and register screens when the user goes on without ticking the user
 * agreement: asks them to read and agree to it first. "知道了" closes it.
 */
public class UserVerifyPopup extends BasePopupWindow {

    public UserVerifyPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        // The same 20dp value pads the box and, as top padding, separates the button from the
        // message. At density 3 it is 60px.
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // A 10dp corner radius, which is 30px at density 3.
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        TextView message = new TextView(context);
        message.setText("请先阅读并同意《用户协议》和《隐私政策》");
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(15);
        box.addView(message);

        TextView confirm = new TextView(context);
        confirm.setText("知道了");
        confirm.setTextColor(Color.parseColor("#1CB3CA"));
        confirm.setTextSize(15);
        confirm.setPadding(0, padding, 0, 0);
        // Tapping the button only dismisses; it does not tick the agreement.
        confirm.setOnClickListener(v -> dismiss());
        box.addView(confirm);
        return box;
    }
}
