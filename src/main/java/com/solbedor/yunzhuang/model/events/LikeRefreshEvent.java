/*
 * Carries like state: a count, a flag, a type, a list position and an id. Six constructors fill
 * different subsets and leave the rest at 0 or null. The type-first constructors take type,
 * likeCount and likeFlag in that order, then position and id.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class LikeRefreshEvent implements Serializable {

    private String id;
    private int likeCount;
    private int likeFlag;
    private int type;
    private int position;

    /**
     * For example, new LikeRefreshEvent(3, 10, 1) gives type 3, likeCount 10, likeFlag 1, position
     * 0 and id null.
     */
    public LikeRefreshEvent(int type,int likeCount, int likeFlag) {
        this.likeCount = likeCount;
        this.likeFlag = likeFlag;
        this.type = type;
    }
    public LikeRefreshEvent(int type,int likeCount, int likeFlag,int position) {
        this.likeCount = likeCount;
        this.likeFlag = likeFlag;
        this.type = type;
        this.position = position;
    }
    public LikeRefreshEvent(int type,int likeCount, int likeFlag,int position,String id) {
        this.likeCount = likeCount;
        this.likeFlag = likeFlag;
        this.type = type;
        this.position = position;
        this.id = id;
    }


    public String getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LikeRefreshEvent(int type) {
        this.type = type;
    }
    /**
     * With two ints the order differs: the first is likeCount, not type, and type stays 0. So new
     * LikeRefreshEvent(10, 1) means likeCount 10 and likeFlag 1.
     */
    public LikeRefreshEvent(int likeCount, int likeFlag) {
        this.likeCount = likeCount;
        this.likeFlag = likeFlag;
    }

    public LikeRefreshEvent() {
    }
}
