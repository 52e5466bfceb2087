/*
 * Holds one page of collected dynamics as a records list and three int counters. Each record holds
 * two ids, a title, a publish time, a view count, author fields and a list of its own picture
 * type. Values are only stored and returned; nothing here computes or checks them.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 我收藏的动态分页列表。
 */
public class CollectDynamicsListBody implements Serializable {
    /**
     * Returned by reference, so callers that add or remove records change this page's stored list;
     * it is null until set.
     */
    private List<RecordsBean> records;
    /**
     * Unset counters read as 0, and nothing keeps pages consistent with total.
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
        /**
         * id and dynamicsId are two distinct identifiers that nothing here relates, so code that
         * opens the dynamic must choose the right one.
         */
        private String id;
        private String dynamicsId;
        private String title;
        /**
         * Stored as a String, with no date parsing done here.
         */
        private String publishTime;
        /**
         * Defaults to 0.
         */
        private int viewCount;
        private String memberNickName;
        private String memberHeadImg;
        /**
         * Uses the nested PictureListBean rather than MallPicturesInfoBody, so these pictures
         * cannot be passed where the other record types' pictures are expected without conversion.
         */
        private List<PictureListBean> pictureList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDynamicsId() {
            return dynamicsId;
        }

        public void setDynamicsId(String dynamicsId) {
            this.dynamicsId = dynamicsId;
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

        public List<PictureListBean> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<PictureListBean> pictureList) {
            this.pictureList = pictureList;
        }

        /**
         * 动态中的图片。
         */
        public static class PictureListBean implements Serializable {
            private String path;
            /**
             * width and height are ints that default to 0, so a layout ratio such as height * w /
             * width needs a check for width 0 to avoid ArithmeticException.
             */
            private int width;
            private int height;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }
    }
}
