/*
 * Holds the chosen tag's id and its text. Both are null until set, and nothing checks that they
 * match.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 * 发布动态时选中话题标签的事件。
 */
public class DySelectTagName implements Serializable {
    private String tagId;
    private String tag;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
