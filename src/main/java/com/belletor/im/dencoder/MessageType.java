/*
 * Maps each wire type code to its protobuf message class and, for requests, to a handler name.
 * MsgEncoder looks up the code by class when it writes a frame, and ParseService looks up the
 * constant by code when a frame is read. Requests use codes 1 to 5, 11 and 13; responses use 6 to
 * 10 and 14 and have a null handler name.
 */
package com.belletor.im.dencoder;

import com.solbedor.im.common.protobuf.MessageProto;

/**
 * @Description: 消息类型枚举
 */
public enum MessageType {
    //心跳
    HEARTBEAT(1, MessageProto.HeartbeatMsgRequest.class, "heartbeatRequestHandler", "心跳"),

    //聊天
    CHAT(2, MessageProto.ChatMsgRequest.class, "chatRequestHandler", "聊天消息"),

    //用户登陆
    USER_LOGIN(3, MessageProto.LoginMsgRequest.class, "loginRequestHandler", "用户登录"),

    //用户下线
    USER_OFFLINE(4, MessageProto.LogoutMsgRequest.class, "logoutRequestHandler", "用户登出"),

    //消息ack应答
    ACK_MESSAGE(5, MessageProto.AckMsgRequest.class, "ackRequestHandler", "确认消息"),

    //投递聊天消息
    DELIVERY_CHAT(11, MessageProto.DeliveryChatMsgRequest.class, "deliveryChatMsgRequestHandler", "投递聊天消息"),

    //通知
    NOTICE(13, MessageProto.NoticeMsgRequest.class, "noticeMsgRequestHandler", "通知消息"),


    //回复登陆消息
    USER_LOGIN_RESP(6, MessageProto.LoginMsgResponse.class, null, "用户登录响应"),

    //回复下线消息
    USER_OFFLINE_RESP(7, MessageProto.LogoutMsgResponse.class, null, "用户登出响应"),

    //回复聊天消息
    CHAT_RESP(8, MessageProto.ChatMsgResponse.class, null, "聊天消息响应"),

    //回复心跳消息
    HEARTBEAT_RESP(9, MessageProto.HeartbeatMsgResponse.class, null, "心跳消息响应"),

    //消息ack应答
    ACK_MESSAGE_RESP(10, MessageProto.AckMsgResponse.class, null, "确认消息响应"),

    //通知消息
    NOTICE_RESP(14, MessageProto.NoticeMsgResponse.class, null, "通知消息响应");

    /**
     * Codes must stay unique, since getByCode returns the first match in declaration order.
     */
    private Integer code;
    private Class<?> msgClazz;
    /**
     * Null for every response constant.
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
     * Matches the exact class with ==, so subclasses never match. The first constant in
     * declaration order wins if a class is registered more than once.
     * Returns null for unregistered classes.
     */
    public static MessageType getByClass(Class<?> zz){
        for(MessageType messageType : MessageType.values()){
            if (messageType.getMsgClazz() == zz){
                return messageType;
            }
        }
        return null;
    }

    /**
     * Compares with equals on the stored Integer, so a null argument matches nothing and returns
     * null; for example, 11 gives DELIVERY_CHAT and 12 gives null.
     */
    public static MessageType getByCode(Integer code){
        for(MessageType messageType : MessageType.values()){
            if (messageType.getCode().equals(code)){
                return messageType;
            }
        }
        return null;
    }

    /**
     * Passing null returns null, since constants with a null name are skipped;
     * "chatRequestHandler" returns CHAT.
     */
    public static MessageType getByHandlerName(String handlerName){
        for(MessageType messageType : MessageType.values()){
            // 响应类型没有处理器名称
            if (messageType.getHandlerName() != null && messageType.getHandlerName().equals(handlerName)){
                return messageType;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesciprtion() {
        return desciprtion;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public Class<?> getMsgClazz() {
        return msgClazz;
    }

    /**
     * Changing a code here alters both encoding and decoding for the whole process, since every
     * lookup reads this shared constant.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesciprtion(String desciprtion) {
        this.desciprtion = desciprtion;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * Replacing the class changes what getByClass matches, and so which code MsgEncoder writes for
     * a message.
     */
    public void setMsgClazz(Class<?> msgClazz) {
        this.msgClazz = msgClazz;
    }
}
