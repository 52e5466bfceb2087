/*
 * Carries an optional path. The no-argument constructor leaves it null, so a listener must allow
 * for an event with no image.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 * 动态发布成功的事件，path 为首图。
 */
public class DynamicsCommitEvent implements Serializable {
    private String path;

    public DynamicsCommitEvent() {
    }

    public DynamicsCommitEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
