/*
 * A share-confirmation popup that previews the recipient's avatar and nickname along with a link
 * title. Tapping OK calls ShareCallback.onShare and then closes the popup; cancel closes it
 * without sharing.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.relationUtils.AtParseUtil;

import razerdp.basepopup.BasePopupWindow;

public class PopShare extends BasePopupWindow {

    RoundedImageView headerImage;
    SuperTextView nickNameText;
    SuperTextView tipText;
    SuperTextView cancelButton;
    SuperTextView okButton;
    SuperTextView urlTitleText;
    Context mContext;

    public interface ShareCallback {
        void onShare();
    }


    public PopShare(Context context, String nickname, String headerImg, String title, ShareCallback callback) {
        super(context);
        this.mContext = context;

        nickNameText = findViewById(R.id.st_nickName);
        tipText = findViewById(R.id.tv_ts);
        cancelButton = findViewById(R.id.st_cancel);
        okButton = findViewById(R.id.st_ok);
        urlTitleText = findViewById(R.id.st_urltitle);
        headerImage = findViewById(R.id.iv_header);

        // headerImg is appended to cdnUrlSecure, so it is expected to be a path relative to that
        // base.
        ImageUtils.loadImageByType(context, UrlContants.cdnUrlSecure + headerImg, headerImage, 1);
        nickNameText.setText(nickname);
        // AtParseUtil strips mention markup from the title before display, and the result gets a
        // fixed link-label prefix.
        urlTitleText.setText("[链接] " + AtParseUtil.stripMentions(title));

        cancelButton.setOnClickListener(view -> {
            dismiss();
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onShare runs before dismiss and callback is not null-checked, so a non-null
                // ShareCallback is required.
                callback.onShare();
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_share_friend);
    }

}
