/*
 * Handles the messages the server sends this client. Chat deliveries and notices are posted to the
 * default EventBus, and each chat delivery is also answered with an ack. A failed login is saved
 * to shared preferences and posted as false, and heartbeats only raise a counter.
 */
package com.belletor.im.parser;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.im.common.protobuf.MessageProto;

import io.netty.channel.ChannelHandlerContext;

import org.greenrobot.eventbus.EventBus;

/**
 * service端给client端发送消息解析器
 */
public class FromServerParser extends AbstractMsgParser {
    int heartbeatCount = 0;

    @Override
    public void registerParsers() {
        // 登录响应消息
        register(MessageProto.LoginMsgResponse.class, (msg, ctx) -> {
            System.out.println("cje>>> 登录状态");
            // A successful login response only prints the log line; nothing is stored or posted.
            if (!msg.getIsSuccess()) {
                System.out.println("cje>>> 登录状态 failed");
                SPUtils.getInstance().put("im_chat_login_state","failed");
                EventBus.getDefault().post(false);

            }
        });

        // 聊天消息
        register(MessageProto.DeliveryChatMsgRequest.class, (msg, ctx) -> {
            System.out.println("cje>>>2" +
                    msg.getChatMsg().getContent() +
                    msg.getChatMsg().getChatType()
            );
            // The request is posted before the ack is built, so subscribers still get the message
            // if building or writing the ack throws.
            EventBus.getDefault().post(msg);

            // 回一个首次ack消息，当前客户端已经接受到消息
            MessageProto.AckMsgRequest ack = MessageProto.AckMsgRequest
                    .newBuilder()
                    .setUserId(msg.getUserId())
                    .setDeviceId(msg.getDeviceId())
                    .setSeqNum(msg.getChatMsg().getSeqNum())
                    .setMsgType(msg.getChatMsg().getChatType())
                    .setAckType(MessageAckType.SINGLE_ACK.getCode()).build();

            // The ack copies the user id, device id, sequence number and chat type from the
            // delivery and marks it SINGLE_ACK (code 1).
            ctx.writeAndFlush(ack);
        });

        // 心跳消息
        register(MessageProto.HeartbeatMsgRequest.class, (msg, ctx) -> {
            heartbeatCount ++;
        });

        // 通知消息
        register(MessageProto.NoticeMsgRequest.class, (msg, ctx) -> {
            // The notice code is mapped to its constant, e.g. 2 to FRIEND_ONLINE, and subscribers
            // receive that enum value.
            EventBus.getDefault().post(NoticeType.getNoticeTypeByCode(msg.getNoticeType()));
            System.out.println("接受到" + NoticeType.getNoticeTypeByCode(msg.getNoticeType()).getDesciprtion());

            System.out.println(msg.getContent());
        });

        // 确认消息
        register(MessageProto.AckMsgRequest.class, (msg, ctx) -> {
            System.out.println("接受到" + MessageAckType.getMessageAckTypeByCode(msg.getAckType()).getDesciprtion());
            System.out.println(msg.getMsgType() + "");
        });
    }
}
