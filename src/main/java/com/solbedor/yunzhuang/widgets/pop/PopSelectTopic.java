/*
 * A single-button notice popup that shows the given title. Its OK button only dismisses it and
 * reports nothing back.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

public class PopSelectTopic extends BasePopupWindow {

    SuperTextView titleText;
    SuperTextView okButton;
    Context mContext;

    public interface deleteCallback {

    }


    /**
     * The view lookups rely on the content from onCreateContentView being in place once
     * super(context) returns.
     */
    public PopSelectTopic(Context context, String title) {
        super(context);
        this.mContext = context;

        titleText = findViewById(R.id.st_title);
        okButton = findViewById(R.id.st_ok);
        titleText.setText(title);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_select_topic);
    }

}
