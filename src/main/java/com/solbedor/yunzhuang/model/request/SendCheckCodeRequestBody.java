/*
 * Carries the mobile number and a type String for a verification-code request; neither is checked
 * or interpreted here.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * 发送验证码的请求参数。
 */
public class SendCheckCodeRequestBody implements Serializable {
    private String mobile;
    private String type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
