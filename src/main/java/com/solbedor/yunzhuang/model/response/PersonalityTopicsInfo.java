/*
 * Describes one topic with its text, owner member, counters, sort, status and timestamps, all as
 * public mutable fields. The only constructor takes id and name, so every other field starts at
 * the Java default (0, null or false) until assigned directly.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.List;

public class PersonalityTopicsInfo {

    public int id;
    public String name;
    public String cover;
    public String summary;
    public int topicCategoryId;
    public int memberId;
    public String memberNickName;
    public String memberHeadImg;
    public int viewCount;
    public int participantCount;
    public int followCount;
    public int sort;
    public int status;
    public int dynamicsCount;
    public int videoBlogCount;
    public String createTime;
    public String updateTime;
    public List<?> memberList;
    /**
     * isSelected is a selection flag kept with the data; the constructor leaves it false.
     */
    public boolean isSelected;

    public PersonalityTopicsInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Prints all nineteen fields; strings are quoted and memberList prints through the list's own
     * toString or as null.
     */
    @Override
    public String toString() {
        return "PersonalityTopicsInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", cover='" + cover + '\'' +
                ", summary='" + summary + '\'' +
                ", topicCategoryId=" + topicCategoryId +
                ", memberId=" + memberId +
                ", memberNickName='" + memberNickName + '\'' +
                ", memberHeadImg='" + memberHeadImg + '\'' +
                ", viewCount=" + viewCount +
                ", participantCount=" + participantCount +
                ", followCount=" + followCount +
                ", sort=" + sort +
                ", status=" + status +
                ", dynamicsCount=" + dynamicsCount +
                ", videoBlogCount=" + videoBlogCount +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", memberList=" + memberList +
                ", isSelected=" + isSelected +
                '}';
    }
}
