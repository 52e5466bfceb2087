/*
 * Ack kinds (single, batch, all) with integer codes and labels; getMessageAckTypeByCode maps a
 * received code back to its constant.
 */
package com.belletor.im.parser;

/**
 * @Description: 消息确认类型
 */
public enum  MessageAckType{

    SINGLE_ACK(1, "单条消息确认"),
    BATCH_ACK(2, "批量消息确认"),
    ALL_ACK(3, "消息全部确认");


    private Integer code;
    private String desciprtion;


    MessageAckType(Integer code, String desciprtion) {
        this.code = code;
        this.desciprtion = desciprtion;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesciprtion() {
        return desciprtion;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesciprtion(String desciprtion) {
        this.desciprtion = desciprtion;
    }

    /**
     * A linear scan that compares with equals, so boxed codes match by value; e.g. 3 yields
     * ALL_ACK, while 4 or null yields null.
     */
    public static MessageAckType getMessageAckTypeByCode(Integer integer) {
        for (MessageAckType item : MessageAckType.values()) {
            if (item.getCode().equals(integer)) {
                return item;
            }
        }
        return null;
    }
}
