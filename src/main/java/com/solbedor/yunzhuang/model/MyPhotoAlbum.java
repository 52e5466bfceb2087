/*
 * Holds one page of photo-album results at three levels. The outer object carries paging counters
 * and a list of records. Each record pairs a publishDate string with a list of media items, and
 * each item carries a file path, its dimensions and other per-file values. Every accessor only
 * reads or replaces one field, so keeping current, pages, size and total consistent with the
 * records list is up to whoever fills the object. All three levels implement Serializable, so the
 * whole tree can go through Java serialization as long as the lists assigned to it are
 * serializable too.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyPhotoAlbum implements Serializable {

    /**
     * The paging ints start at 0 and searchCount starts at false on a fresh instance, so a reader
     * cannot tell an unset counter from a real zero.
     */
    private int current;
    /**
     * The element type is unknown, so callers can read the entries of orders only as Object.
     */
    private List<?> orders;
    private int pages;
    /**
     * records starts as null, unlike photoAlbumVOList in RecordsBean, so a caller must check it
     * before iterating when setRecords may not have run.
     */
    private List<RecordsBean> records;
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself rather than a copy, so it is null until setRecords is called
     * and any change made through it alters this page.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Keeps the caller's list reference, so later edits made through either reference are seen by
     * both.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Groups media items under one publishDate string. The sample in the comment below shows the
     * keys each item carries.
     */
    public static class RecordsBean implements Serializable {
        /**
         * photoAlbumVOList : [{"coverInfo":"","createTime":"","duration":0,"dynamicsId":0,"extName":"","filePath":"","fileSize":0,"fileType":0,"height":0,"id":0,"memberId":0,"publishDate":"","publishTime":"","status":0,"updateTime":"","width":0}]
         * publishDate :
         */

        private String publishDate;
        /**
         * Starts as an empty ArrayList, so a fresh record can be iterated or appended to without a
         * null check. Only setPhotoAlbumVOList(null) makes it null.
         */
        private List<PhotoAlbumVOListBean> photoAlbumVOList = new ArrayList<>();

        /**
         * Returns the live list, so adding to the result adds to this record.
         */
        public List<PhotoAlbumVOListBean> getPhotoAlbumVOList() {
            return photoAlbumVOList;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPhotoAlbumVOList(List<PhotoAlbumVOListBean> photoAlbumVOList) {
            this.photoAlbumVOList = photoAlbumVOList;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        /**
         * One media file entry. Text fields such as createTime and publishTime are kept as raw
         * strings, and no parsing or format check is done here. No equals or hashCode is defined,
         * so two items with identical fields are still distinct in equality-based collections.
         */
        public static class PhotoAlbumVOListBean implements Serializable {
            /**
             * coverInfo :
             * createTime :
             * duration : 0
             * dynamicsId : 0
             * extName :
             * filePath :
             * fileSize : 0
             * fileType : 0
             * height : 0
             * id : 0
             * memberId : 0
             * publishDate :
             * publishTime :
             * status : 0
             * updateTime :
             * width : 0
             */

            private String coverInfo;
            private String createTime;
            private int duration;
            private int dynamicsId;
            private String extName;
            private String filePath;
            /**
             * Held as an int, so the largest size it can carry is 2147483647.
             */
            private int fileSize;
            private int fileType;
            private int height;
            private int id;
            private int memberId;
            /**
             * The item's publishDate is separate from the publishDate of the RecordsBean that
             * holds it, and nothing here keeps the two equal.
             */
            private String publishDate;
            private String publishTime;
            private int status;
            private String updateTime;
            private int width;

            /**
             * Fills only filePath, width and height and leaves the other fields at their defaults.
             * For example, new PhotoAlbumVOListBean(path, 1080, 1920) yields getId() 0,
             * getDuration() 0 and getCreateTime() null.
             */
            public PhotoAlbumVOListBean(String filePath, int width, int height) {
                this.filePath = filePath;
                this.width = width;
                this.height = height;
            }

            public String getCoverInfo() {
                return coverInfo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDuration() {
                return duration;
            }

            public int getDynamicsId() {
                return dynamicsId;
            }

            public String getExtName() {
                return extName;
            }

            public String getFilePath() {
                return filePath;
            }

            public int getFileSize() {
                return fileSize;
            }

            public int getFileType() {
                return fileType;
            }

            public int getHeight() {
                return height;
            }

            public int getId() {
                return id;
            }

            public int getMemberId() {
                return memberId;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getWidth() {
                return width;
            }

            public void setCoverInfo(String coverInfo) {
                this.coverInfo = coverInfo;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setDynamicsId(int dynamicsId) {
                this.dynamicsId = dynamicsId;
            }

            public void setExtName(String extName) {
                this.extName = extName;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            /**
             * Declaring the three-argument constructor removes Java's implicit default
             * constructor, so this empty one is what still allows creation with no arguments.
             */
            public PhotoAlbumVOListBean() {
            }
        }
    }
}
