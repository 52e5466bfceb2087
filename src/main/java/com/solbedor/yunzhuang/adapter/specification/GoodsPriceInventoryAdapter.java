/*
 * Binds one editable row per GoodsPriceInventory, showing its name, price, inventory, barcode and
 * market price, and writing each edit back into the item through TextWatchers. Because rows are
 * recycled, convert first removes the watchers that bindWatcher stored in each EditText's tag,
 * then fills the fields, then attaches new watchers; this order keeps setText from firing a
 * previous row's watcher and writing into the wrong item. A shared discount, set through
 * setDiscount, drives a discounted-price preview that updateDiscountPrice redraws at bind time and
 * on every price edit.
 */
package com.solbedor.yunzhuang.adapter.specification;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.GoodsPriceInventory;
import com.solbedor.yunzhuang.util.StringUtils;

import java.util.List;

public class GoodsPriceInventoryAdapter extends BaseQuickAdapter<GoodsPriceInventory, BaseViewHolder> {

    private Activity activity;
    /**
     * Adapter-wide discount read by updateDiscountPrice: zero or less hides the discount row, a
     * value strictly between 0 and 1 is used as a price multiplier, and 1 or more shows the row
     * with the grey placeholder.
     */
    private double discount = 0.0;



    public GoodsPriceInventoryAdapter(Activity activity, int layoutResId, @Nullable List<GoodsPriceInventory> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Only stores the value and does not refresh rows, so a row shows the new discount the next
     * time it is bound or its price is edited.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final GoodsPriceInventory item) {
        SuperTextView tv_name = holder.getView(R.id.tv_name);
        final EditText et_price = holder.getView(R.id.et_price);
        final EditText et_inventory = holder.getView(R.id.et_inventory);
        final EditText et_barcode = holder.getView(R.id.et_barcode);
        final EditText et_marketPrice = holder.getView(R.id.et_marketPrice);

        // The watchers must come off before setText below, or setting this row's text would be
        // reported to watchers still holding the item this holder last showed.
        unbindWatcher(et_price);
        unbindWatcher(et_inventory);
        unbindWatcher(et_barcode);
        unbindWatcher(et_marketPrice);

        tv_name.setText(item.getName());
        et_price.setText(item.getPrice());
        et_inventory.setText(item.getInventory());
        et_barcode.setText(item.getBarCode());
        if (StringUtils.toDoubleSafe(item.getMarketPrice()) > 0) {
            et_marketPrice.setText(item.getMarketPrice());
        } else {
            et_marketPrice.setText("");
        }
        // Runs after et_price is filled because updateDiscountPrice reads the price from the
        // EditText, not from the item.
        updateDiscountPrice(holder);

        // Price edits are stored trimmed and also refresh the discount preview; the other three
        // watchers only store their text.
        et_price.addTextChangedListener(bindWatcher(et_price, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String etStr = editable.toString().trim();
                item.setPrice(etStr);
                updateDiscountPrice(holder);

            }
        }));

        et_inventory.addTextChangedListener(bindWatcher(et_inventory, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String etStr = editable.toString().trim();
                item.setInventory(etStr);
            }
        }));

        et_barcode.addTextChangedListener(bindWatcher(et_barcode, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String etStr = editable.toString().trim();
                item.setBarCode(etStr);
            }
        }));

        et_marketPrice.addTextChangedListener(bindWatcher(et_marketPrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String marketPrice = editable.toString().trim();
                item.setMarketPrice(marketPrice);
            }
        }));
    }

    /**
     * Keeps the watcher in the EditText's tag, keyed by the view's own id, so unbindWatcher can
     * find it on the next bind, and returns it unchanged so the call can sit inside
     * addTextChangedListener.
     */
    private TextWatcher bindWatcher(EditText editText, TextWatcher watcher) {
        editText.setTag(editText.getId(), watcher);
        return watcher;
    }

    /**
     * On a first bind the tag is empty, the instanceof check fails and nothing is removed.
     */
    private void unbindWatcher(EditText editText) {
        Object watcher = editText.getTag(editText.getId());
        if (watcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) watcher);
        }
    }

    // Shows the discounted price row when a discount in (0, 1) is set and a price has been entered
    private void updateDiscountPrice(BaseViewHolder holder) {
        double price = StringUtils.toDoubleSafe(((EditText) holder.getView(R.id.et_price)).getText().toString());
        // The discount layout is shown when discount is above 0 and hidden otherwise.
        if (discount > 0) {
            holder.setGone(R.id.layoutDiscountOpen, true);
            if (discount > 0 && discount < 1) {
                if (price > 0) {
                    holder.setTextColor(R.id.textDiscountPrice, mContext.getResources().getColor(R.color.absolute_black));
                    // Example: discount 0.8 and price "50" give 40.0, shown as "¥40.00".
                    double discountPrice = discount / 1.0 * price;
                    String discountPriceStr = "" + discountPrice;
                    // The product is turned into a string and parsed back, then formatted with two
                    // decimals; for example, 0.85 × 19.99 = 16.9915 is shown as "¥16.99".
                    holder.setText(R.id.textDiscountPrice, "¥" + String.format("%.2f", StringUtils.toDoubleSafe(discountPriceStr)));
                } else {
                    holder.setTextColor(R.id.textDiscountPrice, mContext.getResources().getColor(R.color.cutline));
                    holder.setText(R.id.textDiscountPrice, "¥00.00");
                }
            } else {
                // A discount of 1 or more still shows the layout, but only with the placeholder.
                holder.setTextColor(R.id.textDiscountPrice, mContext.getResources().getColor(R.color.cutline));
                holder.setText(R.id.textDiscountPrice, "¥00.00");
            }
        } else {
            holder.setGone(R.id.layoutDiscountOpen, false);
        }
    }

}
