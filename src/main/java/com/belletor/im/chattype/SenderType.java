/*
 * Defines the sender kinds; IM_USER, with code 1, is the only constant.
 */
package com.belletor.im.chattype;

/**
 * @Description: 消息发送者类型枚举
 */
public enum SenderType {

    /**
     * IM用户
     */
    IM_USER(1, "IM用户");

    private Integer code;
    private String desciprtion;

    SenderType(Integer code, String desciprtion){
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
     * The setter rewrites the one shared constant, so every holder of IM_USER sees the new code.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesciprtion(String desciprtion) {
        this.desciprtion = desciprtion;
    }

}
