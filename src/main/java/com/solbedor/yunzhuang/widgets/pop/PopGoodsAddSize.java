/*
 * A multi-purpose input popup whose title, visible fields and OK-button validation are chosen by
 * an integer type, with results reported through a deleteCallback. The constructor does two things
 * for the same type: it first shows that type's widgets, then the OK listener checks that type's
 * input, calls one callback method and dismisses. Types 0, 3, 4 and 5 submit one text value. Type
 * 1 confirms the position given at construction. Type 2 submits price, stock and market price.
 * setDiscountRate can add a live discounted-price preview under the price field.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.StringUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopGoodsAddSize extends BasePopupWindow {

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
    /**
     * Must be set through setDeleteCallback before OK is tapped for any type from 0 to 5, because
     * every branch calls it without a null check.
     */
    public deleteCallback callback;

    public void setDeleteCallback(deleteCallback callback) {
        this.callback = callback;
    }

    /**
     * required_item is shown only for type 1, as the tip text, and position is used only by type
     * 1's OK action. The view lookups rely on the layout from onCreateContentView being inflated
     * once super(context) returns.
     */
    public PopGoodsAddSize(Context context, String required_item, int type, int position) {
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
        // Only the widgets for the given type are made visible. A type outside 0 to 5 shows none
        // of the optional fields, and tapping OK just dismisses.
        switch (type) {
            case 0:
                contentEdit.setVisibility(View.VISIBLE);
                break;
            case 1:
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(required_item);
                break;
            case 2:
                titleText.setText("批量设置");
                llPrice.setVisibility(View.VISIBLE);
                break;
            case 3:
                titleText.setText("自定义规格");
                contentEdit.setVisibility(View.VISIBLE);
                contentEdit.setHint("请输入规格，最多10个字符");
                break;
            case 4:
                titleText.setText("自定义尺码");
                contentEdit.setVisibility(View.VISIBLE);
                contentEdit.setHint("请输入尺码，最多10个字符");
                break;
            case 5:
                titleText.setText("自定义佣金比例");
                contentEdit.setVisibility(View.VISIBLE);
                // Numeric keyboard that also accepts a decimal point, so a rate such as 12.5 can
                // be typed.
                contentEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                contentEdit.setHint("请输入佣金比例");
                break;
        }

        cancelButton.setOnClickListener(view -> {
            dismiss();
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 0:
                        // An empty field shows a toast and returns before dismiss, so the popup
                        // stays open for correction. Types 3, 4 and 5 follow the same pattern.
                        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                            PushToast.getInstance().show("", "请输入颜色");
                            return;
                        }
                        callback.onValueSubmitted(contentEdit.getText().toString());
                        break;
                    case 1:
                        // No input is checked; the position passed to the constructor is handed
                        // back unchanged.
                        callback.onIndexSelected(position);
                        break;
                    case 2:
                        String priceText = priceEdit.getText().toString();
                        String stockText = inventoryEdit.getText().toString();
                        // Price and stock are required and checked in that order, so only the
                        // first missing one is reported. Market price may be empty and is then
                        // passed as an empty string.
                        if (TextUtils.isEmpty(priceText)) {
                            PushToast.getInstance().show("", "价格不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(stockText)) {
                            PushToast.getInstance().show("", "库存不能为空");
                            return;
                        }
                        callback.onPriceStockSubmitted(priceEdit.getText().toString(), inventoryEdit.getText().toString(), marketPriceEdit.getText().toString());
                        break;
                    case 3:
                        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                            PushToast.getInstance().show("", "请输入规格");
                            return;
                        }
                        callback.onValueSubmitted(contentEdit.getText().toString());
                        break;
                    case 4:
                        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                            PushToast.getInstance().show("", "请输入尺码");
                            return;
                        }
                        callback.onValueSubmitted(contentEdit.getText().toString());
                        break;
                    case 5:
                        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                            PushToast.getInstance().show("", "请输入佣金比例");
                            return;
                        }
                        callback.onValueSubmitted(contentEdit.getText().toString());
                        break;
                }
                // Reached only after a callback has run or for an unhandled type, because every
                // validation failure returns above.
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_goods_addsize);
    }


    public interface deleteCallback {
        void onIndexSelected(int index);
        void onValueSubmitted(String value);
        void onPriceStockSubmitted(String priceText, String stockText, String marketPriceText);
    }

    /**
     * Zero, the default, means no discounted-price preview. Only a positive value passed to
     * setDiscountRate shows it.
     */
    double discountRate = 0;

    /**
     * Call after construction. A rate that is not positive leaves the discount row hidden and adds
     * no listener.
     */
    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
        if (discountRate > 0) {
            layoutDiscountOpen.setVisibility(View.VISIBLE);
            priceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // rate is the full-price factor 1, so only a discountRate strictly between 0
                    // and 1 produces a preview. A rate of 1 or more shows the placeholder.
                    double rate = 1;
                    double price = StringUtils.toDoubleSafe(priceEdit.getText().toString());
                    if (discountRate > 0) {
                        if (discountRate < rate && discountRate > 0 && rate > 0) {
                            if (price > 0) {
                                // Example: discountRate 0.8 and price 100 give r 0.8 and
                                // discountPrice 80.0, which is shown as ¥80.00 in absolute_black.
                                double r = discountRate / rate;
                                double discountPrice = r * price;
                                textDiscountPrice.setText("¥" + String.format("%.2f", StringUtils.toDoubleSafe("" + discountPrice)));
                                textDiscountPrice.setTextColor(mContext.getResources().getColor(R.color.absolute_black));
                            } else {
                                // A price that is not above zero after parsing shows the
                                // placeholder in the cutline color instead of a computed value.
                                textDiscountPrice.setText("¥00.00");
                                textDiscountPrice.setTextColor(mContext.getResources().getColor(R.color.cutline));

                            }
                        } else {
                            textDiscountPrice.setText("¥00.00");
                            textDiscountPrice.setTextColor(mContext.getResources().getColor(R.color.cutline));
                        }
                    }
                }
            });
        }
    }
}
