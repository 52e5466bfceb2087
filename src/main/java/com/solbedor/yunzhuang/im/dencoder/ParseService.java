/*
 * Turns a received type code and body bytes into the matching protobuf message. The constructor
 * registers a parseFrom reference for each of the thirteen MessageType values. parse maps the code
 * to its kind, then to the parser, and throws when either is missing. A new message kind needs
 * both an enum entry and a line here, or its frames cannot be decoded.
 */
package com.solbedor.yunzhuang.im.dencoder;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.solbedor.im.common.protobuf.MessageProto;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName ParseService
 * @Description 解析服务
 */
public class ParseService {

    /**
     * Sized to the number of message kinds, since every kind gets one entry.
     */
    private Map<MessageType, Parse> handlers = new HashMap<MessageType, Parse>(MessageType.values().length);

    /**
     * Each registration pairs a kind with its protobuf class's parseFrom, which must match the
     * class listed in MessageType.
     */
    public ParseService() {
        handlers.put(MessageType.USER_LOGIN, MessageProto.LoginMsgRequest::parseFrom);
        handlers.put(MessageType.USER_OFFLINE, MessageProto.LogoutMsgRequest::parseFrom);
        handlers.put(MessageType.USER_LOGIN_RESP, MessageProto.LoginMsgResponse::parseFrom);
        handlers.put(MessageType.USER_OFFLINE_RESP, MessageProto.LogoutMsgResponse::parseFrom);
        handlers.put(MessageType.HEARTBEAT, MessageProto.HeartbeatMsgRequest::parseFrom);
        handlers.put(MessageType.CHAT, MessageProto.ChatMsgRequest::parseFrom);
        handlers.put(MessageType.ACK_MESSAGE, MessageProto.AckMsgRequest::parseFrom);
        handlers.put(MessageType.DELIVERY_CHAT, MessageProto.DeliveryChatMsgRequest::parseFrom);
        handlers.put(MessageType.NOTICE, MessageProto.NoticeMsgRequest::parseFrom);
        handlers.put(MessageType.CHAT_RESP, MessageProto.ChatMsgResponse::parseFrom);
        handlers.put(MessageType.HEARTBEAT_RESP, MessageProto.HeartbeatMsgResponse::parseFrom);
        handlers.put(MessageType.ACK_MESSAGE_RESP, MessageProto.AckMsgResponse::parseFrom);
        handlers.put(MessageType.NOTICE_RESP, MessageProto.NoticeMsgResponse::parseFrom);
    }

    /**
     * An unknown code such as 12 gives a null kind. HashMap returns null for that key, so the
     * exception names the raw code, while a known but unregistered kind is named by its enum name.
     */
    public Message parse(int msgType, byte[] data) throws InvalidProtocolBufferException {
        MessageType messageType = MessageType.fromCode(msgType);
        Parse parse = handlers.get(messageType);
        if (parse == null) {
            throw new RuntimeException("消息解析, 没有合适的解析函数, 消息类型为: " + (messageType == null ? String.valueOf(msgType) : messageType.name()));
        }

        return parse.process(data);
    }

    /**
     * A custom interface is needed because parseFrom throws the checked
     * InvalidProtocolBufferException, which java.util.function.Function cannot declare.
     */
    @FunctionalInterface
    public interface Parse {
        Message process(byte[] data) throws InvalidProtocolBufferException;
    }
}
