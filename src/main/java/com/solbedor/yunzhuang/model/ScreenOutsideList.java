/*
 * Holds one filter choice as an id and a name, both text and both given to the constructor. The
 * class adds no equality of its own, so two choices with equal values are still different objects.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 筛选项。
 */
public class ScreenOutsideList implements Serializable {
    private String id;
    private String name;

    public ScreenOutsideList(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
