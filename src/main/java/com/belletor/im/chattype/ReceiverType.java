/*
 * Lists who a message goes to, with Integer codes 1 for a user friend, 2 for a group and 4 for a
 * customer-service user; no constant uses 3.
 */
package com.belletor.im.chattype;

/**
 * @Description: 消息接受者类型枚举
 */
public enum ReceiverType {
    USER_FRIEND(1, "用户好友"),
    GROUP(2, "群组"),
    CUST_SERVICE_USER(4, "客服用户");

    private Integer code;      //消息接收者类型代码
    private String desciprtion;//消息接收者类型描述

    ReceiverType(Integer code, String desciprtion){
        this.code = code;
        this.desciprtion=desciprtion;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesciprtion() {
        return desciprtion;
    }

    /**
     * Setting a code changes the single shared constant for every caller.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesciprtion(String desciprtion) {
        this.desciprtion = desciprtion;
    }
}
