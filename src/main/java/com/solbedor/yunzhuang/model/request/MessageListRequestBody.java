/*
 * Holds the filters for a message list query: one action and one type, lists of actions and types,
 * sender and receiver ids, a single message id and paging values. All nine fields are private with
 * plain accessors and no validation, so unset fields stay null. The single action is a String
 * while actionList holds Integers, so a value moved from one to the other needs converting.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.List;

public class MessageListRequestBody implements Serializable {
    private String action;
    private List<Integer> actionList;
    private String current;
    private String id;
    private String reciverId;
    private String senderId;
    private String size;
    private String type;
    /**
     * Both list setters keep the reference given, not a copy, so later edits by the caller show
     * through here.
     */
    private List<String> typeList;

    public String getAction() {
        return action;
    }

    public List<Integer> getActionList() {
        return actionList;
    }

    public String getCurrent() {
        return current;
    }

    public String getId() {
        return id;
    }

    public String getReciverId() {
        return reciverId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionList(List<Integer> actionList) {
        this.actionList = actionList;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReciverId(String reciverId) {
        this.reciverId = reciverId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }
}
