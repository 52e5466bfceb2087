/*
 * Holds an event topic's details, mixing public fields that are read directly with private fields
 * behind accessors. Counts and flags are plain ints that default to 0, and nothing here derives
 * one value from another.
 */
package com.solbedor.yunzhuang.model.release;

import com.solbedor.yunzhuang.model.goodsVO;
import com.solbedor.yunzhuang.model.likeMember;

import java.io.Serializable;
import java.util.List;

/**
 * 活动专题详情。
 */
public class EventTopicBody implements Serializable {
    public String memberNickName;
    public String memberHeadImg;
    public int memberFollowFlag;
    public int viewCount;
    public int commentCount;
    public int likeCount;
    public int likeFlag;
    /**
     * likeFlag and likeflag are two separate fields because Java names are case-sensitive, so
     * writing one leaves the other untouched.
     */
    public int likeflag;
    public int collectionFlag;
    public List<likeMember> likeMemberList;
    public List<goodsVO> goodsVOList;
    private String id;
    private String title;
    private String coverPath;
    /**
     * Holds a single String, not a list.
     */
    private String contentList;
    private String createTime;
    private String memberId;
    /**
     * Independent of the int like flags above: isLike reads only this boolean, and nothing here
     * keeps the two in step.
     */
    private boolean like;
    private boolean collection;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getContentList() {
        return contentList;
    }

    public void setContentList(String contentList) {
        this.contentList = contentList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }
}
