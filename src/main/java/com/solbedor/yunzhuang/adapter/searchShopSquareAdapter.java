/*
 * Shows shop-square search suggestions as text items. Tapping one starts a search with that
 * suggestion's name, and the kind of search depends on the shop type given at construction. For
 * types "0" and "1", the item's search type is also parsed to an integer and passed along.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.Helper.bean.ShopSquare;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

public class searchShopSquareAdapter extends BaseQuickAdapter<ShopSquare, BaseViewHolder> {

    private final Activity activity;
    private final String shopType;

    public searchShopSquareAdapter(Activity activity, int layoutResId, @Nullable List data, String shopType) {
        super(layoutResId, data);
        this.activity = activity;
        this.shopType = shopType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopSquare item) {
        TextView textView = helper.getView(R.id.st_content);
        textView.setText(item.getName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shop type "0" leads to the home search, "1" to the mall goods search and "2" to
                // the shop-square search. Any other value maps to -1, and the tap does nothing. A
                // null shop type throws when the switch runs.
                int type;
                switch (shopType) {
                    case "0":
                        type = 0;
                        break;
                    case "1":
                        type = 1;
                        break;
                    case "2":
                        type = 2;
                        break;
                    default:
                        type = -1;
                        break;
                }
                switch (type) {
                    case 0:
                        // Integer.valueOf throws NumberFormatException when the search type is not
                        // a whole number, so a tap on such an item fails instead of opening a
                        // search.
                        JumpUtil.openHomeSearch(mContext, item.getName(), Integer.valueOf(item.getSearchType()));
                        break;
                    case 1:
                        JumpUtil.openSearchMallGoods(mContext, item.getName(), Integer.valueOf(item.getSearchType()));
                        break;
                    case 2:
                        // The shop-square search takes only the name; the search type is not used
                        // here.
                        JumpUtil.openShopSquareSearch(mContext, item.getName());
                        break;

                }

            }
        });
    }
}
