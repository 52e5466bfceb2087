/*
 * Plain holder for the header fields of an IM message, with a getter and setter for each field and
 * a toString that prints every field for logging.
 */
package com.solbedor.yunzhuang.im.bean;

/**
 * 消息头 of an AppMessage (the body is the content): the same fields as BaseMessage without the
 * content.
 */
public class Head {

    /**
     * Until set, the string fields are null and the numeric fields are 0.
     */
    private String msgId;
    private int msgType;
    private long timestamp;
    private String extra;
    private String sender;
    private String receiver;
    private int msgStatus;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null' and looks the
        // same as the literal text null.
        return "Head{" +
                "msgId='" + msgId + '\'' +
                ", msgType=" + msgType +
                ", timestamp=" + timestamp +
                ", extra='" + extra + '\'' +
                ", sender='" + sender + '\'' +
                ", receiver='" + receiver + '\'' +
                ", msgStatus=" + msgStatus +
                '}';
    }
}
