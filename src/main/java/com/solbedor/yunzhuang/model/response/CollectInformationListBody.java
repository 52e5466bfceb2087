/*
 * Holds one page of information entries as a records list with total, current and pages counters.
 * Each RecordsBean carries an entry's id, newsId, title, cover, and view and comment counts. Every
 * member is a plain field with a getter and setter, so nothing is computed and no call order
 * matters beyond setting a field before reading it.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 我收藏（或发布）的资讯分页列表。
 */
public class CollectInformationListBody implements Serializable {
    /**
     * Starts null, not empty, until setRecords is called, so callers that iterate must check for
     * null first. The setter keeps the given list reference itself, so later changes to that list
     * show through here.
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
     * id and newsId are separate strings, and nothing here ties one to the other; the int counts
     * read 0 when never set.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String newsId;
        private String title;
        private String cover;
        private int viewCount;
        private int commentCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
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
