/*
 * Maps each kind of reportable resource to a numeric code from 1 to 11. getCode and getDescription
 * return the code and its Chinese label.
 */
package com.solbedor.yunzhuang.type;

/**
 * @desc: 举报资源类型
 * 1资讯，2资讯评论，3会员动态，4会员动态评论，5问题点赞，6会员，7会员视频日志(Vlog)，
 * 8互助问题回答，9店铺举报，10会员视频日志(Vlog)评论举报，11活动专题举报
 */
public enum ReportType {
    NEWS(1, "资讯"),
    NEWS_COMMENT(2, "资讯评论"),
    DYNAMICS(3, "会员动态"),
    DYNAMICS_COMMENT(4, "会员动态评论"),
    QUESTION(5, "问题点赞"),
    ANSWER(6, "会员"),
    VLOG_REPORT(7, "会员视频日志(Vlog)"),
    HELP_PRO(8, "互助问题回答"),
    SELLER(9, "店铺举报"),
    VIDEO_BLOG_COMMENT(10, "会员视频日志(Vlog)评论举报"),
    ACTIVITY_PROJECT(11, "活动专题举报"),
    ;

    private Integer code;
    private String desciprtion;

    ReportType(Integer code, String desciprtion) {
        this.code = code;
        this.desciprtion = desciprtion;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the label passed to the constructor; among these enums it is the only getter for a
     * label.
     */
    public String getDescription() {
        return desciprtion;
    }
}
