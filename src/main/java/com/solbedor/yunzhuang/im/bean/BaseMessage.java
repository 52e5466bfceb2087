/*
 * Serves as the base for chat messages: it holds the id, type, timestamp, extra, sender, receiver,
 * content and status. Message identity is the id alone, because equals compares ids and hashCode
 * hashes the id.
 */
package com.solbedor.yunzhuang.im.bean;

import com.solbedor.yunzhuang.im.StringUtil;

/**
 * 基础消息
 *
 */
public class BaseMessage {

    /**
     * 消息唯一id
     */
    protected String msgId;

    /**
     * 消息类型
     */
    protected int msgType;

    /**
     * 消息时间戳
     */
    protected long timestamp;

    /**
     * 扩展字段
     */
    protected String extra;

    /**
     * 消息发送者
     */
    protected String sender;
    protected String receiver;


    /**
     * 消息内容
     */
    protected String content;
    /**
     * Status can be set but is not read anywhere in this class.
     */
    protected int msgStatus;

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }


    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }


    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }


    /**
     * Only msgId is compared, so two messages with the same id are equal even if their content,
     * time or sender differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof BaseMessage) {
            return StringUtil.isEqual(msgId, ((BaseMessage) obj).getMsgId());
        }
        return false;
    }


    /**
     * A null msgId makes the hash call throw. The stack trace is printed and 1 is returned, so
     * every message without an id falls into the same hash bucket.
     */
    @Override
    public int hashCode() {
        try {
            return msgId.hashCode();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 1;
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
