/*
 * id is public and also has accessors, while categoryName is private. Both are null until set and
 * are not checked against each other.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 * 选中商品分类的事件。
 */
public class GoodsCategoryEvent implements Serializable {
    public String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
