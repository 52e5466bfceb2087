/*
 * Holds the query for a page of posts: paging, member and viewer ids, the current position, a post
 * type, a recommendation category and a list of topic ids. Eight fields are private with getters
 * and setters; recommendCategory is public with none, so it is read and set directly. toString
 * lists all nine fields, quoting the String values and printing topicIdList through the list's own
 * toString.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.List;

public class NewListRequestBody implements Serializable {
    private String size;//每页数量
    private String current;//当前页码
    private String memberId;
    private String currentMemberId;//当前会员ID
    private String latitude;//当前纬度
    /**
     * Public and without accessors, unlike the other fields of this class.
     */
    public String recommendCategory;//推荐类目
    private String longitude;//当前经度
    private String type;//动态类型
    /**
     * setTopicIdList keeps the list reference it is given, so later changes to that list by the
     * caller appear here.
     */
    private List<String> topicIdList;//话题ID列表


    public String getCurrent() {
        return current;
    }

    public String getCurrentMemberId() {
        return currentMemberId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getSize() {
        return size;
    }

    public List<String> getTopicIdList() {
        return topicIdList;
    }

    public String getType() {
        return type;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setCurrentMemberId(String currentMemberId) {
        this.currentMemberId = currentMemberId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTopicIdList(List<String> topicIdList) {
        this.topicIdList = topicIdList;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Because each String is wrapped in quotes, a null prints as size='null' while an empty
        // string prints as size=''; a null topicIdList prints as topicIdList=null.
        return "NewListRequestBody{" +
                "size='" + size + '\'' +
                ", current='" + current + '\'' +
                ", memberId='" + memberId + '\'' +
                ", currentMemberId='" + currentMemberId + '\'' +
                ", latitude='" + latitude + '\'' +
                ", recommendCategory='" + recommendCategory + '\'' +
                ", longitude='" + longitude + '\'' +
                ", type='" + type + '\'' +
                ", topicIdList=" + topicIdList +
                '}';
    }
}
