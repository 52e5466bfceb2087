package com.solbedor.yunzhuang.Helper;

import android.content.Context;

import com.solbedor.yunzhuang.Helper.bean.ShopSquare;

import java.util.List;

/**
 * Local history of the mall goods search keywords.
 */
public class SearchGoodsDao {

    private final HistoryDbHelper helper;

    public SearchGoodsDao(Context context) {
        helper = HistoryDbHelper.get(context);
    }

    /**
     * Saves the keyword with the tab it was searched under as the newest entry.
     */
    public void saveSearch(String keyword, int searchType) {
        helper.saveKeyword(HistoryDbHelper.TABLE_GOODS_SEARCH, keyword, String.valueOf(searchType));
    }

    /**
     * The saved keywords, newest first.
     */
    public List<ShopSquare> getSearches() {
        return helper.readKeywords(HistoryDbHelper.TABLE_GOODS_SEARCH);
    }

    public void clearSearches() {
        helper.clear(HistoryDbHelper.TABLE_GOODS_SEARCH);
    }
}
