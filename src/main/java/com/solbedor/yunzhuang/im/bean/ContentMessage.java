/*
 * Repeats the id-only equality of the base class, but only ContentMessage instances can match, so
 * an object that is just a BaseMessage compares false here. The hash is the id's hash, or 1 when
 * the id is null.
 */
package com.solbedor.yunzhuang.im.bean;

import com.solbedor.yunzhuang.im.StringUtil;

/**
 * 多媒体消息基类
 *
 */
public class ContentMessage extends BaseMessage {

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ContentMessage) {
            return StringUtil.isEqual(msgId, ((ContentMessage) obj).getMsgId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            return msgId.hashCode();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 1;
        }
    }
}
