/*
 * Maps each purpose an SMS verification code can be requested for to a numeric code starting at 0,
 * returned by getCode, with a Chinese label.
 */
package com.solbedor.yunzhuang.type;

/**
 * @desc: 短信验证码类型
 */
public enum MsgCodeType {
    MEMBER_REGISTER(0, "会员注册"),
    MEMBER_LOGIN(1, "会员登录"),
    MEMBER_MODIFY_LOGIN_PASSWORD(2, "会员修改登录密码"),
    MEMBER_RETRIEVE_LOGIN_PASSWORD(3, "会员找回登录密码"),
    ;

    private Integer code;
    private String desciprtion;

    MsgCodeType(Integer code, String desciprtion) {
        this.code = code;
        this.desciprtion = desciprtion;
    }

    public Integer getCode() {
        return code;
    }
}
