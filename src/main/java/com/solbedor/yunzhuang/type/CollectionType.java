/*
 * Maps each collection (favourite) target kind to a numeric code from 1 to 6, returned by getCode,
 * with a Chinese label kept beside it.
 */
package com.solbedor.yunzhuang.type;

/**
 * @desc: 收藏类型
 */
public enum CollectionType {
    NEWS(1, "资讯"),
    DYNAMICS(2, "动态"),
    CHARGING_STATION(3, "停车场"),
    DYNAMICS_COMMENT(4, "充电站"),
    VIDEO_BLOG(5, "视频日志"),
    ACTIVITY_PROJECT(6, "活动专题点赞"),;
    private Integer code;
    private String desciprtion;

    CollectionType(Integer code, String desciprtion) {
        this.code = code;
        this.desciprtion = desciprtion;
    }

    public Integer getCode() {
        return code;
    }
}
