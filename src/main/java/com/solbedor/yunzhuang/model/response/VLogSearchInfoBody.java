/*
 * Holds one page of vlog search results: the records list plus the paging counters total, current
 * and pages, all read and written through getters and setters. Each RecordsBean carries one hit:
 * its ids, title and content, cover path and size, video duration, like count and like state, the
 * author's nickname and avatar, and its topics. The topics reuse VlogLithography.TopicListBean
 * instead of a type of their own. Both classes are Serializable, so Java serialization of a page
 * fails unless the topic beans it holds are Serializable too.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.model.release.VlogLithography;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索到的微影分页列表。
 */
public class VLogSearchInfoBody implements Serializable {
    /**
     * Null until setRecords is called; nothing here turns a missing list into an empty one, so
     * callers check for null.
     */
    private List<RecordsBean> records;
    /**
     * total counts all matching records, current is the page this body holds and pages the page
     * count; nothing here keeps them in line with records.size().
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

    /**
     * Static, so a hit carries no reference to the page object that lists it.
     */
    public static class RecordsBean implements Serializable {
        private int id;
        private int videoBlogId;
        private String title;
        private String content;
        private String coverPath;
        /**
         * Width and height default to 0 when absent, so any aspect ratio computed from them must
         * guard against dividing by zero.
         */
        private int coverWidth;
        private int coverHeight;
        private int videoDuration;
        private int likeCount;
        /**
         * likeFlag and like are separate fields with no link here; setting one leaves the other as
         * it was.
         */
        private int likeFlag;
        private String memberNickName;
        private String memberHeadImg;
        private List<VlogLithography.TopicListBean> topicList;
        private boolean like;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getVideoBlogId() {
            return videoBlogId;
        }

        public void setVideoBlogId(int videoBlogId) {
            this.videoBlogId = videoBlogId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public int getCoverWidth() {
            return coverWidth;
        }

        public void setCoverWidth(int coverWidth) {
            this.coverWidth = coverWidth;
        }

        public int getCoverHeight() {
            return coverHeight;
        }

        public void setCoverHeight(int coverHeight) {
            this.coverHeight = coverHeight;
        }

        public int getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(int videoDuration) {
            this.videoDuration = videoDuration;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getLikeFlag() {
            return likeFlag;
        }

        public void setLikeFlag(int likeFlag) {
            this.likeFlag = likeFlag;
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

        public List<VlogLithography.TopicListBean> getTopicList() {
            return topicList;
        }

        public void setTopicList(List<VlogLithography.TopicListBean> topicList) {
            this.topicList = topicList;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }
    }
}
