/*
 * Sends each incoming protobuf Message to a handler picked by its exact runtime class. Subclasses
 * fill the map in registerParsers, which the constructor calls once. parse looks up the handler,
 * casts the message and runs it, and logs any exception instead of rethrowing it.
 */
package com.belletor.im.parser;

import android.util.Log;

import com.google.protobuf.Message;

import io.netty.channel.ChannelHandlerContext;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractMsgParser {
    /**
     * Keyed by concrete message class. register only stores a class with a handler of the same
     * type, which is why the cast in doParse cannot fail. Registering the same class again
     * replaces the earlier handler.
     */
    private Map<Class<? extends Message>, ImBiConsumer<? extends Message, ChannelHandlerContext>> parserMap = new HashMap<>();

    protected AbstractMsgParser() {
        registerParsers();
    }

    private <T extends Message> void doParse(
            ImBiConsumer<T, ChannelHandlerContext> consumer,
            Class<T> clazz,
            Message msg,
            ChannelHandlerContext ctx) {
        // 执行实际的接口方法，让外部代码只需要实现 如何处理每一种 Message 消息，而不用自己写"if(msg instanceof xxx)"这样丑陋的代码
        T t = clazz.cast(msg);
        try {
            consumer.accept(t, ctx);
        } catch (Exception e) {
            Log.e("消息解析错误：", String.valueOf(e.getMessage()), e);
        }
    }

    public void parse(Message msg, ChannelHandlerContext ctx) {
        // Lookup uses getClass(), so a message whose class was never registered, even a subtype of
        // a registered class, is only logged and dropped.
        ImBiConsumer consumer = parserMap.get(msg.getClass());
        if (consumer == null) {
            Log.e("cje>>>", msg.toString());
            return;
        }
        doParse(consumer, msg.getClass(), msg, ctx);
    }

    public abstract void registerParsers();

    protected <T extends Message> void register(
            Class<T> clazz, ImBiConsumer<T, ChannelHandlerContext> consumer) {
        parserMap.put(clazz, consumer);
    }
}
