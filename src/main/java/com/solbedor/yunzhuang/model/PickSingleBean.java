/*
 * Holds an id and a name for one wheel choice. getPickerViewText returns the same name as getName,
 * so the shown text and the name cannot differ.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 单选滚轮中的一项。
 */
public class PickSingleBean implements Serializable {
    private int id;
    private String name;

    public PickSingleBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }
}
