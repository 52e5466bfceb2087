// Stand-in for QMUI's QMUIRoundLinearLayout (com.qmuiteam.qmui.widget.roundwidget): a LinearLayout on a rounded
// background (see QMUIRoundButtonDrawable).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class QMUIRoundLinearLayout extends LinearLayout {

    public QMUIRoundLinearLayout(Context context) {
        this(context, null);
    }

    public QMUIRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        QMUIRoundButtonDrawable.applyTo(this, context, attrs);
    }
}
