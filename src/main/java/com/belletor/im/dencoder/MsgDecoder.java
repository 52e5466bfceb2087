/*
 * Splits the inbound byte stream into frames made of a 4-byte length, a 4-byte type code and a
 * body of that length. It waits until a whole frame is buffered, then hands the type and body to
 * ParseService.
 */
package com.belletor.im.dencoder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

/**
 * @Description: 自定义解码器
 */
public class MsgDecoder extends ByteToMessageDecoder {

    private ParseService parseService = new ParseService();

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf byteBuf, List<Object> list) throws Exception {
        byteBuf.markReaderIndex();//记录读取的位置
        if (byteBuf.readableBytes() < 4) {
            byteBuf.resetReaderIndex();
            return;
        }

        int contentLen = byteBuf.readInt(); // 依次获取长度

        if (contentLen < 0) {  // 长度为负值，数据非法，关闭连接
            ctx.close();
            return;
        }
        // After readInt, the readable count still includes the 4-byte type, hence the minus 4:
        // with contentLen 10, 14 readable bytes go ahead and 13 make it wait.
        if (contentLen > (byteBuf.readableBytes() - 4)) { //如果当前传输的累积内容长度小于真实内容的长度,证明没有收全，需要等待后续数据一块解析
            byteBuf.resetReaderIndex();//重置读取属性值
            return;
        }

        int msgTpe = byteBuf.readInt();      // 依次获取类型,数据内容

        ByteBuf byteBuf1 = Unpooled.buffer(contentLen);
        byteBuf.readBytes(byteBuf1);
        byte[] contents = byteBuf1.array();

        list.add(parseService.getMsgByCode(msgTpe, contents));//msgTpe消息类型
    }
}
