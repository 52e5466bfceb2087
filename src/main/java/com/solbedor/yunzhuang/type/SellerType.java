/*
 * Maps each seller kind to an int code from 1 to 3, readable through getCode or the public code
 * field, with a Chinese label.
 */
package com.solbedor.yunzhuang.type;

/**
 * @desc: 商家类型
 */
public enum SellerType {
    ENTERPRISE_SHOP(1, "企业店铺"),
    PERSONAL(2, "个人店铺"),
    PLATFORM_SELF_SUPPORT(3, "平台自营店铺"),;
    public int code;
    public String desciprtion;

    SellerType(int code, String desciprtion) {
        this.code = code;
        this.desciprtion = desciprtion;
    }

    public int getCode() {
        return code;
    }
}
