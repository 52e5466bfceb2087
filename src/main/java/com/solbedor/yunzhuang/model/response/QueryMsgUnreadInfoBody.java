/*
 * Holds an overall unreadCount and a list of ChatMsgAggrListBean entries, each with a member's id,
 * nickname, avatar, content, creation time and its own unreadCount.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 消息未读统计。
 */
public class QueryMsgUnreadInfoBody implements Serializable {
    /**
     * Independent of the per-entry counts; nothing here sums the chatMsgAggrList unreadCount
     * values into it, so the two can differ.
     */
    private int unreadCount;
    /**
     * Returned by reference, not copied; null until setChatMsgAggrList runs.
     */
    private List<ChatMsgAggrListBean> chatMsgAggrList;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public List<ChatMsgAggrListBean> getChatMsgAggrList() {
        return chatMsgAggrList;
    }

    public void setChatMsgAggrList(List<ChatMsgAggrListBean> chatMsgAggrList) {
        this.chatMsgAggrList = chatMsgAggrList;
    }

    public static class ChatMsgAggrListBean implements Serializable {
        /**
         * memberId has a getter but no setter, so no method of this class assigns it; it stays
         * null unless filled by direct field access such as reflection.
         */
        private String memberId;
        private String memberNickName;
        private String memberHeadImg;
        private String content;
        private String createTime;
        private int unreadCount;

        public String getMemberId() {
            return memberId;
        }

        public String getMemberNickName() {
            return memberNickName;
        }

        public void setMemberNickName(String memberNickName) {
            this.memberNickName = memberNickName;
        }

        public String getMemberHeadImg() {
            return memberHeadImg;
        }

        public void setMemberHeadImg(String memberHeadImg) {
            this.memberHeadImg = memberHeadImg;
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

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }
    }
}
