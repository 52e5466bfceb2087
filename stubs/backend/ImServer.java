// Replacement backend (stands in for the app's IM server): netty server speaking the app's framing
// (int32 length | int32 type | protobuf body, types as in com.belletor.im.dencoder.MessageType):
// login with token check, heartbeat, chat delivery (DeliveryChatMsgRequest), acks by seqNum, friend
// online/offline notices.
package backend;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.solbedor.im.common.protobuf.MessageProto;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.AttributeKey;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImServer {
    /** Frame type codes (MessageType). */
    static final int HEARTBEAT = 1, CHAT = 2, LOGIN = 3, LOGOUT = 4, ACK = 5, LOGIN_RESP = 6, LOGOUT_RESP = 7,
            CHAT_RESP = 8, HEARTBEAT_RESP = 9, ACK_RESP = 10, DELIVERY = 11, NOTICE = 13, NOTICE_RESP = 14;
    /** NoticeMsgRequest.noticeType (com.belletor.im.parser.NoticeType). */
    static final int FRIEND_OFFLINE = 1, FRIEND_ONLINE = 2;
    /** AckMsgRequest.ackType (MessageAckType). */
    static final int SINGLE_ACK = 1, BATCH_ACK = 2, ALL_ACK = 3;

    private static final AttributeKey<Long> USER = AttributeKey.valueOf("imUserId");
    private static final AttributeKey<Integer> DEVICE = AttributeKey.valueOf("imDeviceId");

    private final Store store;
    /** IM user id -> live, logged-in channels. */
    private final Map<Long, Set<Channel>> online = new HashMap<>();
    private EventLoopGroup boss, workers;
    private Channel serverChannel;

    ImServer(Store store) {
        this.store = store;
    }

    int start(int port) throws InterruptedException {
        boss = new NioEventLoopGroup(1);
        workers = new NioEventLoopGroup(2);
        ServerBootstrap b = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new IdleStateHandler(90, 0, 0), new Decoder(), new Encoder(), new Handler());
                    }
                });
        serverChannel = b.bind("127.0.0.1", port).sync().channel();
        return ((InetSocketAddress) serverChannel.localAddress()).getPort();
    }

    void stop() {
        if (serverChannel != null) serverChannel.close().syncUninterruptibly();
        if (workers != null) workers.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
        if (boss != null) boss.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
    }

    /** True while the IM user has a logged-in channel. */
    public boolean isOnline(long imUserId) {
        synchronized (store) {
            return online.containsKey(imUserId);
        }
    }

    /**
     * Stores a chat message (id, seqNum and send time are set here) and delivers it to the live channels
     * of its receiver and of its sender. Callers hold the store's monitor.
     */
    public Store.ChatMsg post(Store.ChatMsg m) {
        m.id = store.nextId("chat");
        m.seqNum = store.nextId("chatSeq");
        m.sendTime = System.currentTimeMillis();
        m.status = Store.CHAT_SENT;
        store.chats.add(m);
        Store.Member sender = store.memberByImUserId(m.senderId);
        for (java.util.function.BiConsumer<String, Store.ChatMsg> l : store.chatListeners) l.accept(sender == null ? null : sender.id, m);
        deliverTo(m.receiverId, m);
        if (m.senderId != m.receiverId) deliverTo(m.senderId, m);
        return m;
    }

    static MessageProto.ChatMsg proto(Store.ChatMsg m) {
        return MessageProto.ChatMsg.newBuilder().setSeqNum(m.seqNum).setChatType(m.chatType).setContent(m.content == null ? "" : m.content)
                .setContentType(m.contentType).setSenderId(m.senderId).setReceiverId(m.receiverId).setSendTime(m.sendTime).build();
    }

    private void deliverTo(long imUserId, Store.ChatMsg m) {
        for (Channel ch : online.getOrDefault(imUserId, new LinkedHashSet<>())) {
            ch.writeAndFlush(MessageProto.DeliveryChatMsgRequest.newBuilder().setUserId((int) imUserId)
                    .setDeviceId(ch.attr(DEVICE).get()).setChatMsg(proto(m)).build());
        }
    }

    /** Friends and chat partners of the IM user, as IM user ids. */
    private Set<Long> contacts(long imUserId) {
        Set<Long> out = new LinkedHashSet<>();
        Store.Member me = store.memberByImUserId(imUserId);
        if (me != null) {
            for (String f : store.friendsOf(me.id)) {
                Store.Member fm = store.member(f);
                if (fm != null) out.add(fm.imUserId);
            }
        }
        for (Store.ChatMsg c : store.chats) {
            if (c.senderId == imUserId) out.add(c.receiverId);
            if (c.receiverId == imUserId) out.add(c.senderId);
        }
        out.remove(imUserId);
        return out;
    }

    private void notifyContacts(long imUserId, int noticeType) {
        Store.Member me = store.memberByImUserId(imUserId);
        String content = Json.GSON.toJson(Json.obj("userId", imUserId, "memberId", me == null ? null : me.id,
                "nickName", me == null ? null : me.nickName));
        MessageProto.NoticeMsgRequest notice = MessageProto.NoticeMsgRequest.newBuilder().setNoticeType(noticeType).setContent(content).build();
        for (long c : contacts(imUserId)) {
            for (Channel ch : online.getOrDefault(c, new LinkedHashSet<>())) ch.writeAndFlush(notice);
        }
    }

    private final class Handler extends SimpleChannelInboundHandler<Message> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Message msg) {
            synchronized (store) {
                Channel ch = ctx.channel();
                Long user = ch.attr(USER).get();
                if (msg instanceof MessageProto.LoginMsgRequest) {
                    login(ch, (MessageProto.LoginMsgRequest) msg);
                } else if (msg instanceof MessageProto.HeartbeatMsgRequest) {
                    // The app only logs a HeartbeatMsgResponse (9); a heartbeat request is what its FromServerParser handles.
                    ch.writeAndFlush(MessageProto.HeartbeatMsgRequest.newBuilder().setMsg("pong").build());
                } else if (user == null) {
                    ch.writeAndFlush(MessageProto.LoginMsgResponse.newBuilder().setIsSuccess(false).setMsg("not logged in").build());
                } else if (msg instanceof MessageProto.AckMsgRequest) {
                    ack(user, (MessageProto.AckMsgRequest) msg);
                } else if (msg instanceof MessageProto.ChatMsgRequest) {
                    MessageProto.ChatMsg c = ((MessageProto.ChatMsgRequest) msg).getChatMsg();
                    Store.Member receiver = store.memberByImUserId(c.getReceiverId());
                    if (receiver == null) {
                        ch.writeAndFlush(MessageProto.ChatMsgResponse.newBuilder().setIsSuccess(false).build());
                        return;
                    }
                    Store.ChatMsg m = new Store.ChatMsg();
                    m.senderId = user;
                    m.receiverId = c.getReceiverId();
                    m.chatType = c.getChatType() == 0 ? 1 : c.getChatType();
                    m.contentType = c.getContentType() == 0 ? 1 : c.getContentType();
                    m.content = c.getContent();
                    m.receiverType = m.chatType == 3 ? 4 : 1;
                    m.senderDeviceId = ch.attr(DEVICE).get();
                    post(m);
                    ch.writeAndFlush(MessageProto.ChatMsgResponse.newBuilder().setSeqNum(m.seqNum).setIsSuccess(true).build());
                } else if (msg instanceof MessageProto.LogoutMsgRequest) {
                    ch.writeAndFlush(MessageProto.LogoutMsgResponse.newBuilder().setIsSuccess(true).build()).addListener(f -> ch.close());
                }
            }
        }

        private void login(Channel ch, MessageProto.LoginMsgRequest req) {
            Store.Member m = store.memberByToken(req.getToken());
            boolean ok = m != null && m.imUserId == req.getUserId();
            ch.writeAndFlush(MessageProto.LoginMsgResponse.newBuilder().setIsSuccess(ok).setMsg(ok ? "ok" : "token invalid").build());
            if (!ok) return;
            long user = m.imUserId;
            ch.attr(USER).set(user);
            ch.attr(DEVICE).set(req.getDeviceId());
            boolean first = !online.containsKey(user);
            online.computeIfAbsent(user, k -> new LinkedHashSet<>()).add(ch);
            if (first) notifyContacts(user, FRIEND_ONLINE);
            for (Store.ChatMsg c : store.chats) {
                if (c.receiverId == user && c.status == Store.CHAT_SENT) {
                    ch.writeAndFlush(MessageProto.DeliveryChatMsgRequest.newBuilder().setUserId((int) user)
                            .setDeviceId(req.getDeviceId()).setChatMsg(proto(c)).build());
                }
            }
        }

        private void ack(long user, MessageProto.AckMsgRequest a) {
            for (Store.ChatMsg c : store.chats) {
                if (c.receiverId != user) continue;
                if (a.getAckType() == ALL_ACK) {
                    if (a.getFriendId() == 0 || c.senderId == a.getFriendId()) c.status = Store.CHAT_READ;
                } else if (a.getAckType() == BATCH_ACK ? c.seqNum <= a.getSeqNum() : c.seqNum == a.getSeqNum()) {
                    c.status = Math.max(c.status, Store.CHAT_DELIVERED);
                }
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            synchronized (store) {
                Long user = ctx.channel().attr(USER).get();
                Set<Channel> chans = user == null ? null : online.get(user);
                if (chans != null) {
                    chans.remove(ctx.channel());
                    if (chans.isEmpty()) {
                        online.remove(user);
                        notifyContacts(user, FRIEND_OFFLINE);
                    }
                }
            }
            super.channelInactive(ctx);
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            if (evt instanceof IdleStateEvent) ctx.close();
            else super.userEventTriggered(ctx, evt);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    /** int32 length | int32 type | body; frames of types a client does not send are skipped. */
    private static final class Decoder extends ByteToMessageDecoder {
        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws InvalidProtocolBufferException {
            if (in.readableBytes() < 8) return;
            in.markReaderIndex();
            int len = in.readInt();
            if (len < 0) {
                ctx.close();
                return;
            }
            if (in.readableBytes() < 4 + len) {
                in.resetReaderIndex();
                return;
            }
            int type = in.readInt();
            byte[] body = new byte[len];
            in.readBytes(body);
            switch (type) {
                case HEARTBEAT: out.add(MessageProto.HeartbeatMsgRequest.parseFrom(body)); break;
                case CHAT: out.add(MessageProto.ChatMsgRequest.parseFrom(body)); break;
                case LOGIN: out.add(MessageProto.LoginMsgRequest.parseFrom(body)); break;
                case LOGOUT: out.add(MessageProto.LogoutMsgRequest.parseFrom(body)); break;
                case ACK: out.add(MessageProto.AckMsgRequest.parseFrom(body)); break;
                default: break;
            }
        }
    }

    private static final class Encoder extends MessageToByteEncoder<Message> {
        private static final Map<Class<?>, Integer> TYPES = new HashMap<>();

        static {
            TYPES.put(MessageProto.HeartbeatMsgRequest.class, HEARTBEAT);
            TYPES.put(MessageProto.LoginMsgResponse.class, LOGIN_RESP);
            TYPES.put(MessageProto.LogoutMsgResponse.class, LOGOUT_RESP);
            TYPES.put(MessageProto.ChatMsgResponse.class, CHAT_RESP);
            TYPES.put(MessageProto.AckMsgResponse.class, ACK_RESP);
            TYPES.put(MessageProto.DeliveryChatMsgRequest.class, DELIVERY);
            TYPES.put(MessageProto.NoticeMsgRequest.class, NOTICE);
            TYPES.put(MessageProto.NoticeMsgResponse.class, NOTICE_RESP);
            TYPES.put(MessageProto.HeartbeatMsgResponse.class, HEARTBEAT_RESP);
        }

        @Override
        protected void encode(ChannelHandlerContext ctx, Message msg, ByteBuf out) {
            byte[] body = msg.toByteArray();
            out.writeInt(body.length);
            out.writeInt(TYPES.get(msg.getClass()));
            out.writeBytes(body);
        }
    }

    /** IM users with a live channel (for lists other domains build). */
    public List<Long> onlineUsers() {
        synchronized (store) {
            return new ArrayList<>(online.keySet());
        }
    }
}
