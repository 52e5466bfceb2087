package com.solbedor.yunzhuang.Helper;

import android.content.Context;

import com.solbedor.yunzhuang.Helper.bean.ShopSquare;

import java.util.List;

/**
 * Local history of the home page search (users, dynamics, news, vlogs) keywords.
 */
public class SearchHomeDao {

    private final HistoryDbHelper helper;

    public SearchHomeDao(Context context) {
        helper = HistoryDbHelper.get(context);
    }

    /**
     * Saves the keyword with the tab it was searched under as the newest entry.
     */
    public void saveSearch(String keyword, String searchType) {
        helper.saveKeyword(HistoryDbHelper.TABLE_HOME_SEARCH, keyword, searchType);
    }

    /**
     * The saved keywords, newest first.
     */
    public List<ShopSquare> getSearches() {
        return helper.readKeywords(HistoryDbHelper.TABLE_HOME_SEARCH);
    }

    public void clearSearches() {
        helper.clear(HistoryDbHelper.TABLE_HOME_SEARCH);
    }
}
