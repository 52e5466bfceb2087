/*
 * Lists route keys, each paired with a description; only the key string is readable, through
 * getRouter, and the description is stored but not read anywhere here.
 */
package com.solbedor.yunzhuang.rn.type;

public enum RouterType {

    MEMBERROUTE("MemberRoute", "会员中心"),
    CUSTOMERROUTE("CustomerRoute", "客服中心"),
    POINTSMALL("PointsMall", "积分商城"),
    JF_HOME("jf_home", "积分商城参数"),
    JF_SIGN("jf_sign", "签到参数");


    RouterType(String router, String desciprtion) {
        this.router = router;
        this.desciprtion = desciprtion;
    }

    private String router;
    private String desciprtion;

    public String getRouter() {
        return router;
    }
}
