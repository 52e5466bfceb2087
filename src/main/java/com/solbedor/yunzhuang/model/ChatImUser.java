/*
 * Wraps a single public IM user id field with no accessors.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 会员对应的 IM 用户。
 */
public class ChatImUser implements Serializable {
    public String imUserId;
}
