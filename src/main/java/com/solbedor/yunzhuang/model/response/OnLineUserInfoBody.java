/*
 * Holds a count of online members and their list, and gives both levels a toString that prints
 * every field.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

public class OnLineUserInfoBody implements Serializable {
    /**
     * Stored separately from memberList.size(); nothing keeps the two equal.
     */
    public int memberCount;
    public List<MemberListEntityModel> memberList;

    @Override
    public String toString() {
        // Concatenating the list calls List.toString, which calls each element's toString, so the
        // output nests; a null list prints as null.
        return "OnLineUserInfoBody{" +
                "memberCount=" + memberCount +
                ", memberList=" + memberList +
                '}';
    }

    public static class MemberListEntityModel implements Serializable {
        public int memberId;
        public String headImg;
        public String nickName;
        public int age;
        public int gender;
        public int memberFollowFlag;
        public int memberFriendFlag;
        public int memberFansCount;

        @Override
        public String toString() {
            // String fields are printed in single quotes and null prints as 'null'. For example,
            // memberId 7, nickName "a" and no head image give MemberListEntityModel{memberId=7,
            // headImg='null', nickName='a', ...}.
            return "MemberListEntityModel{" +
                    "memberId=" + memberId +
                    ", headImg='" + headImg + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", age=" + age +
                    ", gender=" + gender +
                    ", memberFollowFlag=" + memberFollowFlag +
                    ", memberFriendFlag=" + memberFriendFlag +
                    ", memberFansCount=" + memberFansCount +
                    '}';
        }
    }
}
