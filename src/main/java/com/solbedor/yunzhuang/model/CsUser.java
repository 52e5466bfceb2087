/*
 * Two public text fields, user id and nickname, with no accessors.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 客服用户。
 */
public class CsUser implements Serializable {
    public String userId;
    public String nickName;
}
