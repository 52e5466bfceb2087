/*
 * Lists chat kinds as constants, each pairing an Integer code with a Chinese label: 1 private
 * chat, 2 group chat, 3 customer-service chat.
 */
package com.belletor.im.chattype;

/**
 * @Description: 聊天类型枚举
 */
public enum ChatMsgType {

    PRIVATE_CHAT(1, "私聊"),

    GROUP_CHAT(2, "群聊"),

    CUST_SERVICE_CHAT(3, "客服聊天");

    private Integer code;
    private String desciprtion;

    ChatMsgType(Integer code, String desciprtion){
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
     * Enum constants are single shared instances, so this setter changes the code that every
     * caller sees.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesciprtion(String desciprtion) {
        this.desciprtion = desciprtion;
    }
}
