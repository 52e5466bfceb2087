/*
 * Binds editable rows for product models (name, price, inventory, barcode, market price) and
 * writes every edit straight back into the bound item through text watchers. Each EditText keeps
 * its current watcher in its view tag. On each bind, convert first removes that watcher, then
 * fills the fields, then attaches new watchers that capture the newly bound item. Both a bind and
 * each price edit recompute the discounted-price row in updateDiscountPrice. That result depends
 * on discountRate and on the shop type stored in SPUtils. setDiscountRate does not refresh any
 * row; the new rate shows only on the next bind or price edit.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.AddCommodityModelInfo;
import com.solbedor.yunzhuang.model.events.SmallPriceEvent;
import com.solbedor.yunzhuang.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCommodityModelAdapter extends BaseQuickAdapter<AddCommodityModelInfo, BaseViewHolder> {

    /**
     * A rate of 0 or below hides the discount row. A rate strictly between 0 and 1 multiplies the
     * price. A rate of 1 or more shows the grey placeholder.
     */
    private double discountRate;
    private final List<AddCommodityModelInfo> modelList;

    public AddCommodityModelAdapter(int layoutResId, @Nullable List<AddCommodityModelInfo> data) {
        super(layoutResId, data);
        discountRate = 0;
        this.modelList = data;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddCommodityModelInfo addCommodityModelInfo) {
        holder.setIsRecyclable(true);
        // Captured once at bind time. The watchers below write to the bound item itself.
        final int position = holder.getAdapterPosition();
        final EditText et_shopModel = holder.getView(R.id.et_shopModel);
        final EditText et_shopPrice = holder.getView(R.id.et_shopPrice);
        final EditText et_shopInventory = holder.getView(R.id.et_shopInventory);
        final EditText et_barcode = holder.getView(R.id.et_barcode);
        final EditText et_shopPriceMarket = holder.getView(R.id.et_shopPriceMarket);
        // The old watchers must go before the setText calls below. Otherwise filling the fields
        // for this item would fire watchers that still hold the previously bound item and
        // overwrite its values.
        removeOldWatcher(et_shopModel);
        removeOldWatcher(et_shopPrice);
        removeOldWatcher(et_shopInventory);
        removeOldWatcher(et_barcode);
        removeOldWatcher(et_shopPriceMarket);

        et_shopModel.setText(addCommodityModelInfo.getModelName());
        et_shopPrice.setText(addCommodityModelInfo.getPrice());
        et_shopInventory.setText(addCommodityModelInfo.getInventory());
        et_barcode.setText(addCommodityModelInfo.getBarCode());

        // Runs after the price field is filled, so it reads this item's price rather than the
        // recycled row's old text.
        updateDiscountPrice(holder);

        // Market price is shown only when it parses to a number above zero. Otherwise this bind
        // clears the field.
        if (StringUtils.toDoubleSafe(addCommodityModelInfo.getPriceMarket()) > 0) {
            et_shopPriceMarket.setText(addCommodityModelInfo.getPriceMarket());
        } else {
            et_shopPriceMarket.setText("");
        }

        // Watchers are attached only after every field is filled, so the bind itself does not echo
        // the values back into the item.
        addWatcher(et_shopModel, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String modelName = s.toString();
                addCommodityModelInfo.setModelName(modelName);
            }
        });

        addWatcher(et_shopPrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String price = s.toString();
                addCommodityModelInfo.setPrice(price);
                // The discount is recomputed on every keystroke. updateDiscountPrice reads the
                // field again rather than using s.
                updateDiscountPrice(holder);
            }
        });

        addWatcher(et_shopInventory, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inventory = s.toString();
                addCommodityModelInfo.setInventory(inventory);
            }
        });

        addWatcher(et_barcode, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String barcode = s.toString();
                addCommodityModelInfo.setBarCode(barcode);
            }
        });

        addWatcher(et_shopPriceMarket, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String priceMarket = s.toString();
                addCommodityModelInfo.setPriceMarket(priceMarket);
            }
        });

    }

    /**
     * Only a tag that holds a TextWatcher is removed. Any other tag object is ignored, and the
     * listener it might belong to stays attached.
     */
    private static void removeOldWatcher(EditText editText) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * The tag is overwritten, so only the latest watcher per field is remembered. Each field ends
     * up with one adapter watcher only as long as every watcher is added through this method.
     */
    private static void addWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /**
     * Example: the shop type is not "2", discountRate is 0.8 and the price field holds "50". The
     * rate is inside (0, 1) and the price is above 0, so 0.8 × 50 = 40.0 is shown in black as
     * "¥40.00". An empty or non-positive price, or a rate of 1 or more, shows a grey "¥00.00".
     */
    private void updateDiscountPrice(BaseViewHolder holder) {
        EditText etShopPrice = holder.getView(R.id.et_shopPrice);
        String price = etShopPrice.getText().toString();
        double priceVale = StringUtils.toDoubleSafe(price);
        // Shop type "2" only posts a SmallPriceEvent and leaves the discount views untouched, so
        // subscribers handle pricing for that shop type.
        if (SPUtils.getInstance().getString("user_shop_type").equals("2")) {
            // 小店类型只发送 SmallPriceEvent
            EventBus.getDefault().post(new SmallPriceEvent());
        } else {
            if (discountRate > 0) {
                // In this adapter library, setGone with true makes the view visible; false hides
                // it as GONE.
                holder.setGone(R.id.layoutDiscountOpen, true);
                // discountRate > 0 is already known at this point; only the upper bound of 1
                // decides this branch.
                if (discountRate > 0 && discountRate < 1) {
                    if (priceVale > 0) {
                        holder.setTextColor(R.id.textDiscountPrice, mContext.getResources().getColor(R.color.absolute_black));
                        double divide = discountRate / 1d;
                        double calculate = divide * priceVale;
                        // The product is turned to a string, parsed back and then formatted to two
                        // decimals. For example, 0.85 × 19.9 = 16.915 is formatted as roughly
                        // "16.92", depending on the floating-point value.
                        String calculateStr = String.format("%.2f", StringUtils.toDoubleSafe("" + calculate));
                        holder.setText(R.id.textDiscountPrice, "¥" + calculateStr);
                    } else {
                        holder.setTextColor(R.id.textDiscountPrice, mContext.getResources().getColor(R.color.cutline));
                        holder.setText(R.id.textDiscountPrice, "¥00.00");
                    }
                } else {
                    holder.setTextColor(R.id.textDiscountPrice, mContext.getResources().getColor(R.color.cutline));
                    holder.setText(R.id.textDiscountPrice, "¥00.00");
                }
            } else {
                holder.setGone(R.id.layoutDiscountOpen, false);
            }
        }
    }
}
