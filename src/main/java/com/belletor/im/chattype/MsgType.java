/*
 * Lists top-level message categories, each with a primitive int code and a Chinese label: 1 system
 * announcement, 2 system notice, 3 reminder, 4 private chat.
 */
package com.belletor.im.chattype;

/**
 * @Description: 消息类型枚举
 */
public enum MsgType {

    ANNOUNCEMENT(1, "系统公告"),

    SYSTEM_NOTICE(2, "系统通知"),

    REMINDER(3, "消息提醒"),

    CHAT(4, "私信聊天");

    private int code;
    private String desciprtion;

    MsgType(int code, String desciprtion){
        this.code=code;
        this.desciprtion=desciprtion;
    }

    public int getCode() {
        return code;
    }

    public String getDesciprtion() {
        return desciprtion;
    }

    /**
     * This changes the shared constant, so getCode then returns the new value everywhere.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesciprtion(String desciprtion) {
        this.desciprtion = desciprtion;
    }
}
