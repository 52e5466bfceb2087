/*
 * Holds parameters for car park requests: a car park id, a collection source id and type, two
 * member ids and a position. All seven fields are private Strings with plain accessors; nothing is
 * validated, so unset values stay null.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class ParkingRequestBody implements Serializable {

    private String carparkId;//停车场ID
    /**
     * The class does not tie the source id to its type or to carparkId; each is set on its own.
     */
    private String collectionSourceId;//收藏来源ID
    private String collectionSourceType;//收藏来源类型
    /**
     * currentMemberId and memberId are distinct fields with no link between them.
     */
    private String currentMemberId;//当前会员Id
    /**
     * Position is text, so parse it before computing any distance.
     */
    private String latitude;//纬度
    private String longitude;//经度
    private String memberId;

    public String getCarparkId() {
        return carparkId;
    }

    public String getCollectionSourceId() {
        return collectionSourceId;
    }

    public String getCollectionSourceType() {
        return collectionSourceType;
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

    public void setCarparkId(String carparkId) {
        this.carparkId = carparkId;
    }

    public void setCollectionSourceId(String collectionSourceId) {
        this.collectionSourceId = collectionSourceId;
    }

    public void setCollectionSourceType(String collectionSourceType) {
        this.collectionSourceType = collectionSourceType;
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
}
