/*
 * Holds the id, the question id, and the like and collection counts and flags as strings, each
 * with a plain getter and setter. Nothing keeps a count in step with its flag, so code that
 * toggles a flag must change the matching count itself.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 点赞、收藏、关注等通用操作所需的公共字段，各列表/详情实体继承它后交给 BusinessUtils 处理。
 * 计数与标志按字符串保存（接口返回数字时 Gson 也按字符串读入），标志 "1" 表示当前用户已点赞/已收藏。
 */
public class BaseLogicInfoBody implements Serializable {

    private String id;
    private String questionId;
    /**
     * Held as text, so arithmetic needs parsing, and a null or non-numeric value makes
     * Integer.parseInt throw.
     */
    private String likeCount;
    private String likeFlag;
    private String collectionCount;
    private String collectionFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(String collectionCount) {
        this.collectionCount = collectionCount;
    }

    public String getCollectionFlag() {
        return collectionFlag;
    }

    public void setCollectionFlag(String collectionFlag) {
        this.collectionFlag = collectionFlag;
    }
}
