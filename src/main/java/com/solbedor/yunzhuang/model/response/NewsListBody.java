/*
 * Holds one page of news-list results: the same page counters and untyped orders list as
 * NearbyShopBody, plus a list of RecordsBean entries, one per news item. Each entry holds content,
 * counters, image and video covers, location, coordinates and several ids. Unlike NearbyShopBody,
 * neither class here implements Serializable. Values are only stored and returned, with no checks
 * or derivations.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.List;

public class NewsListBody {
    /**
     * current : 1
     * orders : []
     * pages : 1
     * records : [{"coverType":1,"viewCount":1,"coverList":[],"author":"小编","commentCount":0,"content":"sdfsdf","collectionCount":0,"id":1,"createTime":"2021-05-21 16:20:53","likesCount":1,"memberId":0,"publishTime":"2021-05-21 16:20:59","source":"sdfsdf","status":1,"subject":"sdfsd","title":"sdfsd","updateTime":"2021-05-21 16:21:00"}]
     * searchCount : true
     * size : 10
     * total : 1
     */

    private int current;
    /**
     * Stored as set. In the sample, pages 1, size 10 and total 1 fit a single record, but nothing
     * here enforces that agreement.
     */
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Element type is left open, so elements can only be read as Object and only null can be
     * added.
     */
    private List<?> orders;
    /**
     * Null until setRecords is called; getRecords returns this same list, not a copy.
     */
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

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
     * Static, so an entry can be created on its own without a NewsListBody instance.
     */
    public static class RecordsBean {
        /**
         * Three public final string codes that nothing in this class reads. Because they are
         * Strings, a match against another String works only through equals, e.g.
         * "2".equals(value), since == compares references.
         */
        public final static String IMG_TEXT = "1";
        public final static String VIDEO = "2";
        public final static String NO_IMG = "3";
        /**
         * coverType : 1
         * viewCount : 1
         * coverList : []
         * author : 小编
         * commentCount : 0
         * content : sdfsdf
         * collectionCount : 0
         * id : 1
         * createTime : 2021-05-21 16:20:53
         * likesCount : 1
         * memberId : 0
         * publishTime : 2021-05-21 16:20:59
         * source : sdfsdf
         * status : 1
         * subject : sdfsd
         * title : sdfsd
         * updateTime : 2021-05-21 16:21:00
         */
        public int newsMemberId;
        /**
         * newsMemberId, newsId and collectionId are public fields with no accessors. They are
         * separate from the private id and memberId, and nothing copies values between them, so
         * each stays 0 unless assigned.
         */
        public int newsId;
        public int collectionId;

        /**
         * Coordinates default to 0.0, and the location text is stored independently of them.
         */
        private double latitude;
        private double longitude;
        /**
         * The cover type is held as a String code, not an int.
         */
        private String coverType;
        private int viewCount;
        /**
         * The like state is stored as free text; no value is checked or converted here.
         */
        private String likeFlag;
        private String cover;
        private String author;
        private int commentCount;
        private String content;
        private int collectionCount;
        private int id;
        private String location;
        private String createTime;
        private int likesCount;
        private int memberId;
        private String publishTime;
        private String source;
        private int status;
        private String subject;
        private String title;
        private String updateTime;
        /**
         * Image covers come both as the single cover string and as this list, and video covers as
         * coverVedios and coverVedioList. Setting one of these never updates another, so a reader
         * uses whichever one the source filled.
         */
        private List<String> coverList;
        private String coverVedios;
        private List<String> coverVedioList;

        public String getCoverType() {
            return coverType;
        }

        public int getViewCount() {
            return viewCount;
        }

        /**
         * Returns the stored reference, which is null until set even though the sample shows an
         * empty array.
         */
        public List<String> getCoverList() {
            return coverList;
        }

        public String getCover() {
            return cover;
        }

        public String getAuthor() {
            return author;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public int getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLikesCount() {
            return likesCount;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public String getSubject() {
            return subject;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCoverType(String coverType) {
            this.coverType = coverType;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public void setCoverList(List<String> coverList) {
            this.coverList = coverList;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLikesCount(int likesCount) {
            this.likesCount = likesCount;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getLikeFlag() {
            return likeFlag;
        }

        public void setLikeFlag(String likeFlag) {
            this.likeFlag = likeFlag;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getCoverVedios() {
            return coverVedios;
        }

        public void setCoverVedios(String coverVedios) {
            this.coverVedios = coverVedios;
        }

        public List<String> getCoverVedioList() {
            return coverVedioList;
        }

        public void setCoverVedioList(List<String> coverVedioList) {
            this.coverVedioList = coverVedioList;
        }
    }
}
