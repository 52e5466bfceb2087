/*
 * Names one saved item by its source id and source type together with a member id, as three text
 * fields with accessors.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * @program: yunzhuang
 * @description: 取消收藏请求参数
 */
public class CollectRequestBody implements Serializable {
    /**
     * collectionSourceId :
     * collectionSourceType :
     * memberId :
     */

    private String collectionSourceId;
    /**
     * Id and type are kept as separate strings, so a caller must set both, because this class
     * neither requires nor pairs them.
     */
    private String collectionSourceType;
    private String memberId;

    public String getCollectionSourceId() {
        return collectionSourceId;
    }

    public String getCollectionSourceType() {
        return collectionSourceType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setCollectionSourceId(String collectionSourceId) {
        this.collectionSourceId = collectionSourceId;
    }

    public void setCollectionSourceType(String collectionSourceType) {
        this.collectionSourceType = collectionSourceType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
