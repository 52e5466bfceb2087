/*
 * Sends a heartbeat over the channel of a stored ChannelFuture, which must hold a connected
 * channel before the call.
 */
package com.solbedor.yunzhuang.im.chat;

import com.solbedor.im.common.protobuf.MessageProto;

import io.netty.channel.ChannelFuture;

/**
 * @Description 聊天实现类
 */
public class ChatClient {

    /**
     * Must be set to a live connection before sendHeartbeat runs, because its channel is used
     * directly.
     */
    private ChannelFuture channelFuture;

    /*
     * 发送心跳消息
     */
    public void sendHeartbeat(MessageProto.HeartbeatMsgRequest heartbeatMsg) {
        // The argument is only printed. The message actually written is this new one, with a fixed
        // ping text.
        MessageProto.HeartbeatMsgRequest build = MessageProto.HeartbeatMsgRequest.newBuilder()
                .setMsg("cje >>>>  ping")
                .build();
        System.out.println(heartbeatMsg.toString());
        channelFuture.channel().writeAndFlush(build);
    }

}
