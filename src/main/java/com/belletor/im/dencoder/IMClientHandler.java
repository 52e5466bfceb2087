/*
 * Runs the client side of the IM connection as a Netty inbound handler for protobuf Messages. When
 * the channel becomes active, it reads the IM user ID, device ID and token from SPUtils, writes a
 * LoginMsgRequest, sends one heartbeat and starts a repeating heartbeat task on the Android main
 * looper. When the channel goes inactive, it ends that task and asks NettyTcpClient to reconnect
 * one second later. Each inbound message is logged and passed to FromServerParser. Because the
 * class is Sharable, one instance may sit in several pipelines, and its newchannel and
 * heartbeatPolling fields are then shared by all of them, like the static channels group.
 */
package com.belletor.im.dencoder;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.belletor.im.ChatRefreshEvent;
import com.belletor.im.SendHeartMsgEvent;
import com.belletor.im.constants.SpConstants;
import com.belletor.im.netty.NettyTcpClient;
import com.belletor.im.parser.FromServerParser;
import com.belletor.im.utils.PollingUtil;
import com.google.protobuf.Message;
import com.solbedor.im.common.protobuf.MessageProto;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * IM网络监听
 */
@ChannelHandler.Sharable
public class IMClientHandler extends SimpleChannelInboundHandler<Message> {

