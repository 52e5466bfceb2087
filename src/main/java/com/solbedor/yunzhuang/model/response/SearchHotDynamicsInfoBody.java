/*
 * Holds one page of posts found by search, with total, current and pages counters. Each record has
 * an id, title, publish time, view and comment counts and a list of MallPicturesInfoBody pictures.
 * It also has the author's nickname, head image, age and gender. All members are plain fields
 * whose accessors store and return values as given; no count is incremented or validated here.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索到的动态分页列表。
 */
public class SearchHotDynamicsInfoBody implements Serializable {
    /**
     * Null until set; the list instance is shared with whoever set it.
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
        private String id;
        private String title;
        private String publishTime;
        /**
         * viewCount and commentCount are ints that default to 0, so an absent count and a real
         * zero look the same.
         */
        private int viewCount;
        private int commentCount;
        private String memberNickName;
        private String memberHeadImg;
        /**
         * memberAge and memberGender are raw ints with no range check, and this class defines no
         * meaning for any gender value.
         */
        private int memberAge;
        private int memberGender;
        /**
         * Pictures here are MallPicturesInfoBody objects, unlike the string list in
         * QuestionDetailsInfoBody. The two lists cannot be handled by the same code without
         * conversion.
         */
        private List<MallPicturesInfoBody> pictureList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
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

        public List<MallPicturesInfoBody> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<MallPicturesInfoBody> pictureList) {
            this.pictureList = pictureList;
        }
    }
}
