/*
 * Lists where shared content comes from, with Integer codes 1 to 6: news, dynamics, car park,
 * charging station, video blog and goods.
 */
package com.belletor.im.chattype;

/**
 * @Description: 消息分享来源类型枚举
 */
public enum ShareSourceType {

    NEWS(1, "资讯分享"),
    DYNAMICS(2, "动态分享"),
    CARPARK(3, "停车场分享"),
    CHARGING(4, "充电站分享"),
    VIDEO_BLOG(5, "视频日志分享"),
    GOODS(6, "商品分享");

    private Integer code;             //分享来源类型code
    private String desciprtion;       //分享来源类型描述

    ShareSourceType(Integer code, String desciprtion){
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
     * Each constant is a shared single instance, so setting a code here changes it for the whole
     * process.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesciprtion(String desciprtion) {
        this.desciprtion = desciprtion;
    }
}
