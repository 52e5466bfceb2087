/*
 * Maps each business source of a news item, ranging from articles and posts to friend requests and
 * distribution requests, to an int code from 1 to 12 with a Chinese label.
 */
package com.solbedor.yunzhuang.type;

/**
 * @desc: 资讯业务来源类型
 */
public enum NewsType {
    NEWS(1, "资讯"),
    DYNAMICS(2, "动态"),
    QUESTION(3, "互助问题"),
    FRIEND(4, "好友请求"),
    QUESTION_ANSWER(5, "互助问题回答"),
    COMMENT(6, "评论"),
    CARPARK(7, "停车场"),
    CHARGING(8, "充电站"),
    VIDEO_BLOG(9, "视频日志"),
    DISTRIBUTION_REQUEST(10, "分销申请"),
    RELIEVE_DISTRIBUTION(11, "小店或受信任大店解除分销"),
    ACTIVITY_PROJECT(12, "活动专题"),
    ;
    /**
     * Both fields are public, so callers may read code directly or through getCode.
     */
    public int code;
    public String desciprtion;

    NewsType(int code, String desciprtion) {
        this.code = code;
        this.desciprtion = desciprtion;
    }

    public int getCode() {
        return code;
    }
}
