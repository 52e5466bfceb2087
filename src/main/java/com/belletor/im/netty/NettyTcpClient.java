package com.belletor.im.netty;

import android.util.Log;

import com.belletor.im.dencoder.IMClientHandler;
import com.belletor.im.dencoder.MsgDecoder;
import com.belletor.im.dencoder.MsgEncoder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.concurrent.TimeUnit;

/**
 * netty TCP客户端: one connection to one IM node. The pipeline is MsgEncoder, MsgDecoder and one
 * shared IMClientHandler, which logs in on channelActive and calls resetConnect 1 s after
 * channelInactive. A failed connect is retried 1 s later the same way, until close() is called.
 */
public class NettyTcpClient {

    private static final String TAG = "NettyTcpClient";

    // 重连间隔(秒)
    private static final long RECONNECT_DELAY_SECONDS = 1L;

    private final String host;
    private final int port;

    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private final Bootstrap bootstrap = new Bootstrap();
    private final IMClientHandler imClientHandler = new IMClientHandler(this);

    private volatile Channel channel;
    // Set by close(); a closed client never connects again.
    private volatile boolean closed = false;

    public NettyTcpClient(String host, int port) {
        this.host = host;
        this.port = port;
        bootstrap.group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10 * 1000)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) throws Exception {
                        ChannelPipeline pipeline = ch.pipeline();
                        pipeline.addLast(new MsgEncoder());
                        pipeline.addLast(new MsgDecoder());
                        pipeline.addLast(imClientHandler);
                    }
                });
    }

    /**
     * 连接IM服务器. Returns at once; the login is sent by IMClientHandler once the channel is active.
     */
    public void connect() {
        if (closed) {
            return;
        }
        Log.e(TAG, "connect " + host + ":" + port);
        ChannelFuture future = bootstrap.connect(host, port);
        channel = future.channel();
        future.addListener((ChannelFutureListener) f -> {
            if (!f.isSuccess()) {
                Log.e(TAG, "connect failed: " + f.cause());
                // No channelActive/channelInactive for a channel that never connected, so the
                // retry is scheduled here.
                scheduleReconnect();
            }
        });
    }

    private void scheduleReconnect() {
        if (closed || group.isShuttingDown()) {
            return;
        }
        group.schedule(this::resetConnect, RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * 重连: drops the old channel (if still open) and connects again. Does nothing after close().
     */
    public void resetConnect() {
        if (closed) {
            return;
        }
        Channel old = channel;
        if (old != null && old.isActive()) {
            return;
        }
        if (old != null && old.isOpen()) {
            old.close();
        }
        connect();
    }

    /**
     * 关闭连接: closes the channel and shuts the event loop down; no reconnect follows.
     */
    public void close() {
        closed = true;
        Channel old = channel;
        if (old != null) {
            old.close();
        }
        group.shutdownGracefully(0, 2, TimeUnit.SECONDS);
    }

    public boolean isActive() {
        Channel current = channel;
        return !closed && current != null && current.isActive();
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
