/*
 * Holds a single image path String, stored and returned unchanged.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 分类图片。
 */
public class CategoryPictureInfoBody implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
