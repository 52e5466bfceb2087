/*
 * Carries the openid and unionid from WeChat authorization, both nullable public fields.
 */
package com.solbedor.yunzhuang.model.wxmodel;

import java.io.Serializable;

/**
 * 微信授权后用于登录/绑定的 openid 与 unionid。
 */
public class ToLoginWXEntityModel implements Serializable {
    public String openid;
    public String unionid;
}
