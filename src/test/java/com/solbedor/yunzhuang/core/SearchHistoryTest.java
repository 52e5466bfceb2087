/*
 * Exercises SearchHomeDao's search history on a Robolectric application context. Saving a keyword
 * again replaces its earlier entry and moves it to the top with the new search type, and
 * clearSearches leaves the history empty.
 */
package com.solbedor.yunzhuang.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solbedor.yunzhuang.Helper.SearchHomeDao;
import com.solbedor.yunzhuang.Helper.bean.ShopSquare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void aKeywordSearchedAgainMovesToTheTopOnceAndClearEmptiesTheHistory() {
        SearchHomeDao dao = new SearchHomeDao(RuntimeEnvironment.getApplication());
        dao.saveSearch("咖啡", "1");
        dao.saveSearch("充电桩", "2");
        // Saving 咖啡 again with type 3 must leave a single 咖啡 entry, placed first and carrying type
        // 3.
        dao.saveSearch("咖啡", "3");
        List<String> names = new ArrayList<>();
        for (ShopSquare s : dao.getSearches()) names.add(s.getName() + "/" + s.getSearchType());
        assertEquals("[咖啡/3, 充电桩/2]", names.toString());
        dao.clearSearches();
        assertTrue(dao.getSearches().isEmpty());
    }
}
