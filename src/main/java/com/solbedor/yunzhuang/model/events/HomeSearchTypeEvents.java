/*
 * Carries one int search type through a getter and setter, and toString prints it under the name
 * searchtype.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 * 搜索状态
 */
public class HomeSearchTypeEvents implements Serializable {

    /**
     * 搜索类型，默认为 0
     */
    private int searchtype ;

    public int getSearchtype() {
        return searchtype;
    }

    /**
     * Any int is stored; there is no range check.
     */
    public void setSearchtype(int searchtype) {
        this.searchtype = searchtype;
    }


    @Override
    public String toString() {
        return "HomeSearchTypeEvents{" +
                "searchtype=" + searchtype +
                '}';
    }
}
