/*
 * Turns a type code and body bytes from MsgDecoder into a protobuf Message. The code is resolved
 * to a MessageType, and then to the parseFrom function registered for that type in a map built
 * once per instance. A new message type needs both an enum constant and an entry here, or its
 * frames fail to decode.
 */
package com.belletor.im.dencoder;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.solbedor.im.common.protobuf.MessageProto;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 消息解析方法管理类
 */
public class ParseService {

    /**
     * One parser for each message type; only an unknown code makes getMsgByCode throw. The map is
     * presized to the enum size.
     */
    private Map<MessageType, Parse> parseFunctionMap = new HashMap<MessageType, Parse>(MessageType.values().length) {
        {
            //用户登陆
            put(MessageType.USER_LOGIN, MessageProto.LoginMsgRequest::parseFrom);
            //用户下线
            put(MessageType.USER_OFFLINE, MessageProto.LogoutMsgRequest::parseFrom);
            //回复登陆消息
            put(MessageType.USER_LOGIN_RESP, MessageProto.LoginMsgResponse::parseFrom);
            //回复下线消息
            put(MessageType.USER_OFFLINE_RESP, MessageProto.LogoutMsgResponse::parseFrom);
            //心跳
            put(MessageType.HEARTBEAT, MessageProto.HeartbeatMsgRequest::parseFrom);
            //聊天
            put(MessageType.CHAT, MessageProto.ChatMsgRequest::parseFrom);
            //消息确认
            put(MessageType.ACK_MESSAGE, MessageProto.AckMsgRequest::parseFrom);
            //投递聊天消息
            put(MessageType.DELIVERY_CHAT, MessageProto.DeliveryChatMsgRequest::parseFrom);
            //通知消息
            put(MessageType.NOTICE, MessageProto.NoticeMsgRequest::parseFrom);
            //回复聊天消息
            put(MessageType.CHAT_RESP, MessageProto.ChatMsgResponse::parseFrom);
            //回复心跳消息
            put(MessageType.HEARTBEAT_RESP, MessageProto.HeartbeatMsgResponse::parseFrom);
            //消息ack应答
            put(MessageType.ACK_MESSAGE_RESP, MessageProto.AckMsgResponse::parseFrom);
            //通知消息响应
            put(MessageType.NOTICE_RESP, MessageProto.NoticeMsgResponse::parseFrom);
        }
    };

    /**
     * 根据消息类型code 调用不同的解析方法
     *
     * @param msgTypeCode
     * @param contentBytes
     * @return
     * @throws InvalidProtocolBufferException
     */
    public Message getMsgByCode(int msgTypeCode, byte[] contentBytes) throws InvalidProtocolBufferException {
        // An unknown code gives a null type, and the map holds no null key, so parse is null and
        // the thrown message shows the raw code, such as 12.
        MessageType messageType = MessageType.getByCode(msgTypeCode);
        Parse parse = parseFunctionMap.get(messageType);
        // 没有对应的解析函数
        if (parse == null) {
            throw new RuntimeException("消息解析, 没有合适的解析函数, 消息类型为: "
                    + (messageType == null ? String.valueOf(msgTypeCode) : messageType.name()));
        }

        // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which passes up to
        // the caller.
        return parse.process(contentBytes);
    }

    /**
     * Shaped like the generated static parseFrom(byte[]), so those method references fit it
     * directly.
     */
    @FunctionalInterface
    public interface Parse {
        Message process(byte[] payloadBytes) throws InvalidProtocolBufferException;
    }
}
