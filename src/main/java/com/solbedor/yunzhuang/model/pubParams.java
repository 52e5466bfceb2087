/*
 * Holds the paging inputs current and size plus an id, all as Strings.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

public class pubParams implements Serializable {

    private String current;
    private String size;
    private String id;

    /**
     * The only constructor, so every instance needs all three values. Arguments go in the order
     * current, size, id, and no numeric check is done.
     */
    public pubParams( String current, String size,String id) {
        this.current = current;
        this.size = size;
        this.id = id;
    }

    public String getCurrent() {
        return current;
    }

    public String getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
