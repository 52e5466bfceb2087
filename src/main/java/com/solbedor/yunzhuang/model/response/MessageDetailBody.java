/*
 * Serializable message holder: id, title, content and createTime are private with getters and
 * setters, while detail is a public field with no accessor.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 系统消息详情；detail 为举报对象的 JSON 文本。
 */
public class MessageDetailBody implements Serializable {
    /**
     * Unlike the other fields, read and assigned directly; null when never set.
     */
    public String detail;
    private String id;
    private String title;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
