// Stand-in for QMUI's QMUIRoundButton (com.qmuiteam.qmui.widget.roundwidget): a button on a rounded background
// (see QMUIRoundButtonDrawable).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class QMUIRoundButton extends AppCompatButton {

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        QMUIRoundButtonDrawable.applyTo(this, context, attrs);
    }
}
