/*
 * Wraps one search string that starts empty rather than null, until the setter stores another
 * value, which may be null.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class SearchHomeContentEvent implements Serializable {

    public String searchContent = "";// 更新的内容

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
