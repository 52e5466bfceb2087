/*
 * Carries one page of comments as a list of RecordsBean entries plus total, current and pages
 * counters. Each entry joins the comment's source, content, time, reply count and author fields
 * with whatever it inherits from BaseLogicInfoBody. The two booleans on an entry are never set
 * from any other member, so a list screen can keep per-row state on the same object it displays.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.model.BaseLogicInfoBody;

import java.io.Serializable;
import java.util.List;

/**
 * 评论分页列表。
 */
public class CommentListInfoBody implements Serializable {
    /**
     * Null until setRecords runs. The setter stores the caller's list rather than a copy, so this
     * page shares its rows with whoever built it.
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

    /**
     * 一条评论；id 与点赞计数、标志继承自
     * BaseLogicInfoBody，like、expandDescripe 是页面上的状态。
     */
    public static class RecordsBean extends BaseLogicInfoBody implements Serializable {
        private String commentSourceId;
        private String commentSourceType;
        private String content;
        /**
         * publishTime is a String, not a parsed date, so any sorting or formatting must parse it
         * first.
         */
        private String publishTime;
        /**
         * replyCount stands alone; this class holds no reply list, so the count is the only reply
         * figure available here.
         */
        private int replyCount;
        private String memberId;
        private String memberNickName;
        private String memberHeadImg;
        /**
         * Both flags default to false, so a newly built entry reads as not liked and not expanded
         * until a setter changes it.
         */
        private boolean like;
        private boolean expandDescripe;

        public String getCommentSourceId() {
            return commentSourceId;
        }

        public void setCommentSourceId(String commentSourceId) {
            this.commentSourceId = commentSourceId;
        }

        public String getCommentSourceType() {
            return commentSourceType;
        }

        public void setCommentSourceType(String commentSourceType) {
            this.commentSourceType = commentSourceType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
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

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public boolean isExpandDescripe() {
            return expandDescripe;
        }

        public void setExpandDescripe(boolean expandDescripe) {
            this.expandDescripe = expandDescripe;
        }
    }
}
