/*
 * Serializable pair of String fields, name and idCardNo, exposed through getters and setters; both
 * stay null until a setter assigns them.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 实名认证结果。
 */
public class IdCardAuthInfoBody implements Serializable {
    private String name;
    private String idCardNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
