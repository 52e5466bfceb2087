package com.solbedor.yunzhuang.model.response;

/**
 * 添加购物车返回结果
 */
public class AddCartInfoBody {
}
