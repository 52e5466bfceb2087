/*
 * A two-button confirmation popup that shows a caller-supplied title and content. It runs the
 * caller's PopCallback only when OK is tapped; cancel just dismisses.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

import razerdp.basepopup.BasePopupWindow;

public class PopReportBlackList extends BasePopupWindow {

    RoundedImageView headerImage;
    SuperTextView nickNameText;
    SuperTextView tipText;
    SuperTextView cancelButton;
    SuperTextView okButton;
    SuperTextView contentText;
    SuperTextView titleText;
    Context mContext;

    public interface ShareCallback {
    }


    public interface PopCallback {
        void onConfirm();
    }

    public PopReportBlackList(Context context, String title, String content, PopCallback callback) {
        super(context);
        this.mContext = context;
        // The nickname, tip and header views are looked up here, but this class never fills them
        // in.
        nickNameText = findViewById(R.id.st_nickName);
        tipText = findViewById(R.id.tv_ts);
        cancelButton = findViewById(R.id.st_cancel);
        okButton = findViewById(R.id.st_ok);
        contentText = findViewById(R.id.st_content);
        titleText = findViewById(R.id.st_title);
        headerImage = findViewById(R.id.iv_header);
        // Appending an empty string means a null title or content is displayed as the text null
        // rather than passed to setText as null.
        titleText.setText(title + "");
        contentText.setText(content + "");
        cancelButton.setOnClickListener(view -> {
            dismiss();
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss and is not null-checked, so callers must pass a
                // non-null PopCallback.
                callback.onConfirm();
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_report_blacklist);
    }

}
