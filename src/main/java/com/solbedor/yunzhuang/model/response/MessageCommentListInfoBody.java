/*
 * Holds one page of comment records: the records list with total, current and pages counters, each
 * behind a getter and setter. Each RecordsBean describes one entry by sender id, nickname and
 * avatar, receiver id, a target id with an int targetType, the content, a detail string and a
 * creation time. receiverNickName is the only public field and has no accessor, unlike every other
 * field in the record.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中的评论分页列表。
 */
public class MessageCommentListInfoBody implements Serializable {
    /**
     * Null until setRecords runs; getRecords hands back this same list, so an empty page and an
     * unset page differ as an empty list versus null.
     */
    private List<RecordsBean> records;
    /**
     * The three counters default to 0 when never set, so a pages value of 0 also covers the unset
     * case.
     */
    private int total;
    private int current;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public static class RecordsBean implements Serializable {
        public String receiverNickName;
        private String senderId;
        private String senderNickName;
        private String senderHeadImg;
        private String reciverId;
        private String targetId;
        /**
         * An int, so an absent value reads as 0; any meaning attached to the numbers lives outside
         * this class.
         */
        private int targetType;
        private String content;
        private String detail;
        private String createTime;

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getSenderNickName() {
            return senderNickName;
        }

        public void setSenderNickName(String senderNickName) {
            this.senderNickName = senderNickName;
        }

        public String getSenderHeadImg() {
            return senderHeadImg;
        }

        public void setSenderHeadImg(String senderHeadImg) {
            this.senderHeadImg = senderHeadImg;
        }

        public String getReciverId() {
            return reciverId;
        }

        public void setReciverId(String reciverId) {
            this.reciverId = reciverId;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public int getTargetType() {
            return targetType;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
