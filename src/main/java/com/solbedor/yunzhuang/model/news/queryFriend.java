/*
 * Holds one page of IM friend (conversation) entries. The outer object carries the records list
 * and three int counters, and each RecordsBean nests an optional LatestMessageBean. Nothing here
 * computes, validates or links one value to another, so keeping them consistent is up to whoever
 * fills them.
 */
package com.solbedor.yunzhuang.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * IM 好友（会话）分页列表。
 */
public class queryFriend implements Serializable {
    /**
     * The getter returns this same list reference, so changes a caller makes to the returned list
     * show up here; it is null until set.
     */
    private List<RecordsBean> records;
    /**
     * Unset int counters read as 0, and nothing checks that pages agrees with total or with the
     * size of records.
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
        private String userId;
        private String nickName;
        private String avatar;
        /**
         * Defaults to 0 when never set, which reads the same as having no offline messages.
         */
        private int offlineMsgCount;
        /**
         * Null when no latest message was set, so callers must check it before reading content or
         * sendTime.
         */
        private LatestMessageBean latestMessage;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getOfflineMsgCount() {
            return offlineMsgCount;
        }

        public void setOfflineMsgCount(int offlineMsgCount) {
            this.offlineMsgCount = offlineMsgCount;
        }

        public LatestMessageBean getLatestMessage() {
            return latestMessage;
        }

        public void setLatestMessage(LatestMessageBean latestMessage) {
            this.latestMessage = latestMessage;
        }

        /**
         * 最近一条消息。
         */
        public static class LatestMessageBean implements Serializable {
            private String content;
            /**
             * Kept as a String exactly as supplied; no parsing or time-zone handling happens here.
             */
            private String sendTime;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }
        }
    }
}
