/*
 * Holds a vlog's details on top of BaseLogicInfoBody: title, content, cover and video paths, and
 * view, comment and district member counts. It also holds the author's id, nickname and head
 * image, a list of locations, a list of liking members, and the booleans like and collection. The
 * class has no logic; each accessor stores or returns a field.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.model.BaseLogicInfoBody;
import com.solbedor.yunzhuang.model.likeMember;
import com.solbedor.yunzhuang.model.release.VlogLithography;

import java.io.Serializable;
import java.util.List;

/**
 * 微影详情。点赞、收藏的计数与标志继承自
 * BaseLogicInfoBody；like、collection 是页面上的状态。
 */
public class VLogDetailsInfoBody extends BaseLogicInfoBody implements Serializable {
    /**
     * likeMemberList is a public field with no getter or setter, so it is read and written
     * directly, unlike the private fields below. It is null until assigned.
     */
    public List<likeMember> likeMemberList;
    private String title;
    private String content;
    private String coverPath;
    private String videoPath;
    private int viewCount;
    private int commentCount;
    private int districtMemberCount;
    /**
     * memberId is a String here, although QuestionDetailsInfoBody stores its memberId as an int.
     */
    private String memberId;
    private String memberNickName;
    private String memberHeadImg;
    /**
     * Elements use this class's VideoBlogLocationListBean, which declares no members of its own. A
     * list of VlogLithography.VideoBlogLocationListBean cannot be assigned here directly, even
     * though each element has the same shape.
     */
    private List<VideoBlogLocationListBean> videoBlogLocationList;
    /**
     * like and collection change only through their own setters. Nothing in this class ties them
     * to any inherited field, so a change to one is not reflected in the other.
     */
    private boolean like;
    private boolean collection;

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

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getDistrictMemberCount() {
        return districtMemberCount;
    }

    public void setDistrictMemberCount(int districtMemberCount) {
        this.districtMemberCount = districtMemberCount;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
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

    public List<VideoBlogLocationListBean> getVideoBlogLocationList() {
        return videoBlogLocationList;
    }

    public void setVideoBlogLocationList(List<VideoBlogLocationListBean> videoBlogLocationList) {
        this.videoBlogLocationList = videoBlogLocationList;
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

    /**
     * 微影拍摄位置，与微影列表中的位置同形。
     */
    public static class VideoBlogLocationListBean extends VlogLithography.VideoBlogLocationListBean {
    }
}
