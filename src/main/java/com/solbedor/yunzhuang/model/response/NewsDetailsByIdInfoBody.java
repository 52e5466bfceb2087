/*
 * Holds one news item's detail: its text, times, counters, cover, position and coordinates; the
 * author member's id, age, gender, nickname and head image; and the viewer's like, collection,
 * follow and attention state. Getters and setters store and return values unchanged. The
 * exceptions are viewCount and likeMemberList, which are public fields with no accessors. Nothing
 * here derives one field from another.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.model.BaseLogicInfoBody;
import com.solbedor.yunzhuang.model.likeMember;

import java.util.List;

public class NewsDetailsByIdInfoBody extends BaseLogicInfoBody {
    /**
     * author : 小编
     * content : sdfsdf
     * createTime : 2021-05-21 16:20:53
     * id : 1
     * publishTime : 2021-05-21 16:20:59
     * source : sdfsdf
     * status : 1
     * subject : sdfsd
     * title : sdfsd
     * updateTime : 2021-05-21 16:21:00
     */
    public String viewCount;
    private String author;
    private int commentCount;
    private String content;
    private String createTime;
    /**
     * commentCount and hits are ints, while viewCount is a public String; none of the three is
     * computed here.
     */
    private int hits;
    private String source;
    private String updateTime;
    private String cover;
    private String publishTime;
    private String subject;
    private String title;
    private int status;
    /**
     * The position text and the latitude/longitude pair are stored separately, and setting one
     * does not update the other.
     */
    private String position;
    private double latitude;
    private double longitude;
    /**
     * The member age and gender read as 0 until set, so 0 cannot be told apart from a missing
     * value.
     */
    private int memberAge;
    private int memberGender;
    private String memberHeadImg;
    private int memberId;
    private String memberNickName;
    /**
     * The explicit false is the same as the default. The accessors are isLike/setLike and
     * isCollection/setCollection, so code that goes through them uses the names like and
     * collection, while code that reads the fields sees isLike and isCollection.
     */
    private boolean isLike = false;
    private boolean isCollection = false;
    /** "-1" not followed, "1" followed, "2" following each other. */
    private String memberFollowFlag;
    /**
     * Kept apart from memberFollowFlag, and nothing keeps the two in agreement. For example,
     * attention true alongside a flag of "-1" can be stored without error.
     */
    private boolean attention;
    /**
     * A public list with no accessors; it is null until assigned, and its elements are likeMember
     * objects.
     */
    public List<likeMember> likeMemberList;

    public String getAuthor() {
        return author;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getHits() {
        return hits;
    }

    public String getSource() {
        return source;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCover() {
        return cover;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    public void setMemberHeadImg(String memberHeadImg) {
        this.memberHeadImg = memberHeadImg;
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

    public String getMemberFollowFlag() {
        return memberFollowFlag;
    }

    public void setMemberFollowFlag(String memberFollowFlag) {
        this.memberFollowFlag = memberFollowFlag;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
