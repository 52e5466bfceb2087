/*
 * Holds one page of news items found by search, with total, current and pages counters. Each item
 * has an id, a title, a cover type, a coverVedios string, a list of cover strings, and view and
 * comment counts. The classes only store and return values; nothing here decides which cover field
 * applies for a given coverType.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索到的资讯分页列表。
 */
public class SearchHotNewsInfoBody implements Serializable {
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
        /**
         * coverType is a free string with no accepted values listed. coverVedios and coverList are
         * set independently of it, so any combination can be present.
         */
        private String coverType;
        private String coverVedios;
        /**
         * The getter returns the stored list itself. It is null, not an empty list, when no covers
         * were set.
         */
        private List<String> coverList;
        private int viewCount;
        private int commentCount;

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

        public String getCoverType() {
            return coverType;
        }

        public void setCoverType(String coverType) {
            this.coverType = coverType;
        }

        public String getCoverVedios() {
            return coverVedios;
        }

        public void setCoverVedios(String coverVedios) {
            this.coverVedios = coverVedios;
        }

        public List<String> getCoverList() {
            return coverList;
        }

        public void setCoverList(List<String> coverList) {
            this.coverList = coverList;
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
    }
}
