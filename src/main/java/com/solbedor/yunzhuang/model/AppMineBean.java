/*
 * Pairs a boxed image id with a display name. Both start null until set, so unboxing the result of
 * getImg() before setImg is called throws a NullPointerException.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 首页栏目入口：图标资源与名称。
 */
public class AppMineBean implements Serializable {
    private Integer img;
    private String name;

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
