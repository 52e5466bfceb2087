/*
 * A nickname-entry popup that reuses the goods input layout. Only type 3 shows the input; its OK
 * accepts a name of 2 to 16 characters and passes it to setCallback.onNicknameSubmitted before
 * closing. Cancel writes 0 to the nicknamemodifyflag preference through SPUtils and then closes; a
 * successful OK does not touch that flag. The callback must be set through setCallback before OK
 * is tapped for type 3.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.PushToast;

import razerdp.basepopup.BasePopupWindow;

public class PopsSetNickName extends BasePopupWindow {

    SuperTextView titleText;
    SuperTextView okButton;
    SuperTextView cancelButton;
    SuperTextView tipText;
    EditText contentEdit;
    EditText priceEdit;
    EditText marketPriceEdit;
    EditText inventoryEdit;
    Context mContext;
    LinearLayout layoutDiscountOpen;
    LinearLayout llPrice;
    TextView textDiscountPrice;

    public void setCallback(setCallback callback) {
        this.callback = callback;
    }

    public setCallback callback;

    /**
     * Any type other than 3 leaves the input hidden and makes OK a plain dismiss.
     */
    public PopsSetNickName(Context context, String required_item, int type) {
        super(context);
        this.mContext = context;
        layoutDiscountOpen = findViewById(R.id.layoutDiscountOpen);
        textDiscountPrice = findViewById(R.id.textDiscountPrice);
        titleText = findViewById(R.id.st_title);
        tipText = findViewById(R.id.tv_ts);
        cancelButton = findViewById(R.id.st_cancel);
        okButton = findViewById(R.id.st_ok);
        contentEdit = findViewById(R.id.et_content);
        priceEdit = findViewById(R.id.et_price);
        marketPriceEdit = findViewById(R.id.et_marketPrice);
        inventoryEdit = findViewById(R.id.et_inventory);
        llPrice = findViewById(R.id.ll_price);

        switch (type) {
            case 3:
                titleText.setText("取个好听的名字吧～");
                contentEdit.setVisibility(View.VISIBLE);
                contentEdit.setHint("请输入2-16位的昵称");
                // OK rejects names shorter than 2 or longer than 16 characters.
                contentEdit.setMaxLines(12);
                break;
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is written to the SPUtils preferences before closing, so readers of
                // nicknamemodifyflag see 0 after a cancel.
                SPUtils.getInstance().put("nicknamemodifyflag", 0);
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 3:
                        // length counts UTF-16 chars. For example, ab passes, while a single
                        // character or a 17-character name fails. A failure keeps the popup open
                        // and shows a toast.
                        if (TextUtils.isEmpty(contentEdit.getText().toString())
                                || contentEdit.getText().length() < 2
                                || contentEdit.getText().length() > 16) {
                            PushToast.getInstance().show("", "请输入2-16位的昵称");
                            return;
                        }
                        callback.onNicknameSubmitted(contentEdit.getText().toString());
                        break;
                }
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Inflates the same layout as PopGoodsAddSize, which is why the price, stock and discount
        // views are looked up here too.
        return createPopupById(R.layout.pop_goods_addsize);
    }


    public interface setCallback {
        void onNicknameSubmitted(String value);
    }

}
