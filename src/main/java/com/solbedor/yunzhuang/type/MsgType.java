/*
 * Maps each message category to an int code from 1 to 5 and a Chinese label, both held in private
 * fields.
 */
package com.solbedor.yunzhuang.type;

/**
 * @desc: 消息类型
 */
public enum MsgType {

    ANNOUNCEMENT(1, "系统公告"),
    SYSTEM_NOTICE(2, "系统通知"),
    REMINDER(3, "消息提醒"),
    CHAT(4, "私信聊天"),
    CIRCLE_NOTICE(5, "圈子消息通知"),;

    private int code;
    private String desciprtion;

    MsgType(int code, String desciprtion) {
        this.code = code;
        this.desciprtion = desciprtion;
    }
}
