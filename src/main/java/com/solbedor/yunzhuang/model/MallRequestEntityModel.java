/*
 * Holds the chosen cart item ids as a public list, null until set.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 按购物车条目下单的请求参数。
 */
public class MallRequestEntityModel implements Serializable {
    public List<String> cartIdList;
}
