/*
 * Gathers the values for charging station list and comment requests in one text-only bean: the
 * station id, comment source and type, comment content and parent, paging, the caller's member
 * ids, a like source type and a position. Each of the twelve fields has one getter and one setter
 * that pass the reference straight through with no parsing or checks, so fields a given call does
 * not need simply stay null.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * @program: yunzhuang
 * @description: 充电桩列表一级评论
 */
public class ChargeStationRequestBody implements Serializable {


    /**
     * chargingStationId :
     * commentSourceId :
     * commentSourceType :
     * content :
     * current :
     * currentMemberId :
     * latitude :
     * likeSourceType :
     * longitude :
     * memberId :
     * parentId :
     * size :
     */

    private String chargingStationId;
    private String commentSourceId;
    private String commentSourceType;
    private String content;
    /**
     * The paging values current and size are text, so turning them into numbers, and deciding what
     * an empty value means, is left to whoever reads them.
     */
    private String current;
    private String currentMemberId;
    /**
     * Coordinates are stored as strings with no range check, so a latitude of 91 or an empty
     * string is kept unchanged.
     */
    private String latitude;
    private String likeSourceType;
    private String longitude;
    private String memberId;
    /**
     * Held apart from commentSourceId, and nothing here checks that the two refer to related
     * records.
     */
    private String parentId;
    private String size;

    public String getChargingStationId() {
        return chargingStationId;
    }

    public String getCommentSourceId() {
        return commentSourceId;
    }

    public String getCommentSourceType() {
        return commentSourceType;
    }

    public String getContent() {
        return content;
    }

    public String getCurrent() {
        return current;
    }

    public String getCurrentMemberId() {
        return currentMemberId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLikeSourceType() {
        return likeSourceType;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSize() {
        return size;
    }

    public void setChargingStationId(String chargingStationId) {
        this.chargingStationId = chargingStationId;
    }

    public void setCommentSourceId(String commentSourceId) {
        this.commentSourceId = commentSourceId;
    }

    public void setCommentSourceType(String commentSourceType) {
        this.commentSourceType = commentSourceType;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setLikeSourceType(String likeSourceType) {
        this.likeSourceType = likeSourceType;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
