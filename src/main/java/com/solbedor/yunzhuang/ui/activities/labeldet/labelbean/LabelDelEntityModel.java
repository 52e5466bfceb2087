/*
 * Holds the details of one label as plain public fields: id, name, cover, summary and category,
 * the creator's id, nickname and head image, view, participant, follow, dynamics and video blog
 * counts, sort and status values, and timestamps kept as strings. It also holds lists of member
 * entries and activity ranks. The class is Serializable, so serializing a whole instance also
 * needs the elements in those lists to be serializable.
 */
package com.solbedor.yunzhuang.ui.activities.labeldet.labelbean;

import com.solbedor.yunzhuang.model.ActivityRank;
import com.solbedor.yunzhuang.model.response.OnLineUserInfoBody;

import java.io.Serializable;
import java.util.List;

public class LabelDelEntityModel implements Serializable {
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
    public List<OnLineUserInfoBody.MemberListEntityModel> memberList;

    public int joinStatus;

    /**
     * joinStatus is the only field with accessors; every other field is read and written directly.
     */
    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    @Override
    public String toString() {
        // Prints every field up to memberList, which prints through the list's own toString;
        // joinStatus, memberCount and activityRankList are not included.
        return "LabelDelEntityModel{" +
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
    public int memberCount;
    public List<ActivityRank> activityRankList;
}
