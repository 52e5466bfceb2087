/*
 * Models one page of comments: paging counters and a flag sit on the outer class, and each comment
 * is a RecordsBean in the records list. RecordsBean adds comment, reply and author details on top
 * of BaseLogicInfoBody. The class only stores values; no method computes pages from total and size
 * or checks that records fits within size.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.model.BaseLogicInfoBody;

import java.io.Serializable;
import java.util.List;

public class ChargingStationCommentListInfoBody implements Serializable {
    /**
     * Paging numbers are plain ints, so absent values read as 0 rather than null.
     */
    private int current;
    private int size;
    private int total;
    private int pages;
    /**
     * Defaults to false until setSearchCount is called.
     */
    private boolean searchCount;
    /**
     * Uses a wildcard element type, so callers can read elements only as Object and must cast
     * them.
     */
    private List<?> orders;

    /**
     * Static nested, so records can be created on their own without a page instance; it inherits
     * from BaseLogicInfoBody in addition to the fields declared here.
     */
    public static class RecordsBean  extends BaseLogicInfoBody{

        private String content;//评论内容
        /**
         * parentId, targetCommentId and targetMemberId are ints, so a missing reference reads as
         * 0.
         */
        private int parentId;
        private int commentScore;//评论分数
        private int status;
        private int targetCommentId;
        private int commentSourceId;//评论对象id
        private int commentSourceType;//评论对象类型
        private int memberId;
        /**
         * Kept separate from replyList; no code here keeps the count equal to that list's size, so
         * a replyCount of 5 can sit beside a list of 2.
         */
        private int replyCount;//回复条数
        /**
         * Wildcard list like orders, so reply elements come back as Object and need a cast.
         */
        private List<?> replyList;//回复列表
        /**
         * A single String; this class does no splitting into separate pictures.
         */
        private String pictures;//评论图片
        private String targetMemberNickName;//被回复人昵称
        /**
         * All three time fields are raw Strings with no date parsing here.
         */
        private String createTime;
        private String updateTime;
        private int targetMemberId;
        private String memberHeadImg;//头像
        private String memberNickName;//昵称
        private String targetMemberHeadImg;//被回复人的头像
        private String publishTime;

        /**
         * Starts false on every new record; its accessors are isLike and setLike.
         */
        private boolean isLike =false;


        public String getContent() {
            return content;
        }

        public int getParentId() {
            return parentId;
        }

        public int getCommentScore() {
            return commentScore;
        }

        public int getStatus() {
            return status;
        }

        public int getTargetCommentId() {
            return targetCommentId;
        }

        public int getCommentSourceId() {
            return commentSourceId;
        }

        public int getCommentSourceType() {
            return commentSourceType;
        }

        public int getMemberId() {
            return memberId;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public List<?> getReplyList() {
            return replyList;
        }

        public String getPictures() {
            return pictures;
        }

        public String getTargetMemberNickName() {
            return targetMemberNickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getTargetMemberId() {
            return targetMemberId;
        }

        public String getMemberHeadImg() {
            return memberHeadImg;
        }

        public String getMemberNickName() {
            return memberNickName;
        }

        public String getTargetMemberHeadImg() {
            return targetMemberHeadImg;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setCommentScore(int commentScore) {
            this.commentScore = commentScore;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTargetCommentId(int targetCommentId) {
            this.targetCommentId = targetCommentId;
        }

        public void setCommentSourceId(int commentSourceId) {
            this.commentSourceId = commentSourceId;
        }

        public void setCommentSourceType(int commentSourceType) {
            this.commentSourceType = commentSourceType;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setReplyList(List<?> replyList) {
            this.replyList = replyList;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public void setTargetMemberNickName(String targetMemberNickName) {
            this.targetMemberNickName = targetMemberNickName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setTargetMemberId(int targetMemberId) {
            this.targetMemberId = targetMemberId;
        }

        public void setMemberHeadImg(String memberHeadImg) {
            this.memberHeadImg = memberHeadImg;
        }

        public void setMemberNickName(String memberNickName) {
            this.memberNickName = memberNickName;
        }

        public void setTargetMemberHeadImg(String targetMemberHeadImg) {
            this.targetMemberHeadImg = targetMemberHeadImg;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        /**
         * Changes only this flag; nothing else in the record is updated.
         */
        public void setLike(boolean like) {
            isLike = like;
        }
    }

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public List<?> getOrders() {
        return orders;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    /**
     * Returns the stored list reference itself, or null if setRecords was never called.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Declared after its accessors, which Java allows; the type argument ties each element to
     * RecordsBean.
     */
    private List<RecordsBean> records;
}
