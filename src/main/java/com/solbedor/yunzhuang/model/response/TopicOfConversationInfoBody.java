/*
 * Holds one topic as public fields: names, counters, author member, times and a member list. A
 * getter and setter pair covers only joinStatus, and toString renders the other fields. It is
 * Serializable, so it can sit inside a serialized TopicCategoryListInfoBody.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

public class TopicOfConversationInfoBody implements Serializable {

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
    /**
     * Java serialization of this object succeeds only if this list and every element in it are
     * serializable.
     */
    public List<?> memberList;
    /**
     * Public and also behind a getter and setter; both paths read and write the same field.
     */
    public int joinStatus;

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    @Override
    public String toString() {
        // Prints every field except joinStatus, so two topics that differ only in join status
        // print the same.
        return "TopicOfConversationInfoBody{" +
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
                '}';
    }
}
