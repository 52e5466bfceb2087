/*
 * Lists the scopes of a message acknowledgement, each with a primitive int code and a Chinese
 * label: 1 one message, 2 a batch, 3 all messages.
 */
package com.belletor.im.chattype;

/**
 * @Description: 消息确认类型枚举
 */
public enum MessageAckType {

    SINGLE_ACK(1, "单条消息确认"),

    BATCH_ACK(2, "批量消息确认"),

    ALL_ACK(3, "消息全部确认");


    private int code;
    private String desciprtion;

    MessageAckType (int code,String desciprtion){
        this.code= code;
        this.desciprtion=desciprtion;
    }

    public int getCode() {
        return code;
    }

    public String getDesciprtion() {
        return desciprtion;
    }

    /**
     * Changing a code here alters the shared constant for the whole process.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesciprtion(String desciprtion) {
        this.desciprtion = desciprtion;
    }
}
