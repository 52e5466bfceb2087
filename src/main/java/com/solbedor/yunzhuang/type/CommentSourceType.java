/*
 * Maps each kind of commentable resource to a numeric code returned by getCode, plus a Chinese
 * label; the codes skip 4, running 1 to 3 and then 5 to 7.
 */
package com.solbedor.yunzhuang.type;

/**
 * @desc: 评论资源类型
 */
public enum CommentSourceType {

    NEWS(1, "资讯评论"),
    DYNAMICS(2, "会员动态评论"),
    QUESTION(3, "互助问题评论"),
    CHARGING_STATION(5, "充电站评论"),
    VIDEO_BLOG(6, "视频日志评论"),
    ACTIVITY_PROJECT(7, "活动专题评论"),
    ;

    private Integer code;
    private String desciprtion;

    CommentSourceType(Integer code, String desciprtion) {
        this.code = code;
        this.desciprtion = desciprtion;
    }

    public Integer getCode() {
        return code;
    }

}
