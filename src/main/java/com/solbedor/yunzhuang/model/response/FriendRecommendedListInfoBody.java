/*
 * Carries one page of member summaries as a records list with total, current and pages counters.
 * Each RecordsBean holds a member's id, nickname, avatar, gender, dynamic and follow counts, and
 * follow flag. All members are plain fields with a getter and setter, and nothing is computed.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表。
 */
public class FriendRecommendedListInfoBody implements Serializable {
    /**
     * Null until setRecords is called, and the setter keeps the given list rather than copying it.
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
        private String nickName;
        private String headImg;
        /**
         * gender, dynamicsCount and followCount are ints that read 0 when never set, the same as a
         * real zero count.
         */
        private int gender;
        private int dynamicsCount;
        private int followCount;
        /**
         * memberFollowFlag is a String, as in DynamicsDetailInfoBody, not the int used in
         * HomeDynamicsInfoBody.RecordsEntityBean. It is stored as given, without checking.
         */
        private String memberFollowFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getDynamicsCount() {
            return dynamicsCount;
        }

        public void setDynamicsCount(int dynamicsCount) {
            this.dynamicsCount = dynamicsCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public String getMemberFollowFlag() {
            return memberFollowFlag;
        }

        public void setMemberFollowFlag(String memberFollowFlag) {
            this.memberFollowFlag = memberFollowFlag;
        }
    }
}
