/*
 * Lists message content kinds, each with an Integer code and a Chinese label: 1 text with emoji, 2
 * picture, 3 video, 4 share.
 */
package com.belletor.im.chattype;

/**
 * @Description: 消息内容枚举
 */
public enum MsgContentType {

    TEXT(1, "文本(表情)"),
    PICTURE(2, "图片"),
    VEDIO(3, "视频"),
    SHARE(4, "分享");


    private Integer code;

    private String desciprtion;

    MsgContentType(Integer code, String desciprtion){
        this.code = code;
        this.desciprtion=desciprtion;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesciprtion() {
        return desciprtion;
    }

    /**
     * The setter changes the shared constant, so every later getCode call on it returns the new
     * value.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesciprtion(String desciprtion) {
        this.desciprtion = desciprtion;
    }
}
