/*
 * Holds one page of a paged list result: the counters current, pages, size and total, a
 * searchCount flag, and a records list of LoginBody entries. Each value comes in through a setter
 * and goes out through a getter unchanged, so the class does no paging arithmetic of its own. The
 * nested RecordsBean is a separate flat record extending BaseLogicInfoBody. Its fields describe
 * two profiles, one with member-prefixed names and one with followMember-prefixed names, plus a
 * few unprefixed profile fields.
 */
package com.solbedor.yunzhuang.model;

import com.solbedor.yunzhuang.model.response.LoginBody;

import java.io.Serializable;
import java.util.List;

public class ShiledListInfoBody implements Serializable {
    /**
     * None of the counters is checked against the others. Setting total to 45 and size to 10 does
     * not make pages 5; pages stays at whatever setPages stored, or 0 if it was never called.
     */
    private int current;
    private int pages;
    /**
     * searchCount is only stored and returned; nothing in this class reads it to decide whether
     * total is filled.
     */
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Null until setRecords runs, because the field has no initializer, so callers that iterate it
     * must check for null first.
     */
    private List<LoginBody> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the returned list changes the
     * records this object holds.
     */
    public List<LoginBody> getRecords() {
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

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getRecords.
     */
    public void setRecords(List<LoginBody> records) {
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
     * A flat record with one field per value, plus whatever BaseLogicInfoBody declares. Because it
     * is a static nested class, it can be created without a ShiledListInfoBody instance.
     */
    public static class RecordsBean  extends BaseLogicInfoBody{
        /**
         * age and gender are Strings, while memberAge, followMemberAge, memberGender and
         * followMemberGender are ints, so comparing the two kinds needs a conversion this class
         * does not provide.
         */
        private String age;
        /**
         * createTime and updateTime are kept as raw Strings, with no parsing or format check here.
         */
        private String createTime;
        /**
         * The followMember-prefixed fields form one profile (id, nickname, head image, age,
         * gender, province, city), and the member-prefixed fields form a second profile of the
         * same shape.
         */
        private int followMemberAge;
        private String followMemberCityName;
        private int followMemberGender;
        private String followMemberHeadImg;
        private int followMemberId;
        private String followMemberNickName;
        private String followMemberProvinceName;
        private String gender;
        private String headImg;
        private int memberAge;
        private String memberCityName;
        /**
         * memberFriendFlag is a String, unlike the int-typed mutual and status, so its setter
         * accepts any text.
         */
        private String memberFriendFlag;
        private int memberGender;
        private String memberHeadImg;
        private int memberId;
        private String memberNickName;
        private String memberProvinceName;
        /**
         * mutual and status are stored as given with no range check, so any int is accepted.
         */
        private int mutual;
        private String nickName;
        private int status;
        private String updateTime;

        public String getAge() {
            return age;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getFollowMemberAge() {
            return followMemberAge;
        }

        public String getFollowMemberCityName() {
            return followMemberCityName;
        }

        public int getFollowMemberGender() {
            return followMemberGender;
        }

        public String getFollowMemberHeadImg() {
            return followMemberHeadImg;
        }

        public int getFollowMemberId() {
            return followMemberId;
        }

        public String getFollowMemberNickName() {
            return followMemberNickName;
        }

        public String getFollowMemberProvinceName() {
            return followMemberProvinceName;
        }

        public String getGender() {
            return gender;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getMemberAge() {
            return memberAge;
        }

        public String getMemberCityName() {
            return memberCityName;
        }

        public String getMemberFriendFlag() {
            return memberFriendFlag;
        }

        public int getMemberGender() {
            return memberGender;
        }

        public String getMemberHeadImg() {
            return memberHeadImg;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getMemberNickName() {
            return memberNickName;
        }

        public String getMemberProvinceName() {
            return memberProvinceName;
        }

        public int getMutual() {
            return mutual;
        }

        public String getNickName() {
            return nickName;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFollowMemberAge(int followMemberAge) {
            this.followMemberAge = followMemberAge;
        }

        public void setFollowMemberCityName(String followMemberCityName) {
            this.followMemberCityName = followMemberCityName;
        }

        public void setFollowMemberGender(int followMemberGender) {
            this.followMemberGender = followMemberGender;
        }

        public void setFollowMemberHeadImg(String followMemberHeadImg) {
            this.followMemberHeadImg = followMemberHeadImg;
        }

        public void setFollowMemberId(int followMemberId) {
            this.followMemberId = followMemberId;
        }

        public void setFollowMemberNickName(String followMemberNickName) {
            this.followMemberNickName = followMemberNickName;
        }

        public void setFollowMemberProvinceName(String followMemberProvinceName) {
            this.followMemberProvinceName = followMemberProvinceName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setMemberAge(int memberAge) {
            this.memberAge = memberAge;
        }

        public void setMemberCityName(String memberCityName) {
            this.memberCityName = memberCityName;
        }

        public void setMemberFriendFlag(String memberFriendFlag) {
            this.memberFriendFlag = memberFriendFlag;
        }

        public void setMemberGender(int memberGender) {
            this.memberGender = memberGender;
        }

        public void setMemberHeadImg(String memberHeadImg) {
            this.memberHeadImg = memberHeadImg;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setMemberNickName(String memberNickName) {
            this.memberNickName = memberNickName;
        }

        public void setMemberProvinceName(String memberProvinceName) {
            this.memberProvinceName = memberProvinceName;
        }

        public void setMutual(int mutual) {
            this.mutual = mutual;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
