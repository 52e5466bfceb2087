/*
 * Holds one page of follow-list rows with the same page counters, wildcard orders list and records
 * list as the message page body, and RecordsBean rows that extend BaseLogicInfoBody. Each row
 * carries two parallel sets of member details, one prefixed followMember and one prefixed member,
 * beside unprefixed age, gender, headImg and nickName. Each row also holds follow and friend flags
 * and an attention boolean. All fields are private and reached only through plain getters and
 * setters, which store values as given without checks or conversion between fields.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.model.BaseLogicInfoBody;

import java.util.List;

public class MineFollowerListInfoBody {

    /**
     * The counters default to 0 and are stored independently. Nothing relates current to pages, or
     * total to the size of the records list.
     */
    private int current;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Wildcard element type: elements read back only as Object, and nothing but null can be added.
     */
    private List<?> orders;
    /**
     * Null until setRecords is called; the getter returns the held list itself rather than a copy.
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
     * Each row is also a BaseLogicInfoBody, so it can be passed wherever that type is expected.
     */
    public static class RecordsBean extends BaseLogicInfoBody {

        /**
         * Held as a String, while followMemberAge and memberAge are ints. Nothing here converts
         * between them or fills one from another.
         */
        private String age;
        private String createTime;
        private int followMemberAge;
        private String followMemberCityName;
        /**
         * Gender is an int here and in memberGender but a String in gender, and each value is kept
         * exactly as received.
         */
        private int followMemberGender;
        private String followMemberHeadImg;
        /**
         * followMemberId and memberId are separate ints, both 0 until set; nothing here relates
         * one to the other.
         */
        private int followMemberId;
        private String followMemberNickName;
        private String followMemberProvinceName;
        private String gender;
        private String headImg;
        private int memberAge;
        private String memberCityName;
        private int memberGender;
        private int memberId;
        private String memberNickName;
        private String memberProvinceName;
        /**
         * Stored apart from memberFollowFlag and memberFriendFlag, and no code here keeps mutual
         * in step with those flags.
         */
        private int mutual;
        private String nickName;
        /**
         * Any int is accepted; nothing here limits status to a set of values.
         */
        private int status;
        private String updateTime;
        /**
         * Held as a String and never parsed here, so comparisons against it must use string
         * values.
         */
        private String memberFriendFlag;
        /**
         * Whether the current user follows this member: "-1" no, "1" yes, "2" both follow each
         * other. A String like memberFriendFlag.
         */
        private String memberFollowFlag;
        /**
         * Kept on the app side: the follow and fans lists set it as rows arrive and flip it on
         * follow and unfollow, so a rebound row keeps the tapped state.
         */
        private boolean attention;
        /**
         * A third head image field beside headImg and followMemberHeadImg; none is filled from
         * another.
         */
        private String memberHeadImg;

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

        public int getMemberGender() {
            return memberGender;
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

        public String getMemberHeadImg() {
            return memberHeadImg;
        }

        public String getMemberFriendFlag() {
            return memberFriendFlag;
        }

        public void setMemberFriendFlag(String memberFriendFlag) {
            this.memberFriendFlag = memberFriendFlag;
        }

        /**
         * Returns the raw string, so a flag that was never set comes back as null rather than as
         * one of the listed values.
         */
        public String getMemberFollowFlag() {
            return memberFollowFlag;
        }

        public void setMemberFollowFlag(String memberFollowFlag) {
            this.memberFollowFlag = memberFollowFlag;
        }

        /**
         * False until setAttention is called, since the field is a plain boolean, and nothing here
         * derives it from memberFollowFlag.
         */
        public boolean isAttention() {
            return attention;
        }

        /**
         * Only changes this row object. It sends nothing and leaves memberFollowFlag as it was.
         */
        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public void setMemberHeadImg(String memberHeadImg) {
            this.memberHeadImg = memberHeadImg;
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

        public void setMemberGender(int memberGender) {
            this.memberGender = memberGender;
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
