package com.solbedor.yunzhuang.Helper.bean;

/**
 * One search-history entry: the keyword and the search type (the tab it was searched under, as a
 * number string; "0" when none).
 */
public class ShopSquare {

    private String name;
    private String searchType;

    public ShopSquare(String name) {
        this(name, "0");
    }

    public ShopSquare(String name, String searchType) {
        this.name = name;
        this.searchType = searchType;
    }

    public String getName() {
        return name;
    }

    public String getSearchType() {
        return searchType;
    }
}
