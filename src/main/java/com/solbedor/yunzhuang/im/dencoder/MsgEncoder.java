/*
 * Writes each protobuf message as a frame the decoder can read: a 4-byte body length, a 4-byte
 * type code from MessageType and then the serialized body.
 */
package com.solbedor.yunzhuang.im.dencoder;

import com.google.protobuf.Message;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName MsgEncoder
 * @Description 自定义编码器，编码（实体类对象 -> 字节缓冲）
 */
public class MsgEncoder extends MessageToByteEncoder<Message> {

    private static final Logger logger = LoggerFactory.getLogger(MsgEncoder.class);


    @Override
    protected void encode(ChannelHandlerContext ctx, Message msg, ByteBuf out) throws Exception {
        try {
            // 计算包长度
            byte[] bodyArray = msg.toByteArray();
            // A message class missing from MessageType yields null here, and calling getCode on it
            // throws, which the catch below logs.
            int msgType = MessageType.fromMsgClazz(msg.getClass()).getCode();
            int length = bodyArray.length;
            // Header of two ints plus the body: a 20-byte body makes a 28-byte frame whose length
            // field is 20.
            ByteBuf body = Unpooled.buffer(4 + 4 + length);
            body.writeInt(length);
            body.writeInt(msgType);
            body.writeBytes(bodyArray);
            out.writeBytes(body);
        } catch (Exception e) {
            logger.error("[client] msg encode has error", e);
            // Rethrowing after logging lets Netty fail the write instead of silently dropping it.
            throw e;
        }
    }

}
