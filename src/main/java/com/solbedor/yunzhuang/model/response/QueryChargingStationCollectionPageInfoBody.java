/*
 * Holds one page of a charging-station collection query: paging counters, the page's records and
 * an untyped orders list. Each record is a RecordsBean with a station's place, fast and trickle
 * charger counts, text details and three untyped lists. All fields in both classes are private and
 * are reached only through getter and setter pairs that copy a single value with no checks, so any
 * consistency between total, pages and the number of records depends on whoever fills the object.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.List;

public class QueryChargingStationCollectionPageInfoBody {
        /**
         * current, pages, size and total are stored independently; with size 10 and total 23 a
         * consistent page count is 3, since 23 / 10 rounds up to 3, but this class keeps whatever
         * value it is given.
         */
        private int current;
        private int pages;
        /**
         * searchCount reads false until set; its getter uses the is-prefix bean form for booleans.
         */
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * records and orders stay null until set, so callers must check before iterating.
         */
        private List<RecordsBean> records;
        private List<?> orders;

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
         * Returns the stored list itself, not a copy, so changes made by the caller show in this
         * page.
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

        /**
         * Setters neither recompute pages nor check current against pages.
         */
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
         * Keeps the caller's list as given; later changes to that list show here too.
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
         * One station in the page: place and coordinates, charger counts, text details and three
         * wildcard lists, all private behind single-field getters and setters.
         */
        public static class RecordsBean {

            /**
             * Each leisure count is stored separately from its total count, and nothing here keeps
             * one at or below the other, so a value like 5 of 4 passes through unchanged.
             */
            private int trickleChargeLeisureCount;
            private int trickleChargeCount;
            /**
             * commentScore is an int, so this class only holds whole scores.
             */
            private int commentScore;
            private String createTime;
            private String city;
            /**
             * interval is an int here, unlike the double of the same name in the parking detail
             * body.
             */
            private int interval;
            private String chargingStationNum;
            private String address;
            private String parkingFeeDesc;
            /**
             * latitude and longitude are doubles that default to 0.0 when never set.
             */
            private double latitude;
            private String payMethod;
            private String businessHours;
            /**
             * pictures is one string held alongside pictureList; this class never derives one from
             * the other.
             */
            private String pictures;
            private int memberId;
            private String district;
            private int fastChargeCount;
            private String province;
            private String updateTime;
            private String name;
            private int status;
            private double longitude;
            private String supplier;
            private int id;
            private String serviceHotline;
            private int fastChargeLeisureCount;
            /**
             * The three lists are wildcard lists, so their elements can only be read as Object
             * without a cast.
             */
            private List<?> chargingPileList;
            private List<?> chargingStationFeeList;
            private List<?> pictureList;

            public int getTrickleChargeLeisureCount() {
                return trickleChargeLeisureCount;
            }

            public int getTrickleChargeCount() {
                return trickleChargeCount;
            }

            public int getCommentScore() {
                return commentScore;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCity() {
                return city;
            }

            public int getInterval() {
                return interval;
            }

            public String getChargingStationNum() {
                return chargingStationNum;
            }

            public String getAddress() {
                return address;
            }

            public String getParkingFeeDesc() {
                return parkingFeeDesc;
            }

            public double getLatitude() {
                return latitude;
            }

            public String getPayMethod() {
                return payMethod;
            }

            public String getBusinessHours() {
                return businessHours;
            }

            public String getPictures() {
                return pictures;
            }

            public int getMemberId() {
                return memberId;
            }

            public String getDistrict() {
                return district;
            }

            public int getFastChargeCount() {
                return fastChargeCount;
            }

            public String getProvince() {
                return province;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getSupplier() {
                return supplier;
            }

            /**
             * id reads 0 until set, which a caller cannot tell apart from a stored 0.
             */
            public int getId() {
                return id;
            }

            public String getServiceHotline() {
                return serviceHotline;
            }

            public int getFastChargeLeisureCount() {
                return fastChargeLeisureCount;
            }

            /**
             * Returns the stored list itself, which may be null.
             */
            public List<?> getChargingPileList() {
                return chargingPileList;
            }

            public List<?> getChargingStationFeeList() {
                return chargingStationFeeList;
            }

            public List<?> getPictureList() {
                return pictureList;
            }

            public void setTrickleChargeLeisureCount(int trickleChargeLeisureCount) {
                this.trickleChargeLeisureCount = trickleChargeLeisureCount;
            }

            public void setTrickleChargeCount(int trickleChargeCount) {
                this.trickleChargeCount = trickleChargeCount;
            }

            public void setCommentScore(int commentScore) {
                this.commentScore = commentScore;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }

            public void setChargingStationNum(String chargingStationNum) {
                this.chargingStationNum = chargingStationNum;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setParkingFeeDesc(String parkingFeeDesc) {
                this.parkingFeeDesc = parkingFeeDesc;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setPayMethod(String payMethod) {
                this.payMethod = payMethod;
            }

            public void setBusinessHours(String businessHours) {
                this.businessHours = businessHours;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setFastChargeCount(int fastChargeCount) {
                this.fastChargeCount = fastChargeCount;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setSupplier(String supplier) {
                this.supplier = supplier;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setServiceHotline(String serviceHotline) {
                this.serviceHotline = serviceHotline;
            }

            public void setFastChargeLeisureCount(int fastChargeLeisureCount) {
                this.fastChargeLeisureCount = fastChargeLeisureCount;
            }

            /**
             * Stores the given list reference without copying; the same holds for the other two
             * list setters.
             */
            public void setChargingPileList(List<?> chargingPileList) {
                this.chargingPileList = chargingPileList;
            }

            public void setChargingStationFeeList(List<?> chargingStationFeeList) {
                this.chargingStationFeeList = chargingStationFeeList;
            }

            public void setPictureList(List<?> pictureList) {
                this.pictureList = pictureList;
            }
        }

}
