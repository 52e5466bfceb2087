// Stand-in for QMUI's QMUIPopup (com.qmuiteam.qmui.widget.popup), a PopupWindow: a white rounded card holding one
// view, shown next to an anchor. The app uses the library's short names: a(w, h) layout params for the content,
// c(view) sets the content, b(dy) shifts it vertically, a(style) picks the animation, c(direction) the preferred
// side (0 above the anchor, 1 below, 2 none: below), d(anchor) shows it, a() dismisses.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIPopup extends PopupWindow {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;

    private final FrameLayout card;
    private int direction;
    private int offsetY;

    public QMUIPopup(Context context, int direction) {
        super(context);
        this.direction = direction;
        card = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(QMUIDisplayHelper.a(context, 8));
        card.setBackground(background);
        card.setElevation(QMUIDisplayHelper.a(context, 4));
        setContentView(card);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Layout params of the given size, for the content view. */
    public FrameLayout.LayoutParams a(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public void c(View content) {
        card.removeAllViews();
        card.addView(content);
    }

    /** Vertical shift, in pixels, of the popup from its place by the anchor. */
    public void b(int offsetY) {
        this.offsetY = offsetY;
    }

    /** Animation style: the platform's default popup animation for any value. */
    public void a(int animStyle) {
        setAnimationStyle(-1);
    }

    public void c(int direction) {
        this.direction = direction;
    }

    /** Shows the card centred on the anchor, below it (or above it for direction 0). */
    public void d(View anchor) {
        card.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = card.getMeasuredWidth();
        int height = card.getMeasuredHeight();
        int x = (anchor.getWidth() - width) / 2;
        if (direction == DIRECTION_TOP) {
            showAsDropDown(anchor, x, -anchor.getHeight() - height - offsetY);
        } else {
            showAsDropDown(anchor, x, offsetY);
        }
    }

    public void a() {
        dismiss();
    }
}
