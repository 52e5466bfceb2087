/*
 * Splits the incoming byte stream into frames and parses each one into a protobuf message. A frame
 * is a 4-byte body length, a 4-byte type code and then the body. When a frame is incomplete, the
 * reader is rewound and the method waits for more bytes, and a negative length closes the channel.
 */
package com.solbedor.yunzhuang.im.dencoder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName MsgDecoder
 * @Description 自定义解码器
 */
public class MsgDecoder extends ByteToMessageDecoder {

    private static final Logger logger = LoggerFactory.getLogger(MsgDecoder.class);

    private ParseService parseService = new ParseService();

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        // The mark lets every early return rewind, so a partial frame is read again in full once
        // more bytes arrive.
        in.markReaderIndex();

        // 判断是否满足消息长度字段
        if (in.readableBytes() < 4) {
            in.resetReaderIndex();  //没有足够数据读取出一个包
            return;
        }

        // The length counts the body only, not the type field, matching MsgEncoder.
        int length = in.readInt();
        if (length < 0) {
            ctx.close();
            logger.error("[IM msg decoder]message length less than 0, channel closed");
            return;
        }

        // 判断是否有完整的消息体
        if (length > in.readableBytes() - 4) {
            in.resetReaderIndex();
            return;
        }

        // 消息类型编码
        int msgType = in.readInt();
        // A heap buffer sized to the body, so readBytes copies exactly length bytes and array()
        // returns them.
        ByteBuf body = Unpooled.buffer(length);
        in.readBytes(body);
        byte[] bodyArray = body.array();

        // 消息解析
        out.add(parseService.parse(msgType, bodyArray));
    }


}
