/*
 * Holds one page of nearby dynamics. The outer object stores a records list and three int
 * counters, and each record carries text, a distance, counts, author fields, pictures, videos and
 * a like state. Each video is a small bag of public fields with no accessors. Nothing here
 * computes distance, counts or like state; it only stores what is set.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 附近动态分页列表。
 */
public class CircleNearbyInfoBody implements Serializable {
    /**
     * Returned by reference, so callers share the stored list; it is null until set.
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
         * An int here, whereas other record types in this package use String ids, so code passing
         * it on may need String.valueOf.
         */
        private int id;
        private String title;
        private String content;
        private String cover;
        /**
         * Kept as a String, with no unit conversion or formatting done here.
         */
        private String distance;
        private int viewCount;
        private int commentCount;
        private int likeCount;
        /**
         * likeFlag (int) and like (boolean) are independent. isLike reads only the boolean, so
         * updating one does not update the other.
         */
        private int likeFlag;
        private String memberNickName;
        private String memberHeadImg;
        private List<MallPicturesInfoBody> pictureList;
        /**
         * Null until set and independent of pictureList; either may be empty or null.
         */
        private List<VideoListBean> videoList;
        private boolean like;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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

        public List<MallPicturesInfoBody> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<MallPicturesInfoBody> pictureList) {
            this.pictureList = pictureList;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        /**
         * 动态中的视频：路径、封面、宽高与时长（秒）。
         */
        public static class VideoListBean implements Serializable {
            /**
             * coverInfo and coverPath are separate cover fields, and nothing keeps them in step.
             */
            public MallPicturesInfoBody coverInfo;
            public String path;
            public String coverPath;
            /**
             * width and height default to 0, so a ratio computed from them, such as width / height
             * with height 0, throws ArithmeticException under int division.
             */
            public int width;
            public int height;
            /**
             * An int, so fractional durations cannot be stored.
             */
            public int duration;
        }
    }
}
