/*
 * Pairs the acting member's id with the id of the member to follow, both kept as text with a
 * getter and setter each and left null until set.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * @program: myproject2
 * @description: 关注个人
 */
public class AttentionPersonRequestBody implements Serializable {
    /**
     * memberId :
     * followMemberId :
     */

    private String memberId;
    private String followMemberId;

    public String getFollowMemberId() {
        return followMemberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setFollowMemberId(String followMemberId) {
        this.followMemberId = followMemberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