    /**
     * The group is static, so all instances share it; DefaultChannelGroup also drops a channel by
     * itself once that channel closes, in addition to the explicit remove in handlerRemoved.
     */
    public static ChannelGroup channels = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);

    private FromServerParser fromServerParser = new FromServerParser();

    int i = 0;
    /**
     * Set on each channelActive and read by the heartbeat task on every run, so heartbeats go to
     * whichever channel most recently became active.
     */
    Channel newchannel = null;

    private NettyTcpClient imsClient;

    // The one heartbeat poller; ended when the channel goes inactive so reconnects don't add pollers.
    private PollingUtil heartbeatPolling;

    public IMClientHandler(NettyTcpClient netClient) {
        this.imsClient = netClient;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        // Stored before the login write because the heartbeat task started below reads this field.
        newchannel = ctx.channel();
        // 连接成功的操作
        Log.e("cje>>>", "客户端与IM服务连接成功!");
        // Posts the context object itself, so EventBus subscribers that take a
        // ChannelHandlerContext receive this channel's context.
        EventBus.getDefault().post(ctx);
        // Integer.valueOf throws if the stored IDs are empty or non-numeric; in that case no
        // login request is written and the channel is left open as it is.
        int userId;
        int deviceId;
        try {
            userId = Integer.valueOf(SPUtils.getInstance().getString(SpConstants.IMUSER_ID));
            deviceId = Integer.valueOf(SPUtils.getInstance().getString(SpConstants.USER_DEVICEID));
        } catch (NumberFormatException e) {
            Log.e("cje>>>", "用户ID或设备ID为空，暂不登录");
            // Returning here also skips the refresh event, the first heartbeat and the poller, so
            // such a channel sends no heartbeats.
            return;
        }
        MessageProto.LoginMsgRequest loginMsgRequest = MessageProto.LoginMsgRequest.newBuilder()
                //用户Id
                .setUserId(userId)
                //设备ID
                .setDeviceId(deviceId)
                //登陆证书
                .setToken(SPUtils.getInstance().getString(SpConstants.TOKEN))
                .build();

        ChannelFuture channelFuture = newchannel.writeAndFlush(loginMsgRequest);
        // 增加监听器
        channelFuture.addListener((ChannelFutureListener) future -> {
            // The listener runs once the write finishes, whatever its outcome; it does not read
            // the future's result.
            Log.e("cje>>>", "用户" + SPUtils.getInstance().getString(SpConstants.IMUSER_ID) + "设备登录成功");
        });
        Log.e("cje>>>", "用户 DEVICEID" + SPUtils.getInstance().getString(SpConstants.USER_DEVICEID));
        System.out.println("cje>>> [" + newchannel.remoteAddress() + "]：在线");
        // Posted right after the login write is queued, without waiting for any server reply.
        EventBus.getDefault().post(new ChatRefreshEvent());

        MessageProto.HeartbeatMsgRequest heartbeat = MessageProto.HeartbeatMsgRequest.newBuilder()
                .setMsg("Android  ping")
                .build();
        newchannel.writeAndFlush(heartbeat);
        EventBus.getDefault().post(new SendHeartMsgEvent());
            // 定时发送心跳
            if (heartbeatPolling != null) {
                // Ending the previous poller first keeps only one poller running even if
                // channelActive runs again without a channelInactive in between.
                heartbeatPolling.endPolling();
            }
            // The Handler is bound to the main looper, so each heartbeat run executes on the
            // Android main thread; Netty hands a write made outside the channel's event loop over
            // to that loop.
            heartbeatPolling = new PollingUtil(new Handler(Looper.getMainLooper()));
            heartbeatPolling.startPolling(new Runnable() {
                @Override
                public void run() {
                    // Each run builds a fresh HeartbeatMsgRequest rather than reusing the one sent
                    // above; 20*1000 below is 20000.
                    Log.e("MainActivity", "----------handler 定时轮询任务----------");
                    // 发送数据包
                    MessageProto. HeartbeatMsgRequest heartbeat= MessageProto.HeartbeatMsgRequest.newBuilder()
                            .setMsg("Android  ping")
                            .build();
                    try {
                        newchannel.writeAndFlush(heartbeat);
                    }catch (RejectedExecutionException exception){
                        exception.printStackTrace();
                        // Boolean false is posted as the event, so subscribers that take a Boolean
                        // receive it.
                        EventBus.getDefault().post(false);
                    }
                }
            }, 20*1000, false);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        Channel incoming = ctx.channel();
        System.out.println("cje>>> [" + incoming.remoteAddress() + "]：离线了");
        if (heartbeatPolling != null) {
            // Stopping the poller first keeps the main-thread task from writing to the closed
            // channel while reconnection is pending.
            heartbeatPolling.endPolling();
        }
        // Scheduled on this channel's event loop, resetConnect runs one second after the channel
        // goes inactive.
        ctx.channel().eventLoop().schedule(new Runnable() {
            @Override
            public void run() {
                imsClient.resetConnect();//重连
            }
        }, 1L, TimeUnit.SECONDS);
        super.channelInactive(ctx);
    }

    /**
     * 关闭传输信道连接
     *
     * @param ctx
     */
    public void closeChannelAndConnect(ChannelHandlerContext ctx) {
        // 关闭netty网络连接
        Channel channel = ctx.channel();
        // Reconnection is not done here directly: closing an active channel fires channelInactive,
        // which schedules resetConnect.
        if (channel != null) {
            channel.close();
            ctx.close();
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable throwable) throws Exception {
        // 捕获通信异常后，进行异常信息打印并关闭channel
        Channel incoming = ctx.channel();
        System.out.println("cje>>> [" + incoming.remoteAddress() + "]：通讯异常");
        System.out.println(throwable.getMessage());
        // The throwable is not passed further along the pipeline; closing fires channelInactive,
        // which ends the heartbeat and schedules a reconnect.
        incoming.close();
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        Channel incoming = ctx.channel();

        // 广播加入信道的消息
        System.out.println("cje>>> 欢迎新客户端：" + incoming.remoteAddress());
        //广播加入群的消息
        for (Channel channel : channels) {
            // Each other channel in the shared group is sent a plain String, and only afterwards
            // does this channel join the group.
            if (channel != incoming) {
                channel.writeAndFlush("cje>>> 欢迎新客户端：" + incoming.remoteAddress());
            }
        }

        // 将信道添加到channelGroup中
        channels.add(incoming);
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        Channel incoming = ctx.channel();

        // 广播离开信道的消息
        for (Channel channel : channels) {
            if (channel != incoming) {
                channel.writeAndFlush("cje>>> " + incoming.remoteAddress() + "退出聊天室");
            }
        }

        // 将信道从channelGroup中移除
        channels.remove(incoming);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {

        super.userEventTriggered(ctx, evt);
    }


    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Message msg) throws Exception {
        Log.e("cje>>>", msg.toString() + "");
        fromServerParser.parse(msg, ctx);
    }
}
