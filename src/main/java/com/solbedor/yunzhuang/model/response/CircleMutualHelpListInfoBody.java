/*
 * Holds one page of mutual-help questions as a records list plus three int counters. Each record
 * extends BaseLogicInfoBody and adds question text, author details, an answer count, pictures and
 * follow state. The followFlag String and the boolean focused are separate fields, and nothing
 * here converts one into the other, so callers showing follow state must keep them aligned
 * themselves.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.model.BaseLogicInfoBody;

import java.io.Serializable;
import java.util.List;

/**
 * 互助问题分页列表。
 */
public class CircleMutualHelpListInfoBody implements Serializable {
    /**
     * Returned by reference, and null until set.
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
     * 一个互助问题；问题 id、关注标志等继承自
     * BaseLogicInfoBody，focused 是页面上的关注状态。
     */
    public static class RecordsBean extends BaseLogicInfoBody implements Serializable {
        private String content;
        private String publishTime;
        /**
         * A String, not a boolean or an int; its values are interpreted only outside this class.
         */
        private String followFlag;
        /**
         * Ints default to 0 when absent.
         */
        private int answerCount;
        private String memberId;
        private String memberNickName;
        private String memberHeadImg;
        /**
         * Defaults to 0, which cannot be told apart from an explicit age of 0.
         */
        private int memberAge;
        /**
         * An int whose coding is not defined here.
         */
        private int memberGender;
        /**
         * Holds image path Strings directly, unlike the other lists that use picture objects; it
         * is null until set.
         */
        private List<String> pictureList;
        /**
         * Defaults to false and changes only through setFocused.
         */
        private boolean focused;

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

        public String getFollowFlag() {
            return followFlag;
        }

        public void setFollowFlag(String followFlag) {
            this.followFlag = followFlag;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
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

        public int getMemberAge() {
            return memberAge;
        }

        public void setMemberAge(int memberAge) {
            this.memberAge = memberAge;
        }

        public int getMemberGender() {
            return memberGender;
        }

        public void setMemberGender(int memberGender) {
            this.memberGender = memberGender;
        }

        public List<String> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<String> pictureList) {
            this.pictureList = pictureList;
        }

        public boolean isFocused() {
            return focused;
        }

        public void setFocused(boolean focused) {
            this.focused = focused;
        }
    }
}
