/*
 * Holds a keyword together with paging values current and size for a search request, all kept as
 * Strings with plain getters and setters and no conversion or validation.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class SearchRequestBody implements Serializable {

    private String current;
    private String keyword;
    private String size;

    public String getCurrent() {
        return current;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSize() {
        return size;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
