/*
 * Plain Serializable holder of three String fields, id, picture and url, each reached only through
 * its getter and setter; unset fields stay null.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 首页轮播图。
 */
public class HomepageBannerInfoBody implements Serializable {
    private String id;
    private String picture;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
