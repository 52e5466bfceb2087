// Stand-in for QMUI's QMUIPopup (com.qmuiteam.qmui.widget.popup), a PopupWindow: a white rounded card holding one
// view, shown next to an anchor. The app uses generateLayoutParam(w, h) layout params for the content,
// setContentView(view) sets the content, setOffsetY(dy) shifts it vertically (a plain name: which of the library's
// offset setters the app calls is not known), setAnimStyle(style) picks the animation, setPreferredDirection(direction)
// the preferred side (0 above the anchor, 1 below, 2 none: below), show(anchor) shows it, dismiss() dismisses.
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
        background.setCornerRadius(QMUIDisplayHelper.dp2px(context, 8));
        card.setBackground(background);
        card.setElevation(QMUIDisplayHelper.dp2px(context, 4));
        super.setContentView(card);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Layout params of the given size, for the content view. */
    public FrameLayout.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    /** Puts the content view in the card (the window's own content view stays the card). */
    @Override
    public void setContentView(View content) {
        card.removeAllViews();
        card.addView(content);
    }

    /** Vertical shift, in pixels, of the popup from its place by the anchor. */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /** Animation style: the platform's default popup animation for any value. */
    public void setAnimStyle(int animStyle) {
        setAnimationStyle(-1);
    }

    public void setPreferredDirection(int direction) {
        this.direction = direction;
    }

    /** Shows the card centred on the anchor, below it (or above it for direction 0). */
    public void show(View anchor) {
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
}
