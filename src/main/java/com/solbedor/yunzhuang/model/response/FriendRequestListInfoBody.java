/*
 * Carries one page of entries with total, current and pages counters. Each entry ties its own id
 * to a member's id, nickname and avatar, along with a remark, a creation time and an int status.
 * It is a plain bean: each field has a getter and setter, and nothing is derived.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表。
 */
public class FriendRequestListInfoBody implements Serializable {
    /**
     * Null until setRecords runs, and the setter keeps the caller's list rather than a copy.
     */
    private List<RecordsBean> records;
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
        /**
         * id identifies the entry and memberId a member; both are plain strings, so one cannot
         * stand in for the other when looking up a record.
         */
        private String id;
        private String memberId;
        private String memberNickName;
        private String memberHeadImg;
        private String remark;
        /**
         * createTime is a String, not a parsed date, so sorting or formatting must parse it first.
         */
        private String createTime;
        /**
         * status is an int code with no constants defined here, and an entry whose status was
         * never set reads 0.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
