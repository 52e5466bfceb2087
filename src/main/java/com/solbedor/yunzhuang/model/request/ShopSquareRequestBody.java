/*
 * Holds paging values and a keyword for a shop listing request, all as Strings.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class ShopSquareRequestBody implements Serializable {

    private String current;

    private String size;

    private String keyword;


    /**
     * Takes size before current, unlike the field order: new ShopSquareRequestBody("10", "1", "k")
     * sets size to "10" and current to "1".
     */
    public ShopSquareRequestBody(String size, String current, String keyword) {
        this.current = current;
        this.size = size;
        this.keyword = keyword;
    }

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

    public ShopSquareRequestBody() {

    }

}
