/*
 * Holds the parameters of a share request: sender and receiver descriptors, a chat type, the
 * target object's id and type, and a list of member ids to share with. Every value is a String
 * except that list, and nothing here parses or checks them.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.List;

public class ShareItemRequestBody implements Serializable {

    private String chatType;

    private String memberId;

    private String receiverType;

    /**
     * Kept as a String like every other scalar here, and null until its setter is called.
     */
    private String senderDeviceId;

    private String senderType;

    /**
     * setShareMemberId stores the given list reference itself, so later changes to that list, or
     * to the one getShareMemberId returns, show up in this body.
     */
    private List<String> shareMemberId;

    private String targetObjectId;

    private String targetObjectType;

    public String getChatType() {
        return chatType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public String getSenderDeviceId() {
        return senderDeviceId;
    }

    public String getSenderType() {
        return senderType;
    }

    public List<String> getShareMemberId() {
        return shareMemberId;
    }

    public String getTargetObjectId() {
        return targetObjectId;
    }

    public String getTargetObjectType() {
        return targetObjectType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    public void setSenderDeviceId(String senderDeviceId) {
        this.senderDeviceId = senderDeviceId;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setShareMemberId(List<String> shareMemberId) {
        this.shareMemberId = shareMemberId;
    }

    public void setTargetObjectId(String targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public void setTargetObjectType(String targetObjectType) {
        this.targetObjectType = targetObjectType;
    }
}
