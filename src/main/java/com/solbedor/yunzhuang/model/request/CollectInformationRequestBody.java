/*
 * Carries paging, a keyword, the collection source type and two member ids for fetching a list of
 * saved items, all as text with getter and setter pairs and no checks.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * @program: yunzhuang
 * @description: 获取资讯收藏列表
 */
public class CollectInformationRequestBody implements Serializable {
    /**
     * collectionSourceType :
     * current :
     * followMemberId :
     * keyword :
     * memberId :
     * size :
     */

    private String collectionSourceType;
    private String current;
    /**
     * followMemberId sits beside memberId as a separate value, and this class never relates or
     * compares the two.
     */
    private String followMemberId;
    /**
     * A null keyword and an empty one are both kept as given, so whether either means no filtering
     * is decided by the reader of this body.
     */
    private String keyword;
    private String memberId;
    private String size;

    public String getCollectionSourceType() {
        return collectionSourceType;
    }

    public String getCurrent() {
        return current;
    }

    public String getFollowMemberId() {
        return followMemberId;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getSize() {
        return size;
    }

    public void setCollectionSourceType(String collectionSourceType) {
        this.collectionSourceType = collectionSourceType;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setFollowMemberId(String followMemberId) {
        this.followMemberId = followMemberId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
