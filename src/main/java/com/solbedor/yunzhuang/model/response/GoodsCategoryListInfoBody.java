/*
 * Holds one goods category's id, name, description and picture, plus a selection flag, as plain
 * fields with getters and setters.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 商品分类；isselect 为列表中的选中状态。
 */
public class GoodsCategoryListInfoBody implements Serializable {
    private int id;
    private String categoryName;
    private String categoryDesc;
    private String categoryPicture;
    private boolean isselect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public String getCategoryPicture() {
        return categoryPicture;
    }

    public void setCategoryPicture(String categoryPicture) {
        this.categoryPicture = categoryPicture;
    }

    /**
     * The accessors are named isIsselect and setIsselect after the field as it stands. The flag
     * starts false on every new instance, so nothing reads as selected until a setter marks it.
     */
    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
