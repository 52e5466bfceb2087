/*
 * Single-chat message that again treats the id as its identity, with equals accepting only
 * SingleMessage instances. hashCode catches any exception, not just a null id, and falls back to
 * 1.
 */
package com.solbedor.yunzhuang.im.bean;

import com.solbedor.yunzhuang.im.StringUtil;

/**
 * 单聊消息
 *
 */
public class SingleMessage extends ContentMessage implements Cloneable {

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (!(object instanceof SingleMessage)) {
            return false;
        }
        SingleMessage another = (SingleMessage) object;
        return StringUtil.isEqual(msgId, another.getMsgId());
    }


    @Override
    public int hashCode() {
        try {
            return msgId.hashCode();
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }
}
