/*
 * Round-trips protobuf messages through the Netty codec on EmbeddedChannels: MsgEncoder turns a
 * message into a ByteBuf frame, and that same buffer is fed to MsgDecoder, which must rebuild an
 * equal message. The first test also pins the header layout, a 4-byte body length followed by a
 * 4-byte message type code. The last test checks that the decoder emits nothing until a whole
 * frame has arrived.
 */
package com.belletor.im.dencoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solbedor.im.common.protobuf.MessageProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;

@RunWith(RobolectricTestRunner.class)
public class MsgCodecTest {

    @Test
    public void loginRequestSurvivesEncodeThenDecode() {
        MessageProto.LoginMsgRequest login = MessageProto.LoginMsgRequest.newBuilder()
                .setUserId(42).setDeviceId(7).setToken("tok").build();
        EmbeddedChannel out = new EmbeddedChannel(new MsgEncoder());
        // writeOutbound returns true only when the encoder produced outbound output.
        assertTrue(out.writeOutbound(login));
        ByteBuf frame = out.readOutbound();
        // Bytes 0-3 carry the serialized protobuf length and bytes 4-7 the type code, so the
        // header is at least 8 bytes long.
        assertEquals(login.toByteArray().length, frame.getInt(0));
        assertEquals(MessageType.USER_LOGIN.getCode().intValue(), frame.getInt(4));

        EmbeddedChannel in = new EmbeddedChannel(new MsgDecoder());
        assertTrue(in.writeInbound(frame));
        assertEquals(login, in.readInbound());
    }

    @Test
    public void heartbeatResponseFromTheServerIsDecoded() {
        MessageProto.HeartbeatMsgResponse pong = MessageProto.HeartbeatMsgResponse.newBuilder().setMsg("pong").build();
        EmbeddedChannel out = new EmbeddedChannel(new MsgEncoder());
        out.writeOutbound(pong);

        EmbeddedChannel in = new EmbeddedChannel(new MsgDecoder());
        assertTrue(in.writeInbound((ByteBuf) out.readOutbound()));
        assertEquals(pong, in.readInbound());
    }

    @Test
    public void olderCopyDecodesTheServersHeartbeatResponse() {
        MessageProto.HeartbeatMsgResponse pong = MessageProto.HeartbeatMsgResponse.newBuilder().setMsg("pong").build();
        // Same round trip, but with the codec classes from the com.solbedor.yunzhuang.im.dencoder
        // package.
        EmbeddedChannel out = new EmbeddedChannel(new com.solbedor.yunzhuang.im.dencoder.MsgEncoder());
        out.writeOutbound(pong);

        EmbeddedChannel in = new EmbeddedChannel(new com.solbedor.yunzhuang.im.dencoder.MsgDecoder());
        assertTrue(in.writeInbound((ByteBuf) out.readOutbound()));
        assertEquals(pong, in.readInbound());
    }

    @Test
    public void partialFrameWaitsForTheRest() {
        MessageProto.HeartbeatMsgRequest ping = MessageProto.HeartbeatMsgRequest.newBuilder().setMsg("Android  ping").build();
        EmbeddedChannel out = new EmbeddedChannel(new MsgEncoder());
        out.writeOutbound(ping);
        ByteBuf frame = out.readOutbound();

        EmbeddedChannel in = new EmbeddedChannel(new MsgDecoder());
        // A retained 6-byte slice advances the frame's reader index, stops inside the type field
        // and survives the decoder releasing it; false means no message came out yet.
        assertFalse(in.writeInbound(frame.readRetainedSlice(6)));
        assertNull(in.readInbound());
        // The rest of the frame, starting at byte 6, completes the buffered bytes, so exactly one
        // message is decoded.
        assertTrue(in.writeInbound(frame));
        assertEquals(ping, in.readInbound());
    }
}
