/*
 * Holds one page of nearby-member entries: int paging counters, a search-count flag, an untyped
 * orders list and a list of RecordsBean entries. Each entry keeps a member's id, nickname, gender,
 * avatar, location names, distance, age and two flags, all as Strings. Each method only stores or
 * returns one field.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.List;

/**
 * Paging counters here are ints rather than the Strings used by MyOrderInfoBody, so they need no
 * parsing and read 0 until set.
 */
public class NearbyMemberListInfoBody {

    private int total;
    private int size;
    private int current;
    private List<?> orders;
    private int pages;
    private boolean searchCount;
    /**
     * Null until setRecords is called; the list is stored and returned by reference, without
     * copying.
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
     * One nearby member. Every field is a String, age and distance included, so numeric use
     * requires parsing first.
     */
    public static class RecordsBean {

        private String memberId;
        private String nickName;
        private String gender;
        private String headImg;
        private String provinceName;
        private String cityName;
        /**
         * Held as text, so sorting with String.compareTo is lexical: "10" comes before "9". Parse
         * to a number before ordering by distance.
         */
        private String distance;
        private String age;
        /**
         * Both flags are Strings with no constants defined here, so the values they may take are
         * fixed only by what sets them.
         */
        private String memberFriendFlag;
        private String memberFollowFlag;

        public String getAge() {
            return age;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistance() {
            return distance;
        }

        public String getGender() {
            return gender;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getMemberFollowFlag() {
            return memberFollowFlag;
        }

        public String getMemberFriendFlag() {
            return memberFriendFlag;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setMemberFollowFlag(String memberFollowFlag) {
            this.memberFollowFlag = memberFollowFlag;
        }

        public void setMemberFriendFlag(String memberFriendFlag) {
            this.memberFriendFlag = memberFriendFlag;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }
}
