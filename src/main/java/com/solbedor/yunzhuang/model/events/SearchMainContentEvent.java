/*
 * Wraps one search string that starts empty, not null, until the setter stores another value.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class SearchMainContentEvent implements Serializable {

    public String searchContent = "";

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
