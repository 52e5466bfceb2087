/*
 * Carries paging, a keyword, a remark, a status, a record id and three member ids, each stored as
 * text behind a getter and setter pair. Nothing is validated or derived, so fields a given call
 * leaves unset stay null.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class FriendsValidationRequestBody implements Serializable {

    /**
     * current :
     * currentMemberId :
     * friendMemberId :
     * id :
     * keyword :
     * memberId :
     * remark :
     * size :
     * status :
     */

    private String current;
    /**
     * currentMemberId, friendMemberId and memberId are three separate strings, and the class never
     * copies or compares one with another.
     */
    private String currentMemberId;
    private String friendMemberId;
    private String id;
    private String keyword;
    private String memberId;
    /**
     * Kept as given, so an empty remark and a null one stay distinct.
     */
    private String remark;
    private String size;
    /**
     * status is free text, so any value, including an empty string, is stored unchanged.
     */
    private String status;

    public String getCurrent() {
        return current;
    }

    public String getCurrentMemberId() {
        return currentMemberId;
    }

    public String getFriendMemberId() {
        return friendMemberId;
    }

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setCurrentMemberId(String currentMemberId) {
        this.currentMemberId = currentMemberId;
    }

    public void setFriendMemberId(String friendMemberId) {
        this.friendMemberId = friendMemberId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
