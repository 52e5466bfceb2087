/*
 * Holds one page of nearby car parks with total, current and pages counters. Each record carries
 * an id, name, address, an interval string, numeric coordinates and two collectionSource fields.
 * The classes contain only fields and accessors. The counters default to 0 and the list to null,
 * and nothing checks that the list size agrees with total.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 附近停车场分页列表。
 */
public class SearchCarparkInfoBody implements Serializable {
    /**
     * The setter keeps the caller's list and the getter returns that same instance. Appending the
     * next page's records to it therefore changes this body.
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
        private String name;
        private String address;
        /**
         * interval is kept as text and is never parsed or formatted here.
         */
        private String interval;
        /**
         * Coordinates are primitive doubles, so a record with no position reads as 0.0, 0.0 rather
         * than null. It cannot be told apart from a real point at that spot.
         */
        private double latitude;
        private double longitude;
        private String collectionSourceId;
        private String collectionSourceType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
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

        public String getCollectionSourceId() {
            return collectionSourceId;
        }

        public void setCollectionSourceId(String collectionSourceId) {
            this.collectionSourceId = collectionSourceId;
        }

        public String getCollectionSourceType() {
            return collectionSourceType;
        }

        public void setCollectionSourceType(String collectionSourceType) {
            this.collectionSourceType = collectionSourceType;
        }
    }
}
