/*
 * Client-side Netty handler for decoded protobuf messages. It logs connects and disconnects, sends
 * a ping as soon as the channel becomes active, and closes the channel on any exception. All
 * instances share one static channel group: a channel is added when the handler is attached and
 * removed when it is detached, and each time every other member gets a text notice. Incoming
 * messages are only logged.
 */
package com.solbedor.yunzhuang.im.dencoder;

import android.util.Log;

import com.google.protobuf.Message;
import com.solbedor.im.common.protobuf.MessageProto;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.util.concurrent.GlobalEventExecutor;

/**
 * Sharable lets one instance sit in several pipelines; the only shared state is the static group
 * below.
 */
@ChannelHandler.Sharable
public class IMClientHandler extends SimpleChannelInboundHandler<Message> {

    /**
     * One group for the whole process, whatever the instance. DefaultChannelGroup also drops a
     * channel from the group when that channel closes.
     */
    public static ChannelGroup channelGroup = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);

    /*
     * 表示channel处于活动状态
     * @param ctx
     * @throws Exception
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Log.e("cje>>>","客户端与IM服务连接成功!");
        // 连接后发送 ping 消息
        Channel channel = ctx.channel();
        System.out.println("cje>>> " + "[" + channel.remoteAddress() + "]：在线");
        // The ping is the same fixed text ChatClient sends, written as a protobuf message for the
        // outbound encoder to frame.
        channel.writeAndFlush(MessageProto.HeartbeatMsgRequest.newBuilder().setMsg("cje >>>>  ping").build());
        Log.e("cje>>>","message send");
    }

    /*
     * 表示channel处于非活动状态
     * @param ctx
     * @throws Exception
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        //断开连接时
        Channel channel = ctx.channel();

        System.out.println("cje>>> " + "[" + channel.remoteAddress() + "]：离线了");
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        Channel channel = ctx.channel();
        System.out.println("cje>>> " + "[" + channel.remoteAddress() + "]：通讯异常");
        System.out.println(cause.getMessage());
        // Closing after logging ends the connection, and channelInactive then reports it as
        // offline.
        channel.close();
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        Channel channel = ctx.channel();
        System.out.println("cje>>> " + "欢迎新客户端：" + channel.remoteAddress());
        // Every other channel already in the group is told first, and the new channel is added
        // only afterwards, so it does not receive its own welcome.
        channelGroup.forEach(item -> {
            if (item != channel) {
                item.writeAndFlush("cje>>> " + "欢迎新客户端：" + channel.remoteAddress());
            }
        });
        channelGroup.add(channel);
    }


    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        Channel channel = ctx.channel();
        // Others are notified before removal, and the leaving channel is skipped in the loop.
        channelGroup.forEach(item -> {
            if (item != channel) {
                item.writeAndFlush("cje>>> " + channel.remoteAddress() + "退出聊天室");
            }
        });
        // 通道移除
        channelGroup.remove(channel);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Events such as idle-state events pass on unchanged to the next handler.
        super.userEventTriggered(ctx, evt);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Message msg) throws Exception {
        Log.e("cje>>>", "message " + msg.toString());
    }


}
