/*
 * Holds one page of message rows as a response body: page counters, an untyped orders list and a
 * list of RecordsBean rows. Each RecordsBean mixes public fields, read and written directly, with
 * private fields behind getters and setters, plus picture and video lists typed by nested beans of
 * HomeDynamicsInfoBody. Values are stored exactly as set. Nothing here checks, converts or
 * cross-checks them, so every rule on what a field may hold lies with the code that fills or reads
 * it.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.ArrayList;
import java.util.List;

public class MessageListBody {

    /**
     * The counters current, pages, size and total default to 0 and are kept apart. Nothing derives
     * one from another or checks that current lies within pages.
     */
    private int current;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Typed with a wildcard, so callers can read elements only as Object and can add nothing but
     * null to it.
     */
    private List<?> orders;
    /**
     * Stays null until setRecords is called. getRecords returns the held list itself, so changes
     * made through it show up here.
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
     * There is no no-argument constructor. Every constructor takes itemtype, so code that builds a
     * row must choose its item type.
     */
    public static class RecordsBean {
        /**
         * The public fields from here through detail, and also pictureList and videoList, have no
         * accessors and are reached directly. The private fields below are reached only through
         * their getters and setters.
         */
        public String senderHeadImg;
        public String shopName;
        public String shopLogo;
        public String distributionShopName;
        public String distributionShopLogo;
        public String iconPicture;
        public int requestType;
        public int distributionStatus;

        public String subject;
        public String detail;

        private int action;
        private String content;
        private String createTime;
        private int id;
        private int readStatus;
        private int reciverId;
        private int senderId;
        private int targetId;
        private int targetType;
        private String title;
        private int type;
        private String updateTime;
        /**
         * Both media lists start as empty ArrayLists, so a row built with the one-argument
         * constructor returns empty lists rather than null. The other constructors and the setters
         * replace them with the reference passed in, which may be null.
         */
        public List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList = new ArrayList<>();
        public List<HomeDynamicsInfoBody.RecordsEntityBean.VideoListBean> videoList = new ArrayList<>();

        /**
         * Set only by the constructors and setItemtype, and left out of toString.
         */
        private int itemtype;

        public RecordsBean(int itemtype) {
            this.itemtype = itemtype;
        }

        /**
         * Replaces the default empty pictureList with the given list and keeps the empty
         * videoList.
         */
        public RecordsBean(int itemtype, List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList) {
            this.itemtype = itemtype;
            this.pictureList = pictureList;
        }

        /**
         * Replaces both media lists; passing null for either makes its getter return null.
         */
        public RecordsBean(int itemtype, List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList, List<HomeDynamicsInfoBody.RecordsEntityBean.VideoListBean> videoList) {
            this.itemtype = itemtype;
            this.pictureList = pictureList;
            this.videoList = videoList;
        }

        public int getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getItemtype() {
            return itemtype;
        }

        public List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> getPictureList() {
            return pictureList;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public int getReciverId() {
            return reciverId;
        }

        public int getSenderId() {
            return senderId;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getTargetType() {
            return targetType;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public List<HomeDynamicsInfoBody.RecordsEntityBean.VideoListBean> getVideoList() {
            return videoList;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemtype(int itemtype) {
            this.itemtype = itemtype;
        }

        public void setPictureList(List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList) {
            this.pictureList = pictureList;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public void setReciverId(int reciverId) {
            this.reciverId = reciverId;
        }

        public void setSenderId(int senderId) {
            this.senderId = senderId;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVideoList(List<HomeDynamicsInfoBody.RecordsEntityBean.VideoListBean> videoList) {
            this.videoList = videoList;
        }

        @Override
        public String toString() {
            // Prints the private message fields and the public display strings but leaves out
            // detail, itemtype and both media lists, so a logged row does not show them.
            return "RecordsBean{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", type=" + type +
                    ", senderId=" + senderId +
                    ", targetId=" + targetId +
                    ", targetType=" + targetType +
                    ", action=" + action +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", reciverId=" + reciverId +
                    ", readStatus=" + readStatus +
                    ", senderHeadImg='" + senderHeadImg + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", shopLogo='" + shopLogo + '\'' +
                    ", distributionShopName='" + distributionShopName + '\'' +
                    ", distributionShopLogo='" + distributionShopLogo + '\'' +
                    ", iconPicture='" + iconPicture + '\'' +
                    ", requestType=" + requestType +
                    ", distributionStatus=" + distributionStatus +
                    ", subject='" + subject + '\'' +
                    '}';
        }

    }
}
