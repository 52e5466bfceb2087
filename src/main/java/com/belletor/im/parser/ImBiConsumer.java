/*
 * Two-argument handler like BiConsumer, except that accept may throw checked exceptions.
 */
package com.belletor.im.parser;

/**
 * 接口作用： 定义传递过来的消息 如何被处理的接口方法，让外部代码实现这个接口，去适配直接消息类型
 */
@FunctionalInterface
public interface ImBiConsumer<T, U> {

    void accept(T msg, U ctx) throws Exception;

}
