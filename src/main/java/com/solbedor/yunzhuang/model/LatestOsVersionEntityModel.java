/*
 * Two public int fields, os type and type, both defaulting to 0.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 查询最新版本的请求参数。
 */
public class LatestOsVersionEntityModel implements Serializable {
    public int osType;
    public int type;
}
