/*
 * Two chat kinds, each pairing an integer code with a Chinese label; the setters can change either
 * value on the shared constant at runtime.
 */
package com.belletor.im.parser;

public enum ChatMsgType {

    PRIVATE_CHAT(1, "私聊"),
    GROUP_CHAT(2, "群聊");


    private Integer code;
    private String desciprtion;


    ChatMsgType(Integer code, String desciprtion) {
        this.code = code;
        this.desciprtion = desciprtion;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesciprtion() {
        return desciprtion;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesciprtion(String desciprtion) {
        this.desciprtion = desciprtion;
    }
}
