package com.solbedor.yunzhuang.Helper;

import android.content.Context;

import com.solbedor.yunzhuang.Helper.bean.ShopSquare;

import java.util.List;

/**
 * Local history of the shop-square (business district) search keywords.
 */
public class ShopSquareDao {

    private final HistoryDbHelper helper;

    public ShopSquareDao(Context context) {
        helper = HistoryDbHelper.get(context);
    }

    /**
     * Saves the keyword as the newest entry.
     */
    public void saveShop(String keyword) {
        helper.saveKeyword(HistoryDbHelper.TABLE_SHOP_SQUARE, keyword, "0");
    }

    /**
     * The saved keywords, newest first.
     */
    public List<ShopSquare> getShops() {
        return helper.readKeywords(HistoryDbHelper.TABLE_SHOP_SQUARE);
    }

    public void clearShops() {
        helper.clear(HistoryDbHelper.TABLE_SHOP_SQUARE);
    }
}
