package com.belletor.im.dencoder;

import com.google.protobuf.Message;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * @Description: 自定义编码器
 */
public class MsgEncoder extends MessageToByteEncoder<Message> {
    @Override
    protected void encode(ChannelHandlerContext ctx, Message msg, ByteBuf out) throws Exception {
        try {
            byte[] body = msg.toByteArray();//将对象转换为byte数组
            // getByClass returns null for an unregistered class. The resulting exception is rethrown
            // below, and nothing is written for that message.
            int msgType = MessageType.getByClass(msg.getClass()).getCode();//msgTpe消息类型

            int contentLen = body.length;//获取长度

            //创建一个ByteBuf
            ByteBuf buf = Unpooled.buffer(contentLen + 8);
            buf.writeInt(contentLen); // 依次写入长度、类型和内容
            buf.writeInt(msgType);
            buf.writeBytes(body);
            out.writeBytes(buf);

        } catch (Exception e) {
            throw e;
        }
    }
}
