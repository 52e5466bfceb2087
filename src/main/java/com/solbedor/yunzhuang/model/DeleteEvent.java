/*
 * Carries a list position and an item id, both fixed by the constructor and changeable through
 * setters. The class does not check that they refer to the same item.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 删除（或取消收藏）一条内容后通知列表移除该项的事件。
 */
public class DeleteEvent implements Serializable {
    private int positon;
    private String id;

    public DeleteEvent(int positon, String id) {
        this.positon = positon;
        this.id = id;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
