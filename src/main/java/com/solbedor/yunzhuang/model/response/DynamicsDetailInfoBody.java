/*
 * Holds the detail of one posted dynamic: title, content, time and place, the author's profile
 * fields, pictures, topics, and three viewer-state booleans. Pictures reuse
 * HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean, so a feed entry and this detail share
 * one picture type. Topics use this file's own TopicListBean, which is a separate type from the
 * one with the same name in HomeDynamicsInfoBody. Every member is a plain field with a getter and
 * setter.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.model.BaseLogicInfoBody;

import java.io.Serializable;
import java.util.List;

/**
 * 动态详情。点赞、收藏的计数与标志继承自
 * BaseLogicInfoBody；like、collection、attention
 * 是页面上的状态。
 */
public class DynamicsDetailInfoBody extends BaseLogicInfoBody implements Serializable {
    private String title;
    private String content;
    private String publishTime;
    private String location;
    private int commentCount;
    /**
     * memberId is an int here, while the comment list keeps memberId as a String, so ids moved
     * between the two need a conversion. It reads 0 when never set.
     */
    private int memberId;
    private String memberNickName;
    private String memberHeadImg;
    private int memberAge;
    /**
     * memberAge and memberGender are ints that default to 0, so a 0 cannot be told apart from a
     * value that was never set.
     */
    private int memberGender;
    /**
     * memberFollowFlag is a String here but an int in HomeDynamicsInfoBody.RecordsEntityBean, so
     * comparing the two needs a conversion. It sits beside the boolean attention, and no code here
     * keeps the two in step.
     */
    private String memberFollowFlag;
    /**
     * Both lists are null until set, and each setter keeps the caller's list rather than a copy.
     */
    private List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList;
    private List<TopicListBean> topicList;
    private boolean like;
    private boolean collection;
    private boolean attention;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    public void setMemberHeadImg(String memberHeadImg) {
        this.memberHeadImg = memberHeadImg;
    }

    public int getMemberAge() {
        return memberAge;
    }

    public void setMemberAge(int memberAge) {
        this.memberAge = memberAge;
    }

    public int getMemberGender() {
        return memberGender;
    }

    public void setMemberGender(int memberGender) {
        this.memberGender = memberGender;
    }

    public String getMemberFollowFlag() {
        return memberFollowFlag;
    }

    public void setMemberFollowFlag(String memberFollowFlag) {
        this.memberFollowFlag = memberFollowFlag;
    }

    public List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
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

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public static class TopicListBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
