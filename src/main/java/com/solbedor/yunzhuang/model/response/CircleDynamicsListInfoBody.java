/*
 * Holds one page of circle dynamics. The outer object stores the records list and three int
 * counters, and each record holds display fields plus a list of picture objects. Values are only
 * stored and returned; nothing computes, validates or relates them.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子动态分页列表。
 */
public class CircleDynamicsListInfoBody implements Serializable {
    /**
     * The getter returns this reference itself, so edits made through it change the stored page;
     * it is null until set.
     */
    private List<RecordsBean> records;
    /**
     * Unset counters read as 0.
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
        private String id;
        private String title;
        /**
         * Defaults to 0 if never set.
         */
        private int viewCount;
        private String memberNickName;
        private String memberHeadImg;
        /**
         * Null until set, so callers iterating the pictures must check it first.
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

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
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

        public List<MallPicturesInfoBody> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<MallPicturesInfoBody> pictureList) {
            this.pictureList = pictureList;
        }
    }
}
