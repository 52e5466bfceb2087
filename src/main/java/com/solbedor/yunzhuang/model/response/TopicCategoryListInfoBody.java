/*
 * Holds one category record, its list of TopicOfConversationInfoBody entries, and a selection flag
 * that only setSelect changes. Serializing an instance also serializes the list and every topic in
 * it, so each of those objects must be serializable too. With no serialVersionUID declared, the
 * JVM derives one from the class's shape, so adding or removing a field changes it.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including topicList and isSelect.
 */
public class TopicCategoryListInfoBody implements Serializable {
    private int id;
    private String categoryName;
    private String categoryDesc;
    private String cover;
    private int parentId;
    private int status;
    private String createTime;
    private String updateTime;
    /**
     * toString prints this list through each topic's own toString, so a long list gives a long
     * string.
     */
    private List<TopicOfConversationInfoBody> topicList;

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public int getStatus() {
        return status;
    }

    public List<TopicOfConversationInfoBody> getTopicList() {
        return topicList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Reads the flag declared at the bottom of the class; a method may use a field declared after
     * it.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * The only place the flag is changed.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopicList(List<TopicOfConversationInfoBody> topicList) {
        this.topicList = topicList;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Leaves out isSelect, so two objects that differ only in selection print the same.
        return "TopicCategoryListInfoBody{" +
                "id=" + id +
                ", categoryName='" + categoryName + '\'' +
                ", categoryDesc='" + categoryDesc + '\'' +
                ", cover='" + cover + '\'' +
                ", parentId=" + parentId +
                ", status=" + status +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", topicList=" + topicList +
                '}';
    }

    /**
     * Starts false on each new object and stays false until setSelect is called.
     */
    private boolean isSelect;

}
