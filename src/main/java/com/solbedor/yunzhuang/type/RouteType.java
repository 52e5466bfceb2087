/*
 * Maps each state of a trip record (begin, driving, end, deleted and newly created) to a code from
 * 0 to 4 returned by getCode.
 */
package com.solbedor.yunzhuang.type;

/**
 * @desc: 行程类型
 */
public enum RouteType {

    BEGIN(0, "行程开始"),
    DRIVING(1, "行驶中"),
    END(2, "行程结束"),
    DELETED(3, "已删除"),
    NEW_CREATE(4, "新增"),;

    private Integer code;
    private String desciprtion;

    private RouteType(Integer code, String desciprtion) {
        this.code = code;
        this.desciprtion = desciprtion;
    }

    public Integer getCode() {
        return code;
    }
}
