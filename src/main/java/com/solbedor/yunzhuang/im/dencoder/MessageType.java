/*
 * Lists each wire message kind with its numeric code, its protobuf class, a handler name and a
 * description. The encoder finds a code from a message class, and the parser finds a kind from a
 * received code. Request kinds carry a handler name, and response kinds carry null. Codes follow
 * no declaration order, and code 12 is not used.
 */
package com.solbedor.yunzhuang.im.dencoder;

import com.solbedor.im.common.protobuf.MessageProto;

/**
 * 消息类型定义
 *
 */
public enum MessageType {
    /**
     * 心跳消息
     */
    HEARTBEAT(1, MessageProto.HeartbeatMsgRequest.class, "heartbeatRequestHandler", "心跳"),

    /**
     * 聊天消息
     */
    CHAT(2, MessageProto.ChatMsgRequest.class, "chatRequestHandler", "聊天消息"),

    /**
     * 用户登录
     */
    USER_LOGIN(3, MessageProto.LoginMsgRequest.class, "loginRequestHandler", "用户登录"),


    /**
     * 用户登出
     */
    USER_OFFLINE(4, MessageProto.LogoutMsgRequest.class, "logoutRequestHandler", "用户登出"),

    /**
     * 客户端收到消息以后，回执发送给服务器
     */
    ACK_MESSAGE(5, MessageProto.AckMsgRequest.class, "ackRequestHandler", "确认消息"),

    /**
     * 投递聊天信息
     */
    DELIVERY_CHAT(11, MessageProto.DeliveryChatMsgRequest.class, "deliveryChatMsgRequestHandler", "投递聊天消息"),


    /**
     * 通知信息
     */
    NOTICE(13, MessageProto.NoticeMsgRequest.class, "noticeMsgRequestHandler", "通知消息"),

    /**
     * 用户登录响应
     */
    USER_LOGIN_RESP(6, MessageProto.LoginMsgResponse.class, null, "用户登录响应"),

    /**
     * 用户登出响应
     */
    USER_OFFLINE_RESP(7, MessageProto.LogoutMsgResponse.class, null, "用户登出响应"),

    /**
     * 聊天信息响应消息
     */
    CHAT_RESP(8, MessageProto.ChatMsgResponse.class, null, "聊天消息响应"),

    /**
     * 心跳响应
     */
    HEARTBEAT_RESP(9, MessageProto.HeartbeatMsgResponse.class, null, "心跳消息响应"),

    /**
     * 服务器返回的确认信息
     */
    ACK_MESSAGE_RESP(10, MessageProto.AckMsgResponse.class, null, "确认消息响应"),

    /**
     * 通知消息响应
     */
    NOTICE_RESP(14, MessageProto.NoticeMsgResponse.class, null, "通知消息响应");

    /**
     * Boxed Integer, which is why fromCode compares with equals rather than ==.
     */
    private Integer code;

    private Class<?> msgClazz;

    /**
     * Null for every response kind.
     */
    private String handlerName;

    private String desciprtion;


    MessageType(Integer code, Class<?> msgClazz, String handlerName, String desciprtion) {
        this.code = code;
        this.msgClazz = msgClazz;
        this.handlerName = handlerName;
        this.desciprtion = desciprtion;
    }

    /**
     * Matches the exact runtime class by identity, so HeartbeatMsgRequest.class gives HEARTBEAT
     * and code 1. A class not listed here gives null.
     */
    public static MessageType fromMsgClazz(Class<?> msgClazz) {
        for (MessageType item : MessageType.values()) {
            if (item.msgClazz == msgClazz) {
                return item;
            }
        }

        return null;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Scans all values linearly: code 11 gives DELIVERY_CHAT, while 12 or a null code gives null.
     */
    public static MessageType fromCode(Integer code) {
        for (MessageType item : MessageType.values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }

}
