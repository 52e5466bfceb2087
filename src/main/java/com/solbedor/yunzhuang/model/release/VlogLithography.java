/*
 * Models one published video blog post: media paths and dimensions, counts and flags, author
 * details and two nested lists, recommended topics and locations. Most fields are private behind
 * getters and setters. collectionId, videoBlogId, videoBlogMemberId, topicList and
 * videoBlogLocationList are public, and the two lists can also be reached through accessors. The
 * location bean uses Gson's @SerializedName to bind one field to a fixed JSON key.
 */
package com.solbedor.yunzhuang.model.release;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and both nested bean types implement Serializable too, so the lists they fill can
 * be serialized along with the post.
 */
public class VlogLithography implements Serializable {

    /**
     * These three public ints have no accessors and are reached only by direct field access.
     */
    public int collectionId;
    public int videoBlogId;
    public int videoBlogMemberId;
    /**
     * Counts and flags are ints that read 0 when never set.
     */
    private int collectionCount;
    private int collectionFlag;
    private int commentCount;
    private String content;
    /**
     * Width, height and size are separate raw ints with no unit stated here. An aspect ratio has
     * to be computed by the caller; for example, 1080 wide by 1920 high gives 0.5625.
     */
    private int coverHeight;
    private String coverPath;
    private int coverSize;
    private int coverWidth;
    private String createTime;
    private int districtMemberCount;
    private int id;
    /**
     * like (boolean) and likeFlag (int) are independent fields with separate accessors, so setting
     * one leaves the other unchanged.
     */
    private boolean like;
    private int likeCount;
    private int likeFlag;
    private int memberAge;
    private int memberFansCount;
    private int memberFollowFlag;
    private int memberGender;
    private String memberHeadImg;
    /**
     * A separate private field from the public videoBlogMemberId above; no code here copies one
     * into the other.
     */
    private int memberId;
    private String memberNickName;
    private String publishTime;
    private int status;
    private String title;
    public List<TopicListBean> topicList;//图文推荐话题
    private String updateTime;
    public List<VideoBlogLocationListBean> videoBlogLocationList;//图文推荐位置
    private int videoDuration;
    private int videoHeight;
    private String videoPath;
    private int videoSize;
    private int videoWidth;
    private int viewCount;

    /**
     * The accessors are in alphabetical order rather than field order, and each reads or writes
     * one field with no checks.
     */
    public int getCollectionCount() {
        return collectionCount;
    }

    public int getCollectionFlag() {
        return collectionFlag;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getCoverSize() {
        return coverSize;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDistrictMemberCount() {
        return districtMemberCount;
    }

    public int getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public int getMemberAge() {
        return memberAge;
    }

    public int getMemberFansCount() {
        return memberFansCount;
    }

    public int getMemberFollowFlag() {
        return memberFollowFlag;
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

    public String getPublishTime() {
        return publishTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, so a caller that adds a topic changes this post's list; it
     * returns null if nothing was assigned.
     */
    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the stored list reference as well, with the same sharing and null behaviour as
     * getTopicList.
     */
    public List<VideoBlogLocationListBean> getVideoBlogLocationList() {
        return videoBlogLocationList;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * This boolean getter uses the JavaBean is prefix, while every other getter here uses get.
     */
    public boolean isLike() {
        return like;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public void setCollectionFlag(int collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCoverSize(int coverSize) {
        this.coverSize = coverSize;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistrictMemberCount(int districtMemberCount) {
        this.districtMemberCount = districtMemberCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setMemberAge(int memberAge) {
        this.memberAge = memberAge;
    }

    public void setMemberFansCount(int memberFansCount) {
        this.memberFansCount = memberFansCount;
    }

    public void setMemberFollowFlag(int memberFollowFlag) {
        this.memberFollowFlag = memberFollowFlag;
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

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoBlogLocationList(List<VideoBlogLocationListBean> videoBlogLocationList) {
        this.videoBlogLocationList = videoBlogLocationList;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }


    /**
     * A static nested class, so a location entry can exist without an enclosing post; it holds
     * coordinates, district details and the id of the post it refers to.
     */
    public static class VideoBlogLocationListBean implements Serializable {

        /**
         * Gson binds this field only to the exact key written in the annotation, not to its own
         * name, so it is filled only when a JSON object carries that key.
         */
        @SerializedName("l 2020-06-18 11:14:35.181 9783-9887/com.solbedor.yunzhuang D/OkHttp: districtCode")
        private String serializedDistrictCode;
        /**
         * Distinct from the annotated field above: Gson fills this one from a key matching its own
         * name, and the getter and setter read and write this field.
         */
        private String districtCode;
        private String districtName;
        private int id;
        /**
         * Latitude and longitude are doubles that default to 0.0, so an entry missing both reads
         * as the point 0.0, 0.0 rather than as absent.
         */
        private double latitude;
        private String locateTime;
        /**
         * location and districtName are free text kept beside the numeric coordinates, and nothing
         * here keeps them consistent with each other.
         */
        private String location;
        private double longitude;
        private int videoBlogId;

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public int getId() {
            return id;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getLocateTime() {
            return locateTime;
        }

        public String getLocation() {
            return location;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getVideoBlogId() {
            return videoBlogId;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLocateTime(String locateTime) {
            this.locateTime = locateTime;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setVideoBlogId(int videoBlogId) {
            this.videoBlogId = videoBlogId;
        }
    }

    /**
     * An inner, non-static class, so each instance keeps a hidden reference to an enclosing
     * VlogLithography; code outside that post must create one with post.new TopicListBean().
     */
    public class TopicListBean implements Serializable {

        public String cover;
        public String createTime;//创建时间
        public int dynamicsCount;
        public int followCount;
        public int id;//话题id
        public String memberHeadImg;//会员头像
        public int memberId;//会员id
        /**
         * The element type is unspecified, so members come back as plain Object values that must
         * be cast before use.
         */
        public List<?> memberList;
        public String memberNickName;//会员昵称
        public String name;//话题名称
        public int participantCount;
        public int sort;
        public int status;//话题状态
        public String summary;//描述
        public int topicCategoryId;
        public String updateTime;//更新时间
        public int videoBlogCount;
        public int viewCount;

        @Override
        public String toString() {
            // Prints id and name first rather than following declaration order; memberList prints
            // through the list's own toString, and a null list shows as memberList=null.
            return "TopicListBean{" +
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
}
