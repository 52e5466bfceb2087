/*
 * Friend presence notices, offline as 1 and online as 2, with labels and a reverse lookup from
 * code to constant.
 */
package com.belletor.im.parser;

public enum  NoticeType {

    FRIEND_OFFLINE(1, "好友离线通知"),
    FRIEND_ONLINE(2, "好友上线通知");


    private Integer code;
    private String desciprtion;


    NoticeType(Integer code, String desciprtion) {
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
     * Returns the first constant in declaration order whose code equals the argument; null or any
     * code without a match returns null.
     */
    public static NoticeType getNoticeTypeByCode(Integer integer){
        for(NoticeType item :NoticeType.values()){
            if(item.getCode().equals(integer)){
                return item;
            }
        }
        return null;
    }
}
