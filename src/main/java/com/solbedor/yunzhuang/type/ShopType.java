/*
 * Holds the same three shop kinds and codes 1 to 3 as SellerType, exposed only through public
 * fields.
 */
package com.solbedor.yunzhuang.type;

/**
 * @desc: 店铺类型
 */
public enum ShopType {
    ENTERPRISE_SHOP(1, "企业店铺"),
    PERSONAL(2, "个人店铺"),
    PLATFORM_SELF_SUPPORT(3, "平台自营店铺"),;
    public int code;
    public String desciprtion;

    ShopType(int code, String desciprtion) {
        this.code = code;
        this.desciprtion = desciprtion;
    }
}
