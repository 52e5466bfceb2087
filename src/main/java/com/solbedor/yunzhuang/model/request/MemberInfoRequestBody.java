/*
 * Holds the ids and mobile number used to query a member, all as unchecked Strings.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * 查询会员信息的请求参数。
 */
public class MemberInfoRequestBody implements Serializable {
    /**
     * Public with no accessors, unlike the other fields, so it is read and written directly.
     */
    public String currentShopId;
    private String id;
    private String mobile;
    private String currentMemberId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCurrentMemberId() {
        return currentMemberId;
    }

    public void setCurrentMemberId(String currentMemberId) {
        this.currentMemberId = currentMemberId;
    }
}
