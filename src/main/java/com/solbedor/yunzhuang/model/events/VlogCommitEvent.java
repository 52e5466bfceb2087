/*
 * Carries one path given to its only constructor. There is no empty constructor, so the path is
 * always passed in, though it may be null.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 * 微影发布成功的事件，path 为封面。
 */
public class VlogCommitEvent implements Serializable {
    private String path;

    public VlogCommitEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
