/*
 * A see-through EditText is added on top of a row of six bordered TextViews, so it takes the taps
 * and the typing. After each change, afterTextChanged copies the field's characters into the boxes
 * one by one and then calls the listener. The field's length filter stops the text from growing
 * past six characters, so there is never a character without a box.
 */
package com.solbedor.yunzhuang.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The SMS code input: a row of boxes, one digit each, over a hidden number field that takes the
 * typing. Every change is reported with onInput; when all boxes are filled the code goes to
 * onInputComplete.
 */
public class PhoneCode extends FrameLayout {

    /**
     * onInput fires on every change, deletions included; onInputComplete fires after it, only when
     * six characters are present.
     */
    public interface OnInputListener {
        void onInputComplete(String code);

        void onInput();
    }

    /**
     * Sets both the number of boxes and the field's maximum length.
     */
    private static final int CODE_LENGTH = 6;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText input;
    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            // The border is density pixels cast down to a whole number: on a 2.75 density screen
            // it is 2 px.
            border.setStroke((int) density, Color.parseColor("#CCCCCC"));
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // Width 0 with weight 1 splits the row's width equally among the six boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        // The transparent text colour and alpha 0 hide the field and its digits; only the boxes
        // show them.
        input.setTextColor(Color.TRANSPARENT);
        input.setAlpha(0f);
        // The field has the boxes' 48dp height, so it covers the row.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Boxes past the typed length are blanked, so a deletion empties the last
                    // filled box: "123" fills boxes 0 to 2 and blanks 3 to 5.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // Without a listener the boxes still update.
                if (onInputListener != null) {
                    onInputListener.onInput();
                    // Equality with CODE_LENGTH is the only completion test; the length filter
                    // keeps the text from going past it.
                    if (code.length() == CODE_LENGTH) {
                        onInputListener.onInputComplete(code);
                    }
                }
            }
        });
        // Clicks that reach the row move focus to the hidden field.
        row.setOnClickListener(v -> input.requestFocus());
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

}
